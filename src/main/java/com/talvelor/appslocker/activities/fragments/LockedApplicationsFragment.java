/*
 * A list fragment fixed to locked apps: it sets type to LOCKED before the base onCreate reads
 * saved state or arguments.
 */
package com.talvelor.appslocker.activities.fragments;

import android.os.Bundle;

public class LockedApplicationsFragment extends ApplicationsListFragment{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        type = ApplicationsListFragment.LOCKED;
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
