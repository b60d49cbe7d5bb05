/*
 * Binds rows of an app cursor (id, package name, display name, status) to list items that show the
 * app's name, its icon and a padlock when the status is 1. Icons come from the PackageManager by
 * package name, unless the static drawIcons flag on ApplicationsListFragment is off, in which case
 * the launcher icon is drawn instead. A toggle helper flips a row's status through the content
 * provider and then locks or unlocks the package with PackagesHandler.
 */
package com.talvelor.appslocker.activities.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvelor.appslocker.activities.fragments.ApplicationsListFragment;
import com.talvelor.appslocker.model.AppInfo;
import com.talvelor.appslocker.model.AppsContentProvider;
import com.talvelor.appslocker.pro.R;
import com.talvelor.appslocker.utils.PackagesHandler;

public class AppListAdapter extends CursorAdapter {

    public AppListAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    /**
     * Writes the opposite of the current state: a locked app gets status 0 and an unlocked one
     * status 1. The package is locked or unlocked, and a toast shown, only when the provider
     * reports exactly one changed row, so an update that changes nothing leaves PackagesHandler
     * untouched.
     */
    private void itemClick(AppInfo appInfo, Context context) {
        String id = appInfo.getAppID() + "";
        ContentValues values = new ContentValues();
        values.put("status", appInfo.isLocked() ? 0 : 1);
        Uri uri = Uri.parse(AppsContentProvider.CONTENT_URI + "/" + id);
        int count = context.getContentResolver().update(uri, values, "_id=?", new String[]{id});
        if (count == 1) {
            if (appInfo.isLocked()) {
                PackagesHandler.unLockPKG(context, appInfo.getPackageName());
                Toast.makeText(context, appInfo.getAppName() + " " + context.getText(R.string.unlocked), Toast.LENGTH_SHORT).show();
            } else if (!appInfo.isLocked()) {
                PackagesHandler.lockPKG(context, appInfo.getPackageName());
                Toast.makeText(context, appInfo.getAppName() + " " + context.getText(R.string.locked), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Column order must match the projection in ApplicationsListFragment: 0 id, 1 package
        // name, 2 display name, 3 status, where only 1 counts as locked.
        AppInfo info = new AppInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) == 1);
        TextView textView = (TextView) view.findViewById(R.id.app_name_tv);
        ImageView lockPad = (ImageView) view.findViewById(R.id.onOffButton);
        ImageView iconIV = (ImageView) view.findViewById(R.id.app_icon_iv);
        textView.setText(info.getAppName());
        if (ApplicationsListFragment.drawIcons)
            try {
                // For a package that is not installed, load throws NameNotFoundException, and that
                // exception is only printed here.
                iconIV.setBackgroundDrawable(load(context, info.getPackageName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        else {
            iconIV.setBackgroundResource(R.mipmap.ic_launcher);
        }
        if (info.isLocked()) {
            lockPad.setBackgroundResource(R.drawable.ic_action_secure);
        } else {
            // Resource id 0 clears the padlock background on unlocked rows.
            lockPad.setBackgroundResource(0);
        }
    }

    /**
     * Throws NameNotFoundException when the package is not installed, and returns null if
     * getApplicationIcon fails.
     */
    public Drawable load(Context ctx, String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(packageName, 0);

        Drawable icon = null;
        try {
            icon = ctx.getPackageManager().getApplicationIcon(info);
        } catch (Exception e) {

        }

        return icon;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // No parent is passed, so the root layout parameters of the layout are not applied;
        // bindView fills the view afterwards.
        return LayoutInflater.from(context).inflate(R.layout.list_item, null, false);
    }
}
