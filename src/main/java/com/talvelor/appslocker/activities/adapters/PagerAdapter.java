/*
 * Supplies the tabs of a pager. Position 0 is an unlocked-apps list and position 1 a locked-apps
 * list, and each is told its type through the FRAGMENT_TYPE argument, which
 * ApplicationsListFragment reads in onCreate and also uses as its loader id. The tab count is
 * whatever the caller passes in.
 */
package com.talvelor.appslocker.activities.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talvelor.appslocker.activities.fragments.ApplicationsListFragment;
import com.talvelor.appslocker.activities.fragments.LockedApplicationsFragment;
import com.talvelor.appslocker.activities.fragments.UnLockedApplicationsFragment;
import com.talvelor.appslocker.model.Constants;

public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                Bundle a = new Bundle();
                // UN_LOCKED is 2, so this tab queries status 0 and uses loader id 2.
                a.putInt(Constants.FRAGMENT_TYPE, ApplicationsListFragment.UN_LOCKED);
                UnLockedApplicationsFragment tab1 = new UnLockedApplicationsFragment();
                tab1.setArguments(a);
                return tab1;
            case 1:
                LockedApplicationsFragment tab2 = new LockedApplicationsFragment();
                Bundle b = new Bundle();
                b.putInt(Constants.FRAGMENT_TYPE, ApplicationsListFragment.LOCKED);
                tab2.setArguments(b);
                return tab2;
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
