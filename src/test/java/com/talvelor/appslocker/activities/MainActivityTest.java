/*
 * Exercises the main screen's two tabbed app lists, their loading, refresh, search and menus. Maps
 * and Mail are installed before each test; startMain opens MainActivity and waits until the first
 * tab lists both and the second none. names builds each row through the adapter and reads its name
 * text, and waitForLists compares both tabs as List.toString text, so a value such as "[Mail,
 * Maps]" fixes content and order. clickRow fires the list's item click with the adapter's row
 * view, position and id, as a tap would.
 */
package com.talvelor.appslocker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvelor.appslocker.AppTestBase;
import com.talvelor.appslocker.activities.settings.SettingsActivity;
import com.talvelor.appslocker.model.DBFromAssetsOpenHelper;
import com.talvelor.appslocker.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTestBase {
    /**
     * Set by startMain or by a test's own build; list, names and clickRow all read the pager from
     * it, so they must run after it is set.
     */
    private MainActivity main;

    @Before
    public void installApps() {
        install("com.example.maps", "Maps");
        install("com.example.mail", "Mail");
    }

    private ListView list(int page) {
        ViewPager pager = main.findViewById(R.id.pager);
        // The child index stands for the page: 0 is the unlocked list and 1 the locked one,
        // matching the tab texts the first test checks.
        return (ListView) pager.getChildAt(page).findViewById(R.id.apps_list);
    }

    /** The app names a tab lists, as its rows show them. */
    private List<String> names(int page) {
        ListView list = list(page);
        List<String> names = new ArrayList<String>();
        // While the list has no adapter yet the loop ends at once, so a check before the load
        // gives an empty list instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // A fresh view with no convertView shows the row as the adapter binds it now, apart
            // from what the list has laid out.
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.app_name_tv)).getText().toString());
        }
        return names;
    }

    private void waitForLists(final String unlocked, final String locked) throws Exception {
        // Both tabs must match in the same check, so a state where one list has updated and the
        // other not yet does not pass.
        waitFor(() -> names(0).toString().equals(unlocked) && names(1).toString().equals(locked));
    }

    private void startMain() throws Exception {
        main = start(MainActivity.class, new Intent(app, MainActivity.class));
        waitForLists("[Mail, Maps]", "[]");
    }

    private void clickRow(int page, int position) {
        ListView list = list(page);
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
    }

    @Test
    public void theTabsListTheInstalledAppsAndATapMovesAnAppAcross() throws Exception {
        startMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(main.getString(R.string.unlocked), tabs.getTabAt(0).getText());
        assertEquals(main.getString(R.string.locked), tabs.getTabAt(1).getText());

        // Position 1 of the unlocked tab is Maps because Mail is listed first; tapping it moves
        // Maps to the locked tab and stores it as locked.
        clickRow(0, 1);
        waitForLists("[Mail]", "[Maps]");
        assertTrue(prefs.getIsAppLicationLocked("com.example.maps"));
        View lockedRow = list(1).getAdapter().getView(0, null, list(1));
        assertEquals(R.drawable.ic_action_secure, shadowOf(lockedRow.findViewById(R.id.onOffButton).getBackground()).getCreatedFromResId());
        // Recycling the locked row into the unlocked list must reset the toggle's background to
        // none, or a reused row would keep the lock icon.
        View reused = list(0).getAdapter().getView(0, lockedRow, list(0));
        assertEquals(null, reused.findViewById(R.id.onOffButton).getBackground());

        // The pager moves only once the looper runs, which is checked before Maps is tapped back
        // out of the locked list.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        clickRow(1, 0);
        waitForLists("[Mail, Maps]", "[]");
        assertFalse(prefs.getIsAppLicationLocked("com.example.maps"));
    }

    @Test
    public void rowsShowThePlaceholderIconWhileTheListMovesAndTheAppIconOnceItRests() throws Exception {
        startMain();
        // The list's scroll listener sits in a private AbsListView field, so it is read by
        // reflection and fed state changes instead of a real scroll.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list(0), "mOnScrollListener");
        // During a fling a row gets the launcher placeholder as icon while its name is still
        // filled in.
        scroll.onScrollStateChanged(list(0), AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        View row = list(0).getAdapter().getView(0, null, list(0));
        assertEquals(R.mipmap.ic_launcher, shadowOf(row.findViewById(R.id.app_icon_iv).getBackground()).getCreatedFromResId());
        assertEquals("Mail", ((TextView) row.findViewById(R.id.app_name_tv)).getText().toString());

        // Once the list rests, a freshly bound row gets a drawable other than the placeholder.
        scroll.onScrollStateChanged(list(0), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        row = list(0).getAdapter().getView(0, null, list(0));
        assertNotEquals(R.mipmap.ic_launcher, shadowOf(row.findViewById(R.id.app_icon_iv).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theLockStateSurvivesAReloadOfTheList() throws Exception {
        startMain();
        clickRow(0, 0);
        waitForLists("[Maps]", "[Mail]");

        // Installed after the first load, so Music appears only if the refresh really reloads,
        // while Mail must keep its locked state.
        install("com.example.music", "Music");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list(0).getParent();
        // The refresh listener sits in a private SwipeRefreshLayout field; calling onRefresh on it
        // is the path a pull-down triggers.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitForLists("[Maps, Music]", "[Mail]");
        // The spinner must be switched off once the reload has finished.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void listsSavedBeforeTheirFirstLoadStillFillOnceRestored() throws Exception {
        // the loads wait while the database is held, so the state is saved before any list loads
        SQLiteDatabase database = DBFromAssetsOpenHelper.getInstance(app).getDatabase();
        // The open transaction holds the database lock on this thread; endTransaction must come
        // after saveInstanceState, or a load could fill the lists first.
        database.beginTransaction();
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        Bundle saved = new Bundle();
        before.saveInstanceState(saved);
        database.endTransaction();

        // An activity restored from that bundle must still start its loads and fill both tabs, not
        // treat the saved empty state as final.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup(saved).get();
        waitForLists("[Mail, Maps]", "[]");
    }

    @Test
    public void theSearchFiltersBothLists() throws Exception {
        startMain();
        clickRow(0, 0);
        waitForLists("[Maps]", "[Mail]");

        Toolbar bar = main.findViewById(android.support.v7.appcompat.R.id.action_bar);
        MenuItem search = bar.getMenu().findItem(R.id.action_search);
        // The search view is only usable once its action view is expanded.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("ma", false);
        // "ma" matches both names, so each tab still shows its app; the unlocked tab's cursor is
        // kept to check what happens to it on the next query.
        waitForLists("[Maps]", "[Mail]");
        Cursor first = ((CursorAdapter) list(0).getAdapter()).getCursor();
        ((SearchView) search.getActionView()).setQuery("map", false);
        // "map" drops Mail from the locked tab, and the cursor replaced in the unlocked tab must
        // have been closed.
        waitForLists("[Maps]", "[]");
        assertTrue(first.isClosed());
    }

    @Test
    public void theMenuOpensAboutFaqAndSettings() throws Exception {
        startMain();
        shadowOf(main).clickMenuItem(R.id.action_about);
        idle();
        DialogFragment about = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("aboutDialog");
        TextView version = about.getDialog().findViewById(R.id.version);
        // The about dialog shows the version label followed by the app's version, here 1.0.
        assertEquals(main.getString(R.string.version_no) + " 1.0", version.getText().toString());

        shadowOf(main).clickMenuItem(R.id.action_faq);
        idle();
        // Each dialog is looked up by its fragment tag once the looper has run the pending
        // fragment transaction.
        assertTrue(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("faqDialog")).getDialog().isShowing());

        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutUsageAccessScreenItAsksForTheAccessibilityService() throws Exception {
        startMain();
        DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("accessibilityDialog");
        ((android.app.AlertDialog) ask.getDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button of the accessibility dialog leads to the system accessibility
        // settings.
        idle();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStartedActivity().getAction());
    }

    @Test
    public void withAUsageAccessScreenItAsksForUsageAccess() throws Exception {
        // Adds a screen for the usage-access settings action, which makes the main screen ask
        // under appUsageDialog instead of accessibilityDialog.
        addUsageAccessScreen();
        startMain();
        DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("appUsageDialog");
        ((android.app.AlertDialog) ask.getDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextStartedActivity().getAction());
    }
}
