package com.belnovio.phoneinfo.helper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.belnovio.phoneinfo.R;

public class FragmentHelper {

    /**
     * Shows the fragment in place of the shown one, with the view as shared element, under the
     * title. The old views leave at once: the new fragment looks its own up on the activity.
     */
    public static void displayView(Context context, Fragment fragment, String title, View view, String transitionName) {
        // context must be the AppCompatActivity itself, or the cast fails.
        AppCompatActivity activity = (AppCompatActivity) context;
        ((ViewGroup) activity.findViewById(R.id.container)).removeAllViews();
        // The shared element is paired by transition name, so the entering fragment needs a view
        // with the same name.
        activity.getSupportFragmentManager().beginTransaction()
                .addSharedElement(view, transitionName)
                .replace(R.id.container, fragment)
                .commit();
        activity.getSupportActionBar().setTitle(title);
    }
}
