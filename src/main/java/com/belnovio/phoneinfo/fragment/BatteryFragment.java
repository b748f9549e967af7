/*
 * Shows live battery details in a list while this screen is in front. While the fragment is
 * resumed, a broadcast receiver hands each battery or power intent to prepareBatteryData, which
 * rebuilds five rows from the intent's extras and refreshes the adapter, title and subtitle.
 * initialize must run first, from onActivityCreated, because that receiver path writes into the
 * views and adapter it sets up. onResume registers the receiver and onPause unregisters it, and on
 * the first resume animate reveals the button layout with a circular animation and records that in
 * isOpen.
 */
package com.belnovio.phoneinfo.fragment;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnovio.phoneinfo.R;
import com.belnovio.phoneinfo.activity.MainActivity;
import com.belnovio.phoneinfo.adapter.DeviceInfoAdapter;
import com.belnovio.phoneinfo.helper.FragmentHelper;
import com.belnovio.phoneinfo.model.DeviceInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view is looked up through the activity rather than this fragment's own root view, so each
 * id must resolve in the activity's whole hierarchy.
 */
public class BatteryFragment extends Fragment {
    DeviceInfoAdapter mAdapter;
    RelativeLayout layoutButtons;
    RelativeLayout layoutMain;
    RelativeLayout layoutContent;
    RecyclerView recyclerView;
    ImageView redView;
    TextView title;
    TextView subtitle;
    /**
     * Rows for the list. The adapter receives this list once in initialize, and prepareBatteryData
     * clears and refills it in place on every broadcast.
     */
    private List<DeviceInfoItem> deviceInfoItemList = new ArrayList<>();
    /**
     * True while layoutButtons is revealed: the opening branch of animate sets it and the closing
     * branch clears it. The instance keeps it across pause and resume, so coming back to this
     * screen does not replay the reveal.
     */
    boolean isOpen = false;
    /**
     * One receiver object for the fragment's life, so the instance given to registerReceiver is
     * the same one later given to unregisterReceiver.
     */
    private BroadcastReceiver batteryInfoReceiver = new BatteryInfoReceiver();

    /* Rebuilds the battery list whenever a battery or power broadcast arrives */
    class BatteryInfoReceiver extends BroadcastReceiver {
        BatteryInfoReceiver() {
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // A receiver registered without a handler runs on the main thread, so
            // prepareBatteryData can update views directly.
            BatteryFragment.this.prepareBatteryData(intent);
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_battery, container, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are looked up here, after the activity and this fragment's view exist; onResume,
        // which uses them through the receiver, comes later in the lifecycle.
        super.onActivityCreated(savedInstanceState);
        initialize();
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
        // BATTERY_CHANGED is a sticky broadcast, so registering delivers the last one straight
        // away and the list fills without waiting for the battery state to change.
        loadBatterySection();
        // isOpen is false on the first resume of this instance, or after animate's closing branch
        // has run, so the reveal plays only in those cases.
        if (!this.isOpen) {
            animate();
        }
    }

    public void initialize() {
        // Setting the status bar colour needs API 21; the action bar tint on the next line applies
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.op3Color));
        }
        ((MainActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.op3Color)));
        // tofragment3 is the same id HomeFragment uses for its battery button; here a click on it
        // goes back to HomeFragment, passing this view and the option_3 string to FragmentHelper.
        this.redView = (ImageView) getActivity().findViewById(R.id.tofragment3);
        this.redView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                FragmentHelper.displayView(BatteryFragment.this.getContext(), new HomeFragment(), BatteryFragment.this.getString(R.string.title_home), BatteryFragment.this.redView, BatteryFragment.this.getString(R.string.option_3));
            }
        });
        this.layoutMain = (RelativeLayout) getActivity().findViewById(R.id.layoutMain);
        this.layoutButtons = (RelativeLayout) getActivity().findViewById(R.id.layoutButtons);
        this.layoutContent = (RelativeLayout) getActivity().findViewById(R.id.layoutContent);
        this.recyclerView = (RecyclerView) getActivity().findViewById(R.id.recyler_view);
        // The adapter gets the fragment's own list object, which prepareBatteryData changes before
        // calling notifyDataSetChanged.
        this.mAdapter = new DeviceInfoAdapter(this.deviceInfoItemList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        this.recyclerView.setLayoutManager(mLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.mAdapter);
        this.title = (TextView) getActivity().findViewById(R.id.title);
        this.subtitle = (TextView) getActivity().findViewById(R.id.subtitle);
    }

    /**
     * A single receiver covers three actions, and every one of them goes through the same
     * prepareBatteryData path.
     */
    private void loadBatterySection() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        // This runs on every resume, and onPause unregisters the receiver, so registrations and
        // unregistrations alternate.
        getActivity().registerReceiver(this.batteryInfoReceiver, intentFilter);
    }

    private void prepareBatteryData(Intent intent) {
        // Clearing first leaves exactly five rows after each broadcast instead of appending a new
        // set every time.
        this.deviceInfoItemList.clear();
        DeviceInfoItem deviceInfoItem = new DeviceInfoItem(getString(R.string.battery_health), "", getBatteryHealth(intent));
        this.deviceInfoItemList.add(deviceInfoItem);
        DeviceInfoItem deviceInfoItem2 = new DeviceInfoItem(getString(R.string.battery_level), "", getBatteryLevel(intent));
        this.deviceInfoItemList.add(deviceInfoItem2);
        DeviceInfoItem deviceInfoItem3 = new DeviceInfoItem(getString(R.string.battery_source), "", getBatterySource(intent));
        this.deviceInfoItemList.add(deviceInfoItem3);
        DeviceInfoItem deviceInfoItem4 = new DeviceInfoItem(getString(R.string.battery_status), "", getBatteryStatus(intent));
        this.deviceInfoItemList.add(deviceInfoItem4);
        DeviceInfoItem deviceInfoItem5 = new DeviceInfoItem(getString(R.string.battery_temperature), "", getBatteryTemperature(intent));
        this.deviceInfoItemList.add(deviceInfoItem5);
        // title is a fixed label; subtitle shows the technology extra, which is null when the
        // intent does not carry it.
        this.title.setText(getTechnologyLabel(intent));
        this.subtitle.setText(getBatteryTechnology(intent));
        // A full refresh is used because every row object has just been replaced.
        this.mAdapter.notifyDataSetChanged();
    }

    public String getBatteryHealth(Intent intent) {
        String batteryHealth = getString(R.string.unkown);
        // With no battery present, or when the extra is missing, the health code is never read and
        // the unknown label is returned.
        boolean present = intent.getBooleanExtra("present", false);
        if (!present) {
            return batteryHealth;
        }
        int health = intent.getIntExtra("health", 0);
        // Codes not listed here, such as BATTERY_HEALTH_UNKNOWN or the 0 default for a missing
        // extra, keep the unknown label.
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                batteryHealth = getString(R.string.battery_health_good);
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                batteryHealth = getString(R.string.battery_health_overheat);
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                batteryHealth = getString(R.string.battery_health_dead);
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                batteryHealth = getString(R.string.battery_health_over_voltage);
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                batteryHealth = getString(R.string.battery_health_unspecified_failure);
                break;
            case BatteryManager.BATTERY_HEALTH_COLD:
                batteryHealth = getString(R.string.battery_health_cold);
                break;
        }
        return batteryHealth;
    }

    public String getBatteryLevel(Intent intent) {
        String batteryLevel = getString(R.string.unkown);
        int rawlevel = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        // -1 marks a missing extra; if either extra is missing, the unknown label is returned.
        if (rawlevel != -1 && scale != -1) {
            // The code uses float division and then truncates. A level of 45 on a scale of 50
            // gives 0.9 * 100 = 90, shown as "90 %", and 2 of 3 gives 66.66, shown as 66.
            int level = (int) ((((float) rawlevel) / scale) * 100.0f);
            batteryLevel = level + " %";
            return batteryLevel;
        }
        return batteryLevel;
    }

    public String getBatterySource(Intent intent) {
        String batterySource = getString(R.string.unkown);
        int source = intent.getIntExtra("plugged", 0);
        // Any value other than the three listed, including 0 when unplugged or when the extra is
        // missing, shows the not-plugged label.
        switch (source) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                batterySource = getString(R.string.battery_plugged_ac);
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                batterySource = getString(R.string.battery_plugged_usb);
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                batterySource = getString(R.string.battery_plugged_wireless);
                break;
            default:
                batterySource = getString(R.string.battery_plugged_none);
                break;
        }
        return batterySource;
    }

    public String getBatteryStatus(Intent intent) {
        String status = getString(R.string.unkown);
        int batteryStatus = intent.getIntExtra("status", -1);
        // The default branch covers a missing extra (-1) and any unlisted code such as
        // BATTERY_STATUS_NOT_CHARGING, and both show the discharging label.
        switch (batteryStatus) {
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                status = getString(R.string.unkown);
                break;
            case BatteryManager.BATTERY_STATUS_CHARGING:
                status = getString(R.string.battery_status_charging);
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                status = getString(R.string.battery_status_discharging);
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                status = getString(R.string.battery_status_full);
                break;
            default:
                status = getString(R.string.battery_status_discharging);
                break;
        }
        return status;
    }

    public String getBatteryTemperature(Intent intent) {
        int temp = intent.getIntExtra("temperature", 0);
        // The extra is in tenths of a degree Celsius; 0, a missing extra and any below-zero
        // reading all give the unknown label.
        if (temp <= 0) {
            return getString(R.string.unkown);
        }
        // For example, 287 becomes 28.7, printed with the unit string appended.
        float celsius = temp / 10.0f;
        return celsius + getString(R.string.ceritus);
    }

    /**
     * Ignores the intent and always returns the same string resource.
     */
    public String getTechnologyLabel(Intent intent) {
        return getString(R.string.tech);
    }

    public String getBatteryTechnology(Intent intent) {
        return intent.getStringExtra("technology");
    }

    /**
     * Toggles layoutButtons with a circular reveal. When closed, it grows the circle from the
     * bottom of layoutContent; when open, it shrinks the circle to nothing and hides the view when
     * the shrink ends.
     */
    public void animate() {
        if (this.isOpen) {
            int cx = this.layoutButtons.getRight() / 2;
            int cy = this.layoutButtons.getBottom();
            // The shrink starts from a radius equal to the larger side of layoutContent.
            int finalRadius = Math.max(this.layoutContent.getWidth(), this.layoutContent.getHeight());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator anim = ViewAnimationUtils.createCircularReveal(this.layoutButtons, cx, cy, finalRadius, 0);
                anim.addListener(new Animator.AnimatorListener() {
                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animation) {
                        // The view is hidden only after the shrink finishes so
                        // that the animation stays visible.
                        BatteryFragment.this.layoutButtons.setVisibility(View.GONE);
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                anim.start();
            }
            // The flag is cleared at once, before any animation ends; below API 21 no listener is
            // attached, so layoutButtons keeps its current visibility.
            this.isOpen = false;
            return;
        }
        int cx2 = this.layoutContent.getRight() / 2;
        int cy2 = this.layoutContent.getBottom();
        // The hypotenuse of layoutMain lets the circle reach the far corners. If both layouts are
        // 1080 by 1920, the radius is about 2202, more than the roughly 1994 pixels from (540,
        // 1920) to a top corner.
        int finalRadius2 = (int) Math.hypot(this.layoutMain.getWidth(), this.layoutMain.getHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator anim2 = ViewAnimationUtils.createCircularReveal(this.layoutButtons, cx2, cy2, 0, finalRadius2);
            anim2.start();
        }
        // Below API 21 there is no animation, and only this visibility change
        // and the flag take effect.
        this.layoutButtons.setVisibility(View.VISIBLE);
        this.isOpen = true;
    }

    @Override // android.support.v4.app.Fragment
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registration in onResume.
        getActivity().unregisterReceiver(this.batteryInfoReceiver);
    }
}
