package com.talvelor.appslocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.talvelor.appslocker.activities.fragments.ApplicationsListFragment;
import com.talvelor.appslocker.activities.lock.BaseLockScreenService;
import com.talvelor.appslocker.controller.ActivityStartingHandler;
import com.talvelor.appslocker.model.DBFromAssetsOpenHelper;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;
import com.talvelor.appslocker.service.LockService;

import com.github.machinarius.preferencefragment.PreferenceFragment;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * Robolectric keeps one class loader for all tests, so the app's singletons are reset before
 * each test, as on a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PASSWORD = "1234";
    protected static final String LOCKED_PACKAGE = "locked package name";
    private static final int[] KEYS = {R.id.zero, R.id.but1, R.id.but2, R.id.but3, R.id.but4,
            R.id.but5, R.id.but6, R.id.but7, R.id.but8, R.id.but9};

    protected Application app;
    protected SharedPreferenceManager prefs;

    @Before
    public void resetApp() {
        SharedPreferenceManager.nullIsntance();
        DBFromAssetsOpenHelper.instance = null;
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ApplicationsListFragment.drawIcons = true;
        ActivityStartingHandler.lastCalled = 0;
        BaseLockScreenService.lockServiceScreenOn = false;
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(ActivityStartingHandler.class, "tempAllowedPackages").clear();
        ReflectionHelpers.setStaticField(LockService.class, "running", null);
        app = RuntimeEnvironment.getApplication();
        prefs = SharedPreferenceManager.getInstance(app);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until condition holds, for work that the app runs on other threads.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call())
                return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Presses the keypad keys for digits, then the given last key (ok, clear, or 0 for none). */
    protected static void type(View screen, String digits, int lastKey) {
        for (char digit : digits.toCharArray())
            screen.findViewById(KEYS[digit - '0']).performClick();
        if (lastKey != 0)
            screen.findViewById(lastKey).performClick();
        idle();
    }

    /** Draws a pattern with a finger through the given cells (row * 3 + column). */
    protected static void draw(View patternView, int... cells) {
        float cell = patternView.getWidth() / 3f;
        for (int i = 0; i <= cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int at = cells[Math.min(i, cells.length - 1)];
            patternView.dispatchTouchEvent(MotionEvent.obtain(0, i, action,
                    (at % 3 + 0.5f) * cell, (at / 3 + 0.5f) * cell, 0));
        }
        idle();
    }

    /**
     * Picks entry index of a list preference in its dialog. Robolectric does not run the dismissal
     * that the click posts, so the dialog is dismissed here, which hands the choice on.
     */
    protected static void choose(PreferenceFragment settings, String key, int index) {
        settings.findPreference(key).performClick(settings.getPreferenceScreen());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        dialog.dismiss();
        idle();
    }

    /** Installs an app that the launcher can open. */
    protected void install(String packageName, String label) {
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        packageManager.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, launcher);
    }

    /** Gives the phone a usage-access settings screen, with usage access not yet granted. */
    protected void addUsageAccessScreen() {
        ComponentName screen = new ComponentName("com.android.settings", "com.android.settings.UsageAccess");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
    }

    protected static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.talvelor.appslocker.pro",
                        "com.talvelor.appslocker.activities.lock.LockDeleget");
    }

    /** Starts the activity that intent names, as Android does for a startActivity call. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }
}
