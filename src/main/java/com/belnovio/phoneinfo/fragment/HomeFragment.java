/*
 * Home screen that tints the status bar (API 21 and up) and the action bar with the primary
 * colour, then wires six image buttons so that each tap opens a different detail fragment through
 * FragmentHelper.displayView. Each listener passes a new fragment, its title string, the tapped
 * view and a matching option string. Setup runs from onActivityCreated.
 */
package com.belnovio.phoneinfo.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.belnovio.phoneinfo.R;
import com.belnovio.phoneinfo.activity.MainActivity;
import com.belnovio.phoneinfo.helper.FragmentHelper;

/**
 * Buttons are found through the activity's view hierarchy, so their ids must resolve there;
 * BatteryFragment reuses the tofragment3 id for its own back button.
 */
public class HomeFragment extends Fragment {
    ImageView option1View;
    ImageView option2View;
    ImageView option3View;
    ImageView option4View;
    ImageView option5View;
    ImageView option6View;

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        // Setup waits for onActivityCreated because initialize casts getActivity() to
        // MainActivity, reads its action bar and finds views through the activity.
        super.onActivityCreated(savedInstanceState);
        initialize();
        loadNativeAd();
    }

    public void initialize() {
        // This restores the primary colour that BatteryFragment replaces with its own colour when
        // it is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        ((MainActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        // Each id maps to one target: tofragment1 to OsFragment, 2 to CpuFragment, 3 to
        // BatteryFragment, 4 to MemoryFragment, 5 to NetworkFragment and 6 to SensorsFragment.
        this.option1View = (ImageView) getActivity().findViewById(R.id.tofragment1);
        this.option1View.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // A new fragment object is created on every tap, so none of its fields carry over
                // from an earlier visit.
                FragmentHelper.displayView(HomeFragment.this.getContext(), new OsFragment(), HomeFragment.this.getString(R.string.title_op_one), HomeFragment.this.option1View, HomeFragment.this.getString(R.string.option_1));
            }
        });
        this.option2View = (ImageView) getActivity().findViewById(R.id.tofragment2);
        this.option2View.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                FragmentHelper.displayView(HomeFragment.this.getContext(), new CpuFragment(), HomeFragment.this.getString(R.string.title_op_two), HomeFragment.this.option2View, HomeFragment.this.getString(R.string.option_2));
            }
        });
        this.option3View = (ImageView) getActivity().findViewById(R.id.tofragment3);
        this.option3View.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // BatteryFragment's own tofragment3 click handler leads back to a new
                // HomeFragment.
                FragmentHelper.displayView(HomeFragment.this.getContext(), new BatteryFragment(), HomeFragment.this.getString(R.string.title_op_three), HomeFragment.this.option3View, HomeFragment.this.getString(R.string.option_3));
            }
        });
        this.option4View = (ImageView) getActivity().findViewById(R.id.tofragment4);
        this.option4View.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                FragmentHelper.displayView(HomeFragment.this.getContext(), new MemoryFragment(), HomeFragment.this.getString(R.string.title_op_four), HomeFragment.this.option4View, HomeFragment.this.getString(R.string.option_4));
            }
        });
        this.option5View = (ImageView) getActivity().findViewById(R.id.tofragment5);
        this.option5View.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                FragmentHelper.displayView(HomeFragment.this.getContext(), new NetworkFragment(), HomeFragment.this.getString(R.string.title_op_five), HomeFragment.this.option5View, HomeFragment.this.getString(R.string.option_5));
            }
        });
        this.option6View = (ImageView) getActivity().findViewById(R.id.tofragment6);
        this.option6View.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                FragmentHelper.displayView(HomeFragment.this.getContext(), new SensorsFragment(), HomeFragment.this.getString(R.string.title_op_six), HomeFragment.this.option6View, HomeFragment.this.getString(R.string.option_6));
            }
        });
    }

    public void loadNativeAd() {
        NativeExpressAdView mAdView = (NativeExpressAdView) getActivity().findViewById(R.id.adView);
        new AdRequest.Builder().build();
    }
}
