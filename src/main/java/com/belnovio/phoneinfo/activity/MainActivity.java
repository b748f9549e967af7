package com.belnovio.phoneinfo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belnovio.phoneinfo.R;
import com.belnovio.phoneinfo.fragment.HomeFragment;

/**
 * The one activity: holds the shown section fragment in its container, starting with Home.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Each section fragment sets the action bar colour as it opens, so Home's title is set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a first start. After recreation the fragment manager restores the shown
        // fragment, and replacing it would drop back to Home.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
            getSupportActionBar().setTitle(R.string.title_home);
        }
    }
}
