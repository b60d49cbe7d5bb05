package com.talvelor.appslocker.utils;

import android.content.Context;

import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.SharedPreferenceManager;

import java.security.SecureRandom;

public class RecoveryCodeGenerator {

    /**
     * Saves a random eight-digit recovery code and clears FIRST_TIME_67, so that it is made once.
     */
    public static void generateCode(Context context) {
        SharedPreferenceManager preferences = SharedPreferenceManager.getInstance(context);
        preferences.putInt(Constants.RECOVERY_CODE, 10000000 + new SecureRandom().nextInt(90000000));
        preferences.putBoolean(Constants.FIRST_TIME_67, false);
    }
}
