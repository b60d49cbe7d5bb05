/*
 * Lists the apps in the apps content provider that have one lock status, status 1 for the LOCKED
 * type and status 0 otherwise, and toggles an app's status when its row is tapped. The type comes
 * from arguments, saved state or a subclass, and also serves as the id of an activity-level
 * loader, whose cursor feeds an AppListAdapter created on the first delivery and swapped
 * afterwards. EventBus events trigger a reload, a synchronous filtered query, or a change to the
 * shared drawIcons flag. Pull-to-refresh starts an ApplicationsLoader, and the next load result
 * stops the spinner.
 */
package com.talvelor.appslocker.activities.fragments;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FilterQueryProvider;
import android.widget.ListView;

import com.talvelor.appslocker.activities.adapters.AppListAdapter;
import com.talvelor.appslocker.listener.CustomScrollListener;
import com.talvelor.appslocker.model.AppInfo;
import com.talvelor.appslocker.model.ApplicationsLoader;
import com.talvelor.appslocker.model.AppsContentProvider;
import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.Event;
import com.talvelor.appslocker.pro.R;
import com.talvelor.appslocker.utils.PackagesHandler;

import de.greenrobot.event.EventBus;

public class ApplicationsListFragment extends Fragment implements LoaderManager.LoaderCallbacks,
        AdapterView.OnItemClickListener {
    /**
     * UN_LOCKED and LOCKED serve both as fragment types and as loader ids; onLoadFinished ignores
     * any other id.
     */
    public static final int UN_LOCKED = 2;
    public static final int LOCKED = 1;
    /**
     * Static, so every list fragment shares one value, which AppListAdapter.bindView reads; false
     * draws the launcher icon instead of each app's own icon.
     */
    public static boolean drawIcons = true;
    private static final String LOG_TAG = "AppListFragment";
    /**
     * Protected so a subclass can set it before super.onCreate; it is 0 when nothing sets it,
     * which queries status 0.
     */
    protected int type;
    private CustomScrollListener customScrollListener;
    private ListView list;
    private AppListAdapter adapter;
    private String typeKeyString = "typeKeyString";
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The cursor of the last runQuery. No loader owns it, so this fragment closes it.
     */
    private Cursor filteredCursor;

    private void initSwipToRefresh() {
        swipeRefreshLayout.setColorScheme(
                R.color.swipe_color_1, R.color.swipe_color_2,
                R.color.swipe_color_3, R.color.swipe_color_4);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.i(LOG_TAG, "onRefresh called from SwipeRefreshLayout");
                        initiateRefresh();
                    }
                }
        );
    }

    final void initiateRefresh() {
        // forceLoad runs the reload on a background thread. The refresh spinner is stopped later
        // in onLoadFinished.
        new ApplicationsLoader(getActivity(), true).forceLoad();
    }

    /**
     * Same toggle as the adapter's helper but without toasts: a locked app gets status 0 and an
     * unlocked one status 1, and PackagesHandler locks or unlocks the package only when exactly
     * one row was updated.
     */
    private void itemClick(AppInfo appInfo) {
        String id = appInfo.getAppID() + "";
        ContentValues values = new ContentValues();
        values.put("status", appInfo.isLocked() ? 0 : 1);
        Uri uri = Uri.parse(AppsContentProvider.CONTENT_URI + "/" + id);
        int count = getActivity().getContentResolver().update(uri, values, "_id=?", new String[]{id});
        if (count == 1) {
            if (appInfo.isLocked()) {
                PackagesHandler.unLockPKG(getActivity(), appInfo.getPackageName());
            } else if (!appInfo.isLocked()) {
                PackagesHandler.lockPKG(getActivity(), appInfo.getPackageName());
            }
        }
    }

    protected void load() {
        // initLoader reuses an existing loader with this id and redelivers its last cursor instead
        // of querying again; the loader lives in the activity's LoaderManager and is keyed by
        // type.
        getActivity().getSupportLoaderManager().initLoader(type, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state that holds a type takes priority over arguments. If neither has one, type
        // keeps its current value: 0 for a plain instance, or whatever a subclass set.
        if (savedInstanceState != null && savedInstanceState.containsKey(typeKeyString)) {
            type = savedInstanceState.getInt(typeKeyString);
        } else if (getArguments() != null && getArguments().containsKey(Constants.FRAGMENT_TYPE)) {
            type = getArguments().getInt(Constants.FRAGMENT_TYPE);
        }
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        String[] cols = new String[]{"_id",
                "package_name",
                "display_name",
                "status"
        };
        String selection = "status=?";
        // Any type other than LOCKED, including UN_LOCKED and 0, selects status 0. Results are
        // sorted by display name, and the column order matches the indexes read in onItemClick and
        // in the adapter.
        String[] selectionArgs = new String[]{type == LOCKED ? "1" : "0"};
        return new CursorLoader(getActivity(), AppsContentProvider.CONTENT_URI, cols, selection, selectionArgs, "display_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps_list, null);
        list = (ListView) view.findViewById(R.id.apps_list);
        customScrollListener = new CustomScrollListener(list);
        list.setOnScrollListener(customScrollListener);
        list.setOnItemClickListener(this);
        load();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        initSwipToRefresh();
        return view;
    }

    @Override
    public void onDestroy() {
        if (filteredCursor != null)
            filteredCursor.close();
        super.onDestroy();
    }

    /**
     * EventBus callback, on the main thread whichever thread posted. It receives events only
     * between onStart and onStop.
     */
    public void onEventMainThread(Event event) {
        if (event.getAction().equalsIgnoreCase(Constants.LOADING_DONE)) {
            if (adapter != null) {
                // swapCursor(null) empties the list while the loader reloads; unlike changeCursor,
                // it does not close the old cursor.
                adapter.swapCursor(null);
            }
            load();
        } else if (event.getAction().equalsIgnoreCase(Constants.FILTER_CHANGED)) {
            if (adapter != null) {
                adapter.swapCursor(null);
            }
            runQuery(event.getExtras());

        } else if (event.getAction().equalsIgnoreCase(Constants.SCROLL_STATE_CHANGED)) {
            // Icons are redrawn only when the flag turns on; rows bound while it is off keep the
            // launcher icon until then.
            drawIcons = event.isBooleanExtras();
            if (drawIcons && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // CursorAdapter.getItem returns the adapter's cursor moved to row i, so the values are
        // read from it immediately.
        Cursor cursor = (Cursor) adapter.getItem(i);
        itemClick(new AppInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) == 1));
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        // The raw LoaderCallbacks interface hands over an Object, which is cast to a Cursor and
        // passed to the typed overload.
        onLoadFinished(loader, (Cursor) o);
    }

    public void onLoadFinished(Loader loader, Cursor cursor) {
        if (loader.getId() == LOCKED || loader.getId() == UN_LOCKED) {
            if (adapter == null) {
                // On the first delivery the adapter is created around the cursor; its filter
                // provider triggers a reload and returns null instead of a filtered cursor.
                adapter = new AppListAdapter(getActivity(), cursor);
                adapter.setFilterQueryProvider(new FilterQueryProvider() {
                    @Override
                    public Cursor runQuery(CharSequence charSequence) {
                        load();
                        return null;
                    }
                });
                list.setAdapter(adapter);
            } else {
                adapter.swapCursor(cursor);
                adapter.notifyDataSetChanged();
            }
            // Runs after the first delivery and every later one, so a pull-to-refresh spinner
            // stops once fresh data arrives.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (adapter != null) {
            // type is saved only once the adapter exists; before the first load, a recreated
            // fragment takes its type from the arguments again.
            outState.putInt(typeKeyString, type);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void runQuery(String filter) {
        String[] cols = new String[]{"_id", "package_name", "display_name", "status"};
        String selection = "status=? AND display_name LIKE ?";
        // For example, type LOCKED and filter "ma" give the arguments "1" and "%ma%", matching
        // locked apps whose display name contains ma; an empty filter gives "%%" and matches every
        // app of that status, and a null filter becomes the text "%null%".
        String[] selectionArgs = new String[]{type == LOCKED ? "1" : "0", "%" + filter + "%"};
        CursorLoader loader = new CursorLoader(getActivity(), AppsContentProvider.CONTENT_URI, cols, selection, selectionArgs, "display_name");
        // The query runs synchronously on the calling thread, and its cursor replaces the
        // adapter's cursor. The previous filtered cursor, no longer shown, is closed.
        if (filteredCursor != null)
            filteredCursor.close();
        filteredCursor = loader.loadInBackground();
        // Requires the adapter, which exists only after the first onLoadFinished.
        adapter.swapCursor(filteredCursor);
    }

    public void setType(int type) {
        // onCreate can overwrite this value with a type from saved state or arguments.
        this.type = type;
    }
}
