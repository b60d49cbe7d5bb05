package com.talvelor.appslocker;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class and fails to load on
 * SDK 35; this plain one (robolectric.properties) takes its place, so the framework's own code runs.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManagerSdk35 {
}
