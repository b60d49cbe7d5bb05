/*
 * Holds the app's shared string keys, broadcast action names, package names, language indices and
 * codes, store codes and time spans as compile-time constants. Many strings are keys into the
 * SharedPreferenceManager settings file, others are Intent actions sent with sendBroadcast, and
 * LanguageLoader turns a saved language index into one of the language codes here. The values are
 * constant expressions, including the ones built with "+", so the compiler copies them into each
 * class that uses them, and a changed value reaches only the classes that are rebuilt.
 */
package com.talvelor.appslocker.model;

/**
 * Fields of an interface are implicitly public, static and final, so the fields written with and
 * without those modifiers behave the same; LanguageLoader and SharedPreferenceManager reach them
 * by static import.
 */
public interface Constants {

	String ADVANCED_LOCK_PKG_NAME = "com.talvelor.appslocker.advancedProtection";

	String APP = "com.talvelor.appslocker.pro.APP";

	String APP_INSTALL = "com.talvelor.appslocker.pro.APP_INSTALL";

	String LAST_LOCKED_APP = "com.talvelor.appslocker.pro.LAST_LOCKED_APP";

	/**
	 * These match the platform's Intent.ACTION_PACKAGE_ADDED and ACTION_PACKAGE_REPLACED strings,
	 * so an IntentFilter built from them matches the system's package install and update
	 * broadcasts.
	 */
	String PKG_ADDED = "android.intent.action.PACKAGE_ADDED";
	String PKG_REPLACED = "android.intent.action.PACKAGE_REPLACED";

	String PRO_VERSION_PKG = "com.talvelor.appslocker.pro";
	/**
	 * The stored key is the joined string
	 * "com.talvelor.appslocker.pro.CALLED_ON_SETUPCALLED_ON_SETUP". The same holds for every constant
	 * built with "+".
	 */
	String CALLED_ON_SETUP = "com.talvelor.appslocker.pro.CALLED_ON_SETUP"
			+ "CALLED_ON_SETUP";
	String INITIAL_PASS = "com.talvelor.appslocker.pro.INITIAL_PASS";
	String START_ADMIN_SETUP = "com.talvelor.appslocker.pro.START_ADMIN_SETUP"
			+ "START_ADMIN_SETUP";

	public static final String HOME_TAB_CHANGED = "com.talvelor.appslocker.pro.HOME_TAB_CHANGED";

	public static final String DISABLE_ADVANCED_PROTECTION = "com.talvelor.appslocker.pro.DISABLE_ADVANCED_PROTECTION";

	public static final String ALERT_QUES_LATER = "com.talvelor.appslocker.pro.ALERT_QUES_LATER"
			+ "ALERT_QUES_LATER";

	public static final String ADVANCED_PROTECTION_ON = "com.talvelor.appslocker.pro.ADVANCED_PROTECTION_ON"
			+ "ADVANCED_PROTECTION_ON";
	/**
	 * Holds the device language that LanguageLoader records while no language is chosen, and reads
	 * back when the chosen index is 0.
	 */
	String SYSTEM_LANG = "com.talvelor.appslocker.pro.SYSTEM_LANG" + "SYSTEM_LANG";
	String PASSED_APP_NAME = "com.talvelor.appslocker.pro.PASSED_APP_NAME";
	String QUESTION_1 = "com.talvelor.appslocker.pro.QUESTION_1" + "QUESTION_1";
	String QUESTION_1_ANSWER = "com.talvelor.appslocker.pro.QUESTION_1_ANSWER"
			+ "QUESTION_1_ANSWER";
	String QUESTION_2 = "com.talvelor.appslocker.pro.QUESTION_2" + "QUESTION_2";
	String QUESTION_2_ANSWER = "com.talvelor.appslocker.pro.QUESTION_2_ANSWER"
			+ "QUESTION_2_ANSWER";
	/**
	 * Joined to "com.talvelor.appslocker.pro.EMAILEMAILEMAILEMAIL".
	 */
	String EMAIL = "com.talvelor.appslocker.pro.EMAIL" + "EMAIL" + "EMAIL" + "EMAIL";
	String NOT_SHOW_ENAIL_AGAIN = "com.talvelor.appslocker.pro.NOT_SHOW_ENAIL_AGAIN";
	String DEFAULT_ANSWER = "com.talvelor.appslocker.pro.DEFAULT_ANSWER"
			+ "DEFAULT_ANSWER";
	String SHORT_EXIT_ENABLED = "com.talvelor.appslocker.pro.SHORT_EXIT_ENABLED";
	String SHORT_EXIT_PERIODE = "com.talvelor.appslocker.pro.SHORT_EXIT_PERIODE";
	String CLOSE_LOCK_SCREEN = "com.talvelor.appslocker.pro.CLOSE_LOCK_SCREEN";
	String REFRESH = "com.talvelor.appslocker.pro.REFRESH" + "REFRESH";
	public static final String LOADING_DONE = "com.talvelor.appslocker.pro.LOADING_DONE";
	public static final String SWITCH_TO_NEW_MODE = "SWITCH_TO_NEW_MODE_"
			+ "SWITCH_TO_NEW_MODE";

	String APK_NAME = "AppLockerAdvancedProtection.apk";
	/**
	 * The short exit period, in ms, on a first run and while short exit is off.
	 */
	public static final long DEFAULT_TIMEOUT = 100;
	public static final String LAST_RUNNING_APP = "com.talvelor.appslocker.LAST_RUNNING_APP";
	public static final String WIFI_LOCK = "com.talvelor.appslocker.WIFI_LOCK";

	public static final String BLUETHOOTH_LOCK = "com.talvelor.appslocker.BLUETHOOTH_LOCK";
	public static final String USE_SYSTEM_WALLPAPER = "com.talvelor.appslocker.USE_SYSTEM_WALLPAPER";
	/**
	 * Broadcast action that setDefaults sends after it changes USE_SYSTEM_WALLPAPER.
	 */
	public static final String SETTINGS_CHANGED = "com.talvelor.appslocker.SETTINGS_CHANGED";
	public static final String FILTER_CHANGED = "com.talvelor.appslocker.FILTER_CHANGED";

	public static final String LOCK_PATTERN_VISIBILITY = "com.talvelor.appslocker.pro.LOCK_PATTERN_VISIBILITY";

	/**
	 * The store codes are distinct ints but not in declaration order (SAMSUNNG_APPS is 2,
	 * AMAZON_APPS is 3), so compare against the names, not the order they appear in.
	 */
	public static final int GOOGLE_PLAY = 1;
	public static final int AMAZON_APPS = 3;
	public static final int SAMSUNNG_APPS = 2;
	public static final int SLIDE_ME = 4;
	public static final int MOBILE_1 = 5;
	public static final String TARGET_APP_PKG_NAME = "com.talvelor.appslocker.TARGET_APP_PKG_NAME";
	public static final String SCROLL_STATE_CHANGED = "com.talvelor.appslocker.pro.SCROLL_STATE_CHANGED";

	public static final String RESTART_LOCK_SERVICE = "com.talvelor.appslocker.pro.RESTART_LOCK_SERVICE";
	public static final String LOCK_SERVICE_STATUS = "com.talvelor.appslocker.pro.pro.LOCK_SERVICE_STATUS";
	public static final String STOP_LOCK_SERVICE = "com.talvelor.appslocker.pro.pro.STOP_LOCK_SERVICE";
	/**
	 * NOTIFICATION_STATUS is a settings key, while STOP_FORGROUND is an action that setDefaults
	 * broadcasts after writing that key false.
	 */
	public static final String NOTIFICATION_STATUS = "com.talvelor.appslocker.pro.pro.NOTIFICATION_STATUS";
	public static final String STOP_FORGROUND = "com.talvelor.appslocker.pro.pro.STOP_FORGROUND";

	/**
	 * The indices run from 1 to 12, with English at 3. LanguageLoader maps each one to a code
	 * below, reads 0 as the recorded system language and -1 as no choice, so a new index needs its
	 * own case there.
	 */
	public static final int ENGLISH_LANG_INDEX = 3;
	public static final int INDONESIAN_LANG_INDEX = 1;
	public static final int GERMAN_LANG_INDEX = 2;
	public static final int SPAIN_LANG_INDEX = 4;
	public static final int HINDI_LANG_INDEX = 5;
	public static final int PORTUGAL_LANG_INDEX = 6;
	public static final int Russian_LANG_INDEX = 7;
	public static final int ARABIC_LANG_INDEX = 8;
	public static final int CHINESE_LANG_INDEX = 9;
	public static final int ITALIAN_LANG_INDEX = 10;
	public static final int FRENCH_LANG_INDEX = 11;
	public static final int JAPANESE_LANG_INDEX = 12;

	/**
	 * These codes are passed to new Locale(...), which lowercases the language, so "EN" and "AR"
	 * give the same locales as "en" and "ar".
	 */
	public static final String ENGLISH_CODE = "EN";
	public static final String INDONESIAN_CODE = "in";
	public static final String GERMAN_CODE = "de";
	public static final String ESPAIN_CODE = "es";
	public static final String HINDI_CODE = "hi";
	public static final String PORTUGAL_CODE = "pt";
	public static final String Russian_CODE = "ru";
	public static final String ARABIC_CODE = "AR";
	public static final String CHINESE_CODE = "zh";
	public static final String ITALIAN_CODE = "it";
	public static final String FRENCH_CODE = "fr";
	public static final String JAPANESE_CODE = "ja";

	/**
	 * A bare key without the package prefix. appsMigrationToDB reads it with default true and sets
	 * it false once the migration has run.
	 */
	public static final String APPS_MIGRATION_TO_DB = "APPS_MIGRATION_TO_DB";
	public static final String LAST_ADD_CLICK = "com.talvelor.appslocker.pro.LAST_ADD_CLICK"
			+ "LAST_ADD_CLICK";
	public static final String KEY = "com.talvelor.appslocker.KEY";
	public static final String RECOVERY_CODE = "com.talvelor.appslocker.RECOVERY_CODE";

	public static final String UNLOCK_CODE_SHOW = "com.talvelor.appslocker.UNLOCK_CODE_SHOW";

	public static final String ACTION_REMOVE_APP_FROM_LOCKED = "com.talvelor.appslocker.ACTION_REMOVE_APP_FROM_LOCKED";
	public static final String ACTION_ADD_APP_TO_LOCKED = "com.talvelor.appslocker.ACTION_ADD_APP_TO_LOCKED";
	public static final String ACTION_APPLICATION_PASSED = "com.talvelor.appslocker.pro.applicationpassedtest";
	public static final String CLOSE_ACTIVITY = "com.talvelor.appslocker.pro.closeActivity";
	/**
	 * A signature permission (declared in the manifest) that the lock receivers ask of each
	 * sender, so no other app can close a lock screen or pass a locked app.
	 */
	public static final String LOCK_BROADCASTS_PERMISSION = "com.talvelor.appslocker.pro.permission.LOCK_BROADCASTS";

	/**
	 * Spans in milliseconds: 60,000, 43,200,000, 86,400,000 and 21,600,000. The products are
	 * computed in int and only then widened to long; these fit, but a span past about 24.8 days
	 * (2^31 - 1 ms) would wrap, so it needs a long factor such as 1000L.
	 */
	public static final long ONE_MINUTE = 1 * 1 * 60 * 1000;
	public static final long Twelve_hours = 1 * 12 * 60 * 60 * 1000;
	public static final long ONE_DAY = 1 * 24 * 60 * 60 * 1000;
	public static final long SIX_Hours = 1 * 6 * 60 * 60 * 1000;

	/**
	 * Name of the preferences file that SharedPreferenceManager opens; renaming it leaves every
	 * stored setting and lock flag behind in the old file.
	 */
	public static final String Settings = "com.talvelor.appslocker.pro.settings";
	public static final String BlockedPackageName = "com.talvelor.appslocker.pro.activities.locked package name";


	public static final String isCommingFromLockPattern = "com.talvelor.appslocker.pro.isCommingFromLockPattern";
	public static final String lockPatternKeyBackWithoutSelectingPattern = "com.talvelor.appslocker.pro.lockPatternKeyBackWithoutSelectingPattern";
	public static final String closeLockAppsPasswordActivity = "com.talvelor.appslocker.pro.closeLockAppsPasswordActivity";
	public static final String locking_pattern = "com.talvelor.appslocker.pro.locking_pattern";
	/**
	 * Holds an index from the list above; LanguageLoader reads it with -1 as the unset value.
	 */
	public static final String SELECTED_LANG = "com.talvelor.appslocker.pro.SELECTED_LANG";
	public static final String SHOULD_REFRESH_APPS = "com.talvelor.appslocker.pro.SHOULD_REFRESH_APPS";

	/**
	 * LanguageLoader takes a non-null value under this key as the sign of an existing user and
	 * switches that user to English when no language is saved.
	 */
	public static final String password = "com.talvelor.appslocker.pro.password";
	public static final String lockServiceState = "com.talvelor.appslocker.pro.settings.lockServiceState";
	public static final String FIRST_TIME_AT_ALL = "com.talvelor.appslocker.pro.FIRST_TIME_AT_ALL"
			+ "FIRST_TIME_AT_ALL";
	public static final String password_hint = "com.talvelor.appslocker.pro.password_hint";
	/**
	 * This is a different string from SHORT_EXIT_PERIODE, so a value stored under one is not found
	 * under the other.
	 */
	public static final String SHORT_EXIT_PERIODE_KEY = "SHORT_EXIT_PERIODE_KEY";
	/**
	 * FIRST_TIME and the FIRST_TIME_ keys that setDefaults reads are one-shot flags: a missing key
	 * reads as true, the step runs and false is stored. Giving one of them a new value makes its
	 * step run again on installs that already ran it.
	 */
	public static final String FIRST_TIME = "com.talvelor.appslocker.pro.FIRST_TIME_1_32";
	public static final String FIRST_TIME_39 = "com.talvelor.appslocker.FIRST_TIME_390";
	public static final String FIRST_TIME_83 = "com.talvelor.appslocker.pro.FIRST_TIME_830";
	public static final String FIRST_TIME_90 = "com.talvelor.appslocker.pro.FIRST_TIME_90";
	public static final String FIRST_TIME_41 = "FIRST_TIME_41 FIRST_TIME_41";
	public static final String FIRST_TIME_66 = "com.talvelor.appslocker.FIRST_TIME_66FIRST_TIME_66";
	public static final String FIRST_TIME_67 = "com.talvelor.appslocker.FIRST_TIME_67FIRST_TIME_67";
	public static final String FIRST_TIME_71 = "com.talvelor.appslocker.FIRST_TIME_67FIRST_TIME_71";
    public static final String FIRST_TIME_86 = "com.talvelor.appslocker.pro.FIRST_TIME_86";
	
	public static final String FRAGMENT_TYPE = "com.talvelor.appslocker.pro.FRAGMENT_TYPE"
			+ "FRAGMENT_TYPE";
	public static final String Locking_mode = "com.talvelor.appslocker.pro.Locking_mode";
	/**
	 * Same string as Intent.ACTION_MAIN, the action of an app's launcher entry point.
	 */
	public static final String MAIN = "android.intent.action.MAIN";
	public static final String SETTINGS_PKG_NAME = "com.android.settings";
	public static final String GOOGLE_PLAY_PKG_NAME = "com.android.vending";
	/**
	 * A component in the package/class form that ComponentName.flattenToString produces and
	 * unflattenFromString parses; here it names the Settings activity for adding a device
	 * administrator.
	 */
	public static final String ADMIN_ADD = "com.android.settings/com.android.settings.DeviceAdminAdd";
	public static final String ADMOB_INTERRESTIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	public static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
	public static final String packageInstaller = "com.android.packageinstaller";
	public static final String EXTRA_PACKAGE_NAME = "com.talvelor.appslocker.pro.extra.package.name";
	public static final String isCallerUnLockActivity = "com.talvelor.appslocker.pro.isCallerUnLockActivity";
}
