/*
 * Builds the home screen: it loads the language, applies stored defaults, migrates saved apps to
 * the database, then sets up two tabs over a ViewPager. The pager moves the TabLayout through its
 * page-change listener, while onEvent moves the pager when a HOME_TAB_CHANGED event arrives over
 * EventBus. The activity is registered with EventBus from onCreate to onDestroy. On Lollipop and
 * later, each creation may show one permission dialog, for usage access or, on devices lacking
 * that screen, for the accessibility service.
 */
package com.talvelor.appslocker.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.talvelor.appslocker.activities.adapters.PagerAdapter;
import com.talvelor.appslocker.activities.fragments.AboutDialogFragment;
import com.talvelor.appslocker.activities.fragments.AccessibilityAllowDialog;
import com.talvelor.appslocker.activities.fragments.AppUsageDialog;
import com.talvelor.appslocker.activities.fragments.FAQDialog;
import com.talvelor.appslocker.activities.settings.SettingsActivity;
import com.talvelor.appslocker.listener.HomePageTabListener;
import com.talvelor.appslocker.listener.MainFragOnQueryTextListener;
import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.Event;
import com.talvelor.appslocker.model.LanguageLoader;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;
import com.talvelor.appslocker.utils.AccessibilitySettings;
import com.talvelor.appslocker.utils.UsageStatsPermissions;

import de.greenrobot.event.EventBus;

/**
 * The main screen: the Unlocked and Locked tabs of installed apps.
 */
public class MainActivity extends BaseActivity {

    /**
     * Kept so onEvent can change its page.
     */
    private ViewPager viewPager;

    /**
     * Below Lollipop it returns at once. Without a usage-access screen, the accessibility dialog
     * shows unless that service is already enabled. Otherwise the usage-access dialog shows unless
     * the app op is allowed. At most one dialog appears.
     */
    private void askForForegroundAppPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;
        if (UsageStatsPermissions.checkDeviceHasNoUsageStatisticsScreen(this)) {
            if (!AccessibilitySettings.isAccessibilitySettingsOn(getApplicationContext()))
                new AccessibilityAllowDialog().show(getSupportFragmentManager(), "accessibilityDialog");
        } else if (!UsageStatsPermissions.doIHaveUsageStatisticsPermissions(this)) {
            new AppUsageDialog().show(getSupportFragmentManager(), "appUsageDialog");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, ahead of any layout inflation.
        LanguageLoader.loadLang(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance(getApplicationContext());
        // Defaults and migration run on every creation, before the pager adapter makes the tab
        // fragments.
        sharedPreferenceManager.setDefaults(getApplicationContext());
        sharedPreferenceManager.appsMigrationToDB(getApplicationContext());

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.unlocked));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.locked));
        tabLayout.addOnTabSelectedListener(new HomePageTabListener());

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is given the tab count, 2 here.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Paired with unregister in onDestroy; without that, the bus would keep a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        askForForegroundAppPermission();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity_menu, menu);
        // Search text goes to MainFragOnQueryTextListener; returning true displays the menu.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new MainFragOnQueryTextListener());
        return true;
    }

    /**
     * EventBus callback: a tab click turns the pager, and the language restart closes this screen.
     */
    public void onEvent(Event event) {
        // getIntExtras holds a page index. For example, 1 selects the second page, under the
        // Locked tab.
        if (event.getAction().equals(Constants.HOME_TAB_CHANGED)) {
            viewPager.setCurrentItem(event.getIntExtras());
        } else if (event.getAction().equals(Constants.CLOSE_ACTIVITY)) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_about:
                new AboutDialogFragment().show(getSupportFragmentManager(), "aboutDialog");
                return true;
            case R.id.action_faq:
                new FAQDialog().show(getSupportFragmentManager(), "faqDialog");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
