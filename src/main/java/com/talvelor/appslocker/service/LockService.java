/*
 * Runs in the background and learns the foreground app in two ways. A handler loop polls every 500
 * ms and, while usage access is allowed, takes the last MOVE_TO_FOREGROUND package from the past
 * minute of usage events. LockAccessibilityService calls the static appInFront entry. Both paths
 * feed onAppInFront, which passes only changes to ActivityStartingHandler. The static running
 * field holds the live instance between onCreate and onDestroy. A permission-guarded receiver
 * forwards passed-app, screen-on and settings events, and can stop the service along with its
 * restart alarm.
 */
package com.talvelor.appslocker.service;

import static com.talvelor.appslocker.model.Constants.*;

import android.app.AlarmManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.talvelor.appslocker.controller.ActivityStartingHandler;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;
import com.talvelor.appslocker.utils.UsageStatsPermissions;

/**
 * The lock service: learns which app comes to the front, from usage events where usage access is
 * granted or from LockAccessibilityService, and hands each change to ActivityStartingHandler.
 */
public class LockService extends Service {

    private static final long CHECK_INTERVAL = 500;
    private static final int NOTIFICATION_ID = 1;
    /**
     * While null, calls from the accessibility service are dropped.
     */
    private static LockService running;

    private ActivityStartingHandler activityStartingHandler;
    /**
     * Last package handed on. For example, polling sees the same app every 500 ms, but the handler
     * is called once.
     */
    private String packageInFront;
    private final Handler handler = new Handler();

    private final Runnable checkUsageEvents = new Runnable() {
        @Override
        public void run() {
            if (UsageStatsPermissions.doIHaveUsageStatisticsPermissions(LockService.this))
                onAppInFront(lastMovedToForeground());
            // Reposts itself whatever the permission state, so polling resumes as soon as access
            // is granted; onDestroy removes it.
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_APPLICATION_PASSED.equals(action)) {
                activityStartingHandler.appPassed(intent.getStringExtra(EXTRA_PACKAGE_NAME));
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                activityStartingHandler.screenOn();
                // Cleared so that the next report after screen-on reaches the handler, even for
                // the same app.
                packageInFront = null;
            } else if (SETTINGS_CHANGED.equals(action)) {
                activityStartingHandler.settingsChanged();
            } else if (STOP_LOCK_SERVICE.equals(action)) {
                ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(LockAlarmManager.alarmIntent(context));
                stopSelf();
            } else if (STOP_FORGROUND.equals(action)) {
                stopForeground(true);
            }
        }
    };

    /**
     * Hands packageName to the running lock service, if any.
     */
    public static void appInFront(String packageName) {
        if (running != null)
            running.onAppInFront(packageName);
    }

    private void onAppInFront(String packageName) {
        // A null, from a window with no foreground event, is skipped and keeps the last known app.
        if (packageName != null && !packageName.equals(packageInFront)) {
            packageInFront = packageName;
            activityStartingHandler.onActivityStarting(packageName);
        }
    }

    private String lastMovedToForeground() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // The window covers the last minute, and the +1 includes events stamped exactly at now.
        // One Event object is refilled by each getNextEvent, and the loop keeps the last
        // MOVE_TO_FOREGROUND it reads.
        UsageEvents events = usageStatsManager.queryEvents(now - ONE_MINUTE, now + 1);
        UsageEvents.Event event = new UsageEvents.Event();
        String packageName = null;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND)
                packageName = event.getPackageName();
        }
        return packageName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activityStartingHandler = new ActivityStartingHandler(this);
        IntentFilter filter = new IntentFilter(ACTION_APPLICATION_PASSED);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(SETTINGS_CHANGED);
        filter.addAction(STOP_LOCK_SERVICE);
        filter.addAction(STOP_FORGROUND);
        // Only senders holding LOCK_BROADCASTS_PERMISSION can deliver these actions.
        registerReceiver(receiver, filter, LOCK_BROADCASTS_PERMISSION, null);
        running = this;
        // The first poll runs on the next pass of the looper that created handler.
        handler.post(checkUsageEvents);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification and foreground state are used only when the notification setting is on
        // (default true). START_STICKY asks the system to recreate the service if it kills it.
        if (SharedPreferenceManager.getInstance(this).getBoolean(NOTIFICATION_STATUS, true)) {
            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.lock_service_running))
                    .build());
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cleared first, so appInFront stops reaching this instance before its loop and receiver
        // are torn down.
        running = null;
        handler.removeCallbacks(checkUsageEvents);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
