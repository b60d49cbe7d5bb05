package com.talvelor.appslocker.utils;

import android.content.Context;
import android.content.Intent;

import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.SharedPreferenceManager;

/**
 * Records an app's lock state, which ApplicationsLoader reads back on each reload, and tells the
 * lock service to reload its list.
 */
public class PackagesHandler {

    public static void lockPKG(Context context, String packageName) {
        SharedPreferenceManager.getInstance(context).addApplicationToLocked(packageName);
        context.sendBroadcast(new Intent(Constants.SETTINGS_CHANGED));
    }

    public static void unLockPKG(Context context, String packageName) {
        SharedPreferenceManager.getInstance(context).unLockApplication(packageName);
        context.sendBroadcast(new Intent(Constants.SETTINGS_CHANGED));
    }
}
