/*
 * Chooses the installer package name by API level: the packageInstaller constant before Android
 * 6.0 (API 23, M), and the Google installer package from then on.
 */
package com.talvelor.appslocker.model;

import static com.talvelor.appslocker.model.Constants.packageInstaller;

import android.os.Build;

public class PackageInstaller {

    public static String getPackageInstaller() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return packageInstaller;
        } else {
            return "com.google.android.packageinstaller";
        }
    }
}
