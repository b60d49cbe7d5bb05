/*
 * Subclass of ApplicationsListFragment whose only change is setting the inherited type to 2 before
 * super.onCreate runs.
 */
package com.talvelor.appslocker.activities.fragments;

import android.os.Bundle;

/**
 * Show unlocked application list
 */
public class UnLockedApplicationsFragment extends ApplicationsListFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        type = 2;
        super.onCreate(savedInstanceState);
    }

}
