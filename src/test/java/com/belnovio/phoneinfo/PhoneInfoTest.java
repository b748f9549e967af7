package com.belnovio.phoneinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnovio.phoneinfo.activity.MainActivity;
import com.belnovio.phoneinfo.fragment.BatteryFragment;
import com.belnovio.phoneinfo.fragment.HomeFragment;
import com.google.android.gms.ads.NativeExpressAdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric tests that start MainActivity, tap through its sections and check what each one
 * shows. Helpers start the activity, tap a view by id and let the main looper run. Others check
 * the title and the colours of the status and action bars, and read the list as title=value
 * strings. Each section test sets the system state through Robolectric shadows before start, since
 * the SectionFragment sections read their rows as they open.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneInfoTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        // setup takes the activity through create, start and resume and makes it visible; idle
        // then runs the fragment commit it queued.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Runs the main looper's tasks due within the next second, including fragment transactions
        // and delivered broadcasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void assertScreen(int titleId, int colorId) {
        // The title, status bar and action bar background must all match the section; the colour
        // id is first resolved to an ARGB int.
        assertEquals(context.getString(titleId), activity.getActionBar().getTitle());
        int color = context.getColor(colorId);
        assertEquals(color, activity.getWindow().getStatusBarColor());
        // The action bar container's background is read through the framework's private
        // mBackground field, expected to be a ColorDrawable.
        View bar = activity.getWindow().getDecorView().findViewById(com.android.internal.R.id.action_bar_container);
        assertEquals(color, ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
    }

    private List<String> rows() {
        // The stub RecyclerView's only child is the LinearLayout that holds one view per row, so
        // its children are the rows in order.
        ViewGroup list = (ViewGroup) activity.<ViewGroup>findViewById(R.id.recyler_view).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row reads as title=value, e.g. "Level=90 %"; the description is not checked.
            rows.add(row.<TextView>findViewById(R.id.rowTitle).getText() + "=" + row.<TextView>findViewById(R.id.rowValue).getText());
        }
        return rows;
    }

    @Test
    public void startShowsHome() {
        start();
        // Home must sit in the container, with the primary colour, all six option views shown and
        // the ad view in place.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertScreen(R.string.title_home, R.color.colorPrimary);
        for (int id : new int[] {R.id.tofragment1, R.id.tofragment2, R.id.tofragment3, R.id.tofragment4, R.id.tofragment5, R.id.tofragment6}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof NativeExpressAdView);
    }

    @Test
    public void batteryShowsBroadcastStateUntilPaused() {
        // Level 45 of scale 50 is expected as 90 %, temperature 315 as 31.5 °C, health 2 as Good,
        // plugged 1 as AC and status 2 as Charging.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", true).putExtra("health", 2).putExtra("level", 45).putExtra("scale", 50)
                .putExtra("plugged", 1).putExtra("status", 2).putExtra("temperature", 315).putExtra("technology", "Li-ion"));
        start();
        tap(R.id.tofragment3);
        assertScreen(R.string.title_op_three, R.color.op3Color);
        assertEquals(Arrays.asList("Health=Good", "Level=90 %", "Power source=AC", "Status=Charging", "Temperature=31.5 °C"), rows());
        assertEquals("Technology", activity.<TextView>findViewById(R.id.title).getText());
        assertEquals("Li-ion", activity.<TextView>findViewById(R.id.subtitle).getText());
        assertTrue(activity.findViewById(R.id.layoutButtons).isShown());

        // A broadcast carrying only plugged 2 must replace every row: USB for the source, and
        // Unknown or Discharging for what the intent lacks.
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED).putExtra("plugged", 2));
        idle();
        assertEquals(Arrays.asList("Health=Unknown", "Level=Unknown", "Power source=USB", "Status=Discharging", "Temperature=Unknown"), rows());

        // While paused, a broadcast with plugged 4 must leave the rows unchanged; after resume the
        // source is expected back at AC, the sticky broadcast's value, not Wireless.
        controller.pause();
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED).putExtra("plugged", 4));
        idle();
        assertEquals("Power source=USB", rows().get(2));
        controller.resume();
        idle();
        assertTrue(activity.findViewById(R.id.layoutButtons).isShown());
        assertEquals("Power source=AC", rows().get(2));
        controller.pause();
    }

    @Test
    public void batteryRules() {
        start();
        tap(R.id.tofragment3);
        BatteryFragment fragment = (BatteryFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        // Health counts only when present is true: health 2 alone gives Unknown, and present with
        // health 7 gives Cold. Values 4, 1 and 5 are BatteryManager's codes for wireless, unknown
        // status and full.
        assertEquals("Unknown", fragment.getBatteryHealth(new Intent().putExtra("health", 2)));
        assertEquals("Cold", fragment.getBatteryHealth(new Intent().putExtra("present", true).putExtra("health", 7)));
        assertEquals("Unknown", fragment.getBatteryHealth(new Intent().putExtra("present", true)));
        assertEquals("Wireless", fragment.getBatterySource(new Intent().putExtra("plugged", 4)));
        assertEquals("Not plugged", fragment.getBatterySource(new Intent()));
        assertEquals("Unknown", fragment.getBatteryStatus(new Intent().putExtra("status", 1)));
        assertEquals("Full", fragment.getBatteryStatus(new Intent().putExtra("status", 5)));
    }

    @Test
    public void sectionIconsLeadBackHome() {
        start();
        tap(R.id.tofragment3);
        // The second tap hits the section's own icon, which took the same id, so it leads back to
        // Home with Home's title and colour.
        tap(R.id.tofragment3);
        assertScreen(R.string.title_home, R.color.colorPrimary);
        tap(R.id.tofragment1);
        tap(R.id.tofragment1);
        assertScreen(R.string.title_home, R.color.colorPrimary);
    }

    @Test
    public void osSection() {
        // Build fields are set through ShadowBuild before start, since the section reads them when
        // it opens.
        ShadowBuild.setVersionRelease("14");
        start();
        tap(R.id.tofragment1);
        assertScreen(R.string.title_op_one, R.color.op1Color);
        assertEquals("Android version=14", rows().get(0));
    }

    @Test
    public void cpuSection() {
        ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a"});
        ShadowBuild.setHardware("qcom");
        start();
        tap(R.id.tofragment2);
        assertScreen(R.string.title_op_two, R.color.op2Color);
        // Row 0, the core count, comes from the machine running the test, so only rows 1 and 2 are
        // compared.
        assertEquals(Arrays.asList("Instruction set=arm64-v8a", "Hardware=qcom"), rows().subList(1, 3));
    }

    @Test
    public void memorySection() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 4096 × 1048576 bytes total and 1536 × 1048576 available come out as 4096 MB and 1536 MB
        // after the section's division by 1048576.
        memoryInfo.totalMem = 4096L * 1048576;
        memoryInfo.availMem = 1536L * 1048576;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        start();
        tap(R.id.tofragment4);
        assertScreen(R.string.title_op_four, R.color.op4Color);
        assertEquals(Arrays.asList("Total RAM=4096 MB", "Available RAM=1536 MB"), rows());
    }

    @Test
    public void networkSection() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // getTypeName returns the mTypeName field, which is set here to WIFI by reflection.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ShadowConnectivityManager network = shadowOf(context.getSystemService(ConnectivityManager.class));
        network.setActiveNetworkInfo(wifi);
        start();
        tap(R.id.tofragment5);
        assertScreen(R.string.title_op_five, R.color.op5Color);
        assertEquals(Arrays.asList("Type=WIFI", "State=CONNECTED"), rows());
        // This tap uses the section icon and returns to Home; with no active network, the next tap
        // reopens the section, which then shows Unknown in both rows.
        tap(R.id.tofragment5);
        network.setActiveNetworkInfo(null);
        tap(R.id.tofragment5);
        assertEquals(Arrays.asList("Type=Unknown", "State=Unknown"), rows());
    }

    @Test
    public void sensorsSection() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensor).setName("Test gyroscope");
        shadowOf(context.getSystemService(SensorManager.class)).addSensor(sensor);
        start();
        tap(R.id.tofragment6);
        assertScreen(R.string.title_op_six, R.color.op6Color);
        // Only the added sensor's name is checked, as the first row's title; its vendor value is
        // not.
        assertTrue(rows().get(0).startsWith("Test gyroscope="));
    }
}
