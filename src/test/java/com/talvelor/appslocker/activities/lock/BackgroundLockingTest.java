/*
 * Tests the background lock path: the lock service, the overlay services it starts and the
 * broadcasts they react to. Before each test a PIN, defaults and a 15-second short exit period are
 * stored, Bank and Maps are installed, Bank is locked and the app list loaded. startLockService
 * starts the service from the intent the alarm helper issues; toFront posts a usage event and lets
 * time pass; overlay builds whichever overlay service was started next, or returns null. Whether
 * an overlay shows is read as its root view being attached to a window.
 */
package com.talvelor.appslocker.activities.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.haibison.android.lockpattern.widget.LockPatternView;
import com.talvelor.appslocker.AppTestBase;
import com.talvelor.appslocker.model.ApplicationsLoader;
import com.talvelor.appslocker.pro.R;
import com.talvelor.appslocker.service.LockAccessibilityService;
import com.talvelor.appslocker.service.LockAlarmManager;
import com.talvelor.appslocker.service.LockService;
import com.talvelor.appslocker.utils.AccessibilitySettings;
import com.talvelor.appslocker.utils.PackagesHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

public class BackgroundLockingTest extends AppTestBase {
    private static final String BANK = "com.example.bank";
    private static final String MAPS = "com.example.maps";
    private LockService lockService;

    @Before
    public void lockTheBankApp() {
        prefs.putString("com.talvelor.appslocker.pro.password", PASSWORD);
        prefs.setDefaults(app);
        // 15000 ms, so the 20 seconds of looper time idled later outlast the period, while the one
        // second of each toFront does not.
        prefs.putLong("com.talvelor.appslocker.pro.SHORT_EXIT_PERIODE", 15000);
        install(BANK, "Bank");
        install(MAPS, "Maps");
        prefs.addApplicationToLocked(BANK);
        // Called directly, the loader runs on the test thread and has finished before any test
        // starts the service.
        new ApplicationsLoader(app).loadInBackground();
    }

    /** Starts the lock service the way the app does. */
    private void startLockService() {
        LockAlarmManager.StartAlarm(app);
        // StartAlarm starts the service itself, so its intent is taken from the started-service
        // queue and driven through create and one start command by hand.
        Intent start = shadowOf(app).getNextStartedService();
        lockService = Robolectric.buildService(LockService.class, start).create().startCommand(0, 1).get();
    }

    /**
     * An app comes to the front, as the usage events tell it; a second passes. ActivityStartingHandler
     * ignores a lock within half a second of the last by the wall clock, so that much really passes.
     */
    private void toFront(String packageName) throws InterruptedException {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        aSecondPasses();
    }

    private static void aSecondPasses() throws InterruptedException {
        // Real time, 510 ms, just over half a second; idling the looper alone does not move the
        // wall clock.
        Thread.sleep(510);
        // One second of looper time then lets main-looper work delayed up to that second run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Creates the overlay service that the lock logic started, as Android would, or null. */
    private <T extends Service> T overlay(Class<T> type) throws Exception {
        Intent start = shadowOf(app).getNextStartedService();
        // No started service means the lock logic showed no overlay, which several tests assert.
        if (start == null)
            return null;
        assertEquals(type.getName(), start.getComponent().getClassName());
        ServiceController<T> controller = Robolectric.buildService(type, start);
        // On a phone each service has a context of its own whose views find the service's
        // onClick; Robolectric shares the application's, so the service is given its own here.
        Context own = app.getBaseContext().createConfigurationContext(app.getResources().getConfiguration());
        // setOuterContext makes the new context report the service as its outer context, so views
        // it inflates resolve onClick on the service.
        ReflectionHelpers.callInstanceMethod(own, "setOuterContext", ClassParameter.from(Context.class, controller.get()));
        // mBase is the base context field of ContextWrapper.
        ReflectionHelpers.setField(controller.get(), "mBase", own);
        T service = controller.create().startCommand(0, 1).get();
        idle();
        return service;
    }

    private static boolean showing(BaseLockScreenService overlay) {
        // A hidden overlay is detached, so attachment rather than visibility tells whether it is
        // up.
        return overlay.rootView.isAttachedToWindow();
    }

    @Test
    public void aLockedAppGetsThePinOverlayAndTheRightPinLetsItThroughForTheShortExitPeriod() throws Exception {
        startLockService();
        toFront(BANK);
        LockScreenService pin = overlay(LockScreenService.class);
        assertTrue(showing(pin));
        // The label joins the locked app's name with the locked string, for Bank "Bank, " and then
        // that string.
        assertEquals("Bank, " + app.getString(R.string.locked),
                ((TextView) pin.rootView.findViewById(R.id.textView1)).getText().toString());
        // The ad view is GONE, so it takes no space on the overlay.
        assertEquals(View.GONE, pin.rootView.findViewById(R.id.adView1).getVisibility());

        // A wrong PIN shows a toast, clears the field and leaves the overlay up.
        type(pin.rootView, "1111", R.id.ok);
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) pin.rootView.findViewById(R.id.passowrd)).getText().toString());
        assertTrue(showing(pin));

        type(pin.rootView, PASSWORD, R.id.ok);
        assertFalse(showing(pin));
        // Within the 15-second short exit period, leaving for Maps and returning to Bank starts no
        // new overlay.
        toFront(MAPS);
        toFront(BANK);
        assertNull(overlay(LockScreenService.class));

        toFront(MAPS);
        // 20 seconds exceed the 15000 ms period, so the next return to Bank shows the overlay
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        toFront(BANK);
        assertTrue(showing(overlay(LockScreenService.class)));
    }

    @Test
    public void theRecoveryCodeOpensAndBackGoesHome() throws Exception {
        startLockService();
        toFront(BANK);
        LockScreenService pin = overlay(LockScreenService.class);
        // Back sends the user home: a home-category intent is started within 300 ms of looper time
        // and the overlay is removed.
        pin.rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(showing(pin));

        toFront(MAPS);
        toFront(BANK);
        pin = overlay(LockScreenService.class);
        // The recovery code that setDefaults made unlocks the overlay as the PIN does.
        type(pin.rootView, String.valueOf(prefs.getInt("com.talvelor.appslocker.RECOVERY_CODE")), R.id.ok);
        assertFalse(showing(pin));
    }

    @Test
    public void anUnlockedAppComingToTheFrontClosesTheOverlay() throws Exception {
        startLockService();
        toFront(BANK);
        LockScreenService pin = overlay(LockScreenService.class);
        Context otherApp = app.createPackageContext(MAPS, 0);
        // Neither broadcast, sent from a context of the Maps package, removes the overlay; only
        // Maps really coming to the front does.
        otherApp.sendBroadcast(new Intent("com.talvelor.appslocker.pro.CLOSE_LOCK_SCREEN"));
        otherApp.sendBroadcast(new Intent("com.talvelor.appslocker.pro.applicationpassedtest")
                .putExtra("com.talvelor.appslocker.pro.extra.package.name", BANK));
        idle();
        assertTrue(showing(pin));
        toFront(MAPS);
        assertFalse(showing(pin));
        toFront(BANK);
        assertTrue(showing(overlay(LockScreenService.class)));
    }

    @Test
    public void theScreenTurningOnAsksAgain() throws Exception {
        startLockService();
        toFront(BANK);
        type(overlay(LockScreenService.class).rootView, PASSWORD, R.id.ok);
        aSecondPasses();
        // Right after an unlock, Bank staying in front starts no new overlay.
        assertNull(overlay(LockScreenService.class));

        // Screen on ends that unlock, so Bank, still in front, gets a new overlay without another
        // usage event.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        aSecondPasses();
        assertTrue(showing(overlay(LockScreenService.class)));
    }

    @Test
    public void inPatternModeTheRightPatternLetsTheAppThrough() throws Exception {
        // The stored value is the SHA-1 form of the cells a real pattern view reports for dots 0,
        // 4, 8, 5, so the overlay compares like with like.
        prefs.putString("com.talvelor.appslocker.pro.locking_pattern",
                com.haibison.android.lockpattern.widget.LockPatternUtils.patternToSha1(cellsOf(0, 4, 8, 5)));
        // Mode 1 selects the pattern overlay, built as LockScreenPatternService instead of
        // LockScreenService.
        prefs.putString("com.talvelor.appslocker.pro.Locking_mode", "1");
        startLockService();
        toFront(BANK);
        final LockScreenPatternService pattern = overlay(LockScreenPatternService.class);
        final TextView info = pattern.rootView.findViewById(R.id.alp_42447968_textview_info);
        View grid = pattern.rootView.findViewById(R.id.alp_42447968_view_lock_pattern);

        draw(grid, 0, 1, 2, 5);
        // The outcome is waited for with waitFor rather than read at once, for the wrong drawing
        // and for the right one.
        waitFor(() -> info.getText().toString().equals(app.getString(R.string.alp_msg_try_again)));
        assertTrue(showing(pattern));
        draw(grid, 0, 4, 8, 5);
        waitFor(() -> !showing(pattern));
    }

    /** The cells of a pattern, drawn on a pattern view of the app's layout. */
    private java.util.List<LockPatternView.Cell> cellsOf(int... cells) {
        final java.util.List<LockPatternView.Cell> drawn = new java.util.ArrayList<LockPatternView.Cell>();
        // Inflated from the same layout as the pattern overlay and laid out at 300 by 300, so the
        // grid has a size to be drawn on.
        View grid = View.inflate(app, R.layout.lock_pattern_activity_service, null)
                .findViewById(R.id.alp_42447968_view_lock_pattern);
        grid.layout(0, 0, 300, 300);
        ((LockPatternView) grid).setOnPatternListener(new LockPatternView.OnPatternListener() {
            public void onPatternStart() {}
            public void onPatternCleared() {}
            public void onPatternCellAdded(java.util.List<LockPatternView.Cell> pattern) {}
            // Only the finished pattern is kept; if none is detected the returned list stays
            // empty.
            public void onPatternDetected(java.util.List<LockPatternView.Cell> pattern) { drawn.addAll(pattern); }
        });
        draw(grid, cells);
        return drawn;
    }

    @Test
    public void theAccessibilityServiceTellsTheLockServiceWhereUsageAccessIsMissing() throws Exception {
        // Usage-stats access is denied to this app, so Bank coming to the front through usage
        // events starts no overlay.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(AccessibilitySettings.isAccessibilitySettingsOn(app));
        // The setting lists services separated by colons; the app's entry comes second, after
        // another app's, and must still be found.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other/.Service:" + app.getPackageName() + "/" + LockAccessibilityService.class.getName());
        assertTrue(AccessibilitySettings.isAccessibilitySettingsOn(app));

        startLockService();
        toFront(BANK);
        assertNull(overlay(LockScreenService.class));
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(BANK);
        // A window-state event for Bank from the accessibility service makes the lock service show
        // the overlay after all.
        Robolectric.setupService(LockAccessibilityService.class).onAccessibilityEvent(event);
        assertTrue(showing(overlay(LockScreenService.class)));
    }

    @Test
    public void broadcastsReloadTheListLeaveTheForegroundAndStopTheService() throws Exception {
        // With the notification preference on, the service runs in the foreground with a
        // notification.
        prefs.putBoolean("com.talvelor.appslocker.pro.pro.NOTIFICATION_STATUS", true);
        startLockService();
        assertTrue(shadowOf(lockService).getLastForegroundNotification() != null);

        // Maps is locked while the service runs; once the list is reloaded, Maps also gets the
        // overlay.
        PackagesHandler.lockPKG(app, MAPS);
        new ApplicationsLoader(app).loadInBackground();
        idle();
        toFront(MAPS);
        assertTrue(showing(overlay(LockScreenService.class)));

        // STOP_FORGROUND only leaves the foreground; STOP_LOCK_SERVICE then makes the service stop
        // itself.
        app.sendBroadcast(new Intent("com.talvelor.appslocker.pro.pro.STOP_FORGROUND"));
        idle();
        assertTrue(shadowOf(lockService).isForegroundStopped());
        app.sendBroadcast(new Intent("com.talvelor.appslocker.pro.pro.STOP_LOCK_SERVICE"));
        idle();
        assertTrue(shadowOf(lockService).isStoppedBySelf());
    }
}
