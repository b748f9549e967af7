/*
 * Prints a screen for manual runs. It builds a sticky battery broadcast from system properties,
 * starts MainActivity, and optionally taps an option by number. It then prints the action bar
 * title in brackets, followed by each shown, non-empty TextView in depth-first view order.
 */
package com.belnovio.phoneinfo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnovio.phoneinfo.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start: battery extras, then a tap on Home's option -Dtap=N, then the texts shown. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        for (String name : new String[] {"health", "level", "scale", "plugged", "status", "temperature"}) {
            // Integer.getInteger reads the system property as an int, so -Dlevel=45 adds a level
            // extra of 45; an absent or unparsable property gives null and leaves the extra out.
            Integer value = Integer.getInteger(name);
            if (value != null) {
                battery.putExtra(name, value.intValue());
            }
        }
        // Boolean.getBoolean is true only for a property equal to "true", ignoring case, so
        // present is always set and is false by default.
        battery.putExtra("present", Boolean.getBoolean("present"));
        battery.putExtra("technology", System.getProperty("technology"));
        // Sticky, so a receiver that registers after this send still gets the intent.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Integer tap = Integer.getInteger("tap");
        if (tap != null) {
            // -Dtap=3 resolves the id named tofragment3.
            activity.findViewById(activity.getResources().getIdentifier("tofragment" + tap, "id", activity.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("[" + activity.getActionBar().getTitle() + "]");
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
