/*
 * Base for the info sections: each subclass passes a colour, an id and a string for its icon, and
 * supplies its rows through readRows. Once the activity exists, the section paints the status and
 * action bars in its colour and turns the layout's generic icon into its own way back to Home. It
 * then fills the list from readRows once, with no later refresh.
 */
package com.belnovio.phoneinfo.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnovio.phoneinfo.R;
import com.belnovio.phoneinfo.activity.MainActivity;
import com.belnovio.phoneinfo.adapter.DeviceInfoAdapter;
import com.belnovio.phoneinfo.helper.FragmentHelper;
import com.belnovio.phoneinfo.model.DeviceInfoItem;

import java.util.List;

/**
 * An info section that lists what the system reports when it opens, in its own colour, with its
 * own icon leading back to Home.
 */
public abstract class SectionFragment extends Fragment {
    /**
     * Resource ids: the section colour, the view id the icon takes on, and the string used as the
     * icon's transition name.
     */
    private final int colorId;
    private final int iconId;
    private final int optionId;

    SectionFragment(int colorId, int iconId, int optionId) {
        this.colorId = colorId;
        this.iconId = iconId;
        this.optionId = optionId;
    }

    /** Reads the section's rows from the system. */
    abstract List<DeviceInfoItem> readRows();

    /**
     * Every row made here has an empty description; String.valueOf turns an int such as 8 into "8"
     * and null into "null".
     */
    DeviceInfoItem row(int labelId, Object value) {
        return new DeviceInfoItem(getString(labelId), "", String.valueOf(value));
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_section, container, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int color = ContextCompat.getColor(getContext(), this.colorId);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(color);
        }
        ((MainActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        final ImageView icon = getView().findViewById(R.id.icon);
        // With the section's id, findViewById for that id (as the tests use it) reaches this icon
        // while the section is shown.
        icon.setId(this.iconId);
        icon.setBackgroundColor(color);
        // Same name the click handler passes to displayView for the shared element.
        icon.setTransitionName(getString(this.optionId));
        icon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                FragmentHelper.displayView(getContext(), new HomeFragment(), getString(R.string.title_home), icon, getString(SectionFragment.this.optionId));
            }
        });
        RecyclerView recyclerView = getView().findViewById(R.id.recyler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setAdapter(new DeviceInfoAdapter(readRows()));
    }
}
