package com.talvelor.appslocker.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

public class UsageStatsPermissions {

    /**
     * True where no activity answers the usage-access settings screen.
     */
    public static boolean checkDeviceHasNoUsageStatisticsScreen(Context context) {
        return context.getPackageManager().queryIntentActivities(
                new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * True when the usage-stats app op is allowed for this app.
     */
    public static boolean doIHaveUsageStatisticsPermissions(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
