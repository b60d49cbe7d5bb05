/*
 * Shows the settings screen by placing MainPrefrencesFragment in its container.
 */
package com.talvelor.appslocker.activities.settings;

import android.os.Bundle;

import com.talvelor.appslocker.activities.BaseActivity;
import com.talvelor.appslocker.pro.R;

/**
 * Hosts MainPrefrencesFragment.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Only on a fresh start; after recreation, the fragment manager restores the fragment, and
        // replacing it would discard that one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.prefrence_container, new MainPrefrencesFragment()).commit();
        }
    }
}
