package com.talvelor.appslocker.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.SharedPreferenceManager;

public class LockAlarmManager {

    /**
     * While the lock service is switched on, starts it and sets a repeating alarm that starts it
     * again should the system stop it.
     */
    public static void StartAlarm(Context context) {
        if (!SharedPreferenceManager.getInstance(context).getBoolean(Constants.LOCK_SERVICE_STATUS, true))
            return;
        context.startService(new Intent(context, LockService.class));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + Constants.ONE_MINUTE,
                Constants.ONE_MINUTE, alarmIntent(context));
    }

    /**
     * What the alarm starts; LockService cancels the alarm with the same one.
     */
    static PendingIntent alarmIntent(Context context) {
        return PendingIntent.getService(context, 0, new Intent(context, LockService.class), 0);
    }
}
