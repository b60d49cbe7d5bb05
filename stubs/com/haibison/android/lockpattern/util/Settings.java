/*
 * Replaces the android-lockpattern library (com.haibison.android.lockpattern), which no registry
 * serves: only the members this app calls, written from its callers.
 */
package com.haibison.android.lockpattern.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own preferences, kept apart from the app's.
 */
public class Settings {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.haibison.android.lockpattern", Context.MODE_PRIVATE);
    }

    private static char[] chars(Context context, String key) {
        String value = preferences(context).getString(key, null);
        return value == null ? null : value.toCharArray();
    }

    public static class Display {

        public static int getMinWiredDots(Context context) {
            return preferences(context).getInt("min_wired_dots", 4);
        }

        public static int getCaptchaWiredDots(Context context) {
            return preferences(context).getInt("captcha_wired_dots", 4);
        }
    }

    public static class Security {

        /**
         * The pattern the library saved itself, or null.
         */
        public static char[] getPattern(Context context) {
            return chars(context, "pattern");
        }

        public static boolean isAutoSavePattern(Context context) {
            return preferences(context).getBoolean("auto_save_pattern", false);
        }

        /**
         * The class name of the IEncrypter to use, or null for none.
         */
        public static char[] getEncrypterClass(Context context) {
            return chars(context, "encrypter_class");
        }
    }
}
