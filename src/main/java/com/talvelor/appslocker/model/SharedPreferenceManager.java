/*
 * Keeps one shared instance whose SharedPreferences and editor come from the first Context given
 * to getInstance; nullIsntance drops the instance, so the next call opens the file again. Lock
 * flags, the ';'-joined application list and the settings all go through that one editor, and each
 * put commits at once. setDefaults runs one-shot setup steps, and the two migrations move the old
 * list out of the default preferences.
 */
package com.talvelor.appslocker.model;

import static com.talvelor.appslocker.model.Constants.*;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.talvelor.appslocker.utils.RecoveryCodeGenerator;

/**
 * Wraps the "com.talvelor.appslocker.pro.settings" file. Lock state lives in the same file, keyed by
 * bare package name, so a package name equal to a settings key would share its entry.
 */
public class SharedPreferenceManager {

	/**
	 * Set together with editor by init. Both stay null on an instance built by the private
	 * constructor until initSharedPreferenceManager runs, and every getter and put dereferences
	 * them.
	 */
	private SharedPreferences prefrence;
	private SharedPreferenceManager() {
	}

	public SharedPreferenceManager(Context context) {
		super();
		initSharedPreferenceManager(context);
	}

	public static SharedPreferenceManager instance;
	private SharedPreferences.Editor editor;
	private String preferenceString = Settings;
	private String appsPreferenceString = "application_list";
	private String[] mApplicationList;

	/**
	 * initSharedPreferenceManager runs on every call but opens the file only while prefrence is
	 * null, so the Context passed first supplies the handle that all later callers share.
	 */
	public static SharedPreferenceManager getInstance(Context context) {
		if (instance == null) {
			instance = new SharedPreferenceManager();
		}
		instance.initSharedPreferenceManager(context);
		return instance;
	}

	private void init(Context context) {
		prefrence = context.getSharedPreferences(preferenceString,
				Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
		editor = prefrence.edit();
		context.getSharedPreferences(
				"com.talvelor.appslocker.settings",
				Context.MODE_PRIVATE);

		Log.w("", "");
	}

	public static void nullIsntance() {
		instance = null;
	}

	/**
	 * The flag is stored under the bare package name. unLockApplication writes false rather than
	 * removing the key, and getIsAppLicationLocked also reads a missing key as false.
	 */
	public void addApplicationToLocked(String packageName) {
		editor.putBoolean(packageName, true);
		editor.commit();
	}

	@SuppressWarnings("deprecation")
	public void appsMigration(Context context) {

		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();

		try {
			// An empty stored value still splits into one empty element, so the branch runs. "a;b"
			// gives [a, b], which is saved here as "a;b;" before the old entry is blanked.
			String[] apps = pref.getString(appsPreferenceString, "").split(";");

			if (apps != null && apps.length > 0) {
				saveApplicationList(apps);
				editor.putString(appsPreferenceString, "").commit();
			}
		} catch (Exception e) {
		}
		// Set after the try, so the migration is not repeated even when a step in it throws.
		putBoolean(FIRST_TIME_39, false);
	}

	public void appsMigrationToDB(Context context) {
		// Reads true while the key is absent; the flag is cleared after the try, so this runs once
		// even if a step inside throws.
		if (getBoolean(APPS_MIGRATION_TO_DB, true)) {
			SharedPreferences pref = PreferenceManager
					.getDefaultSharedPreferences(context);
			try {
				String[] apps = pref.getString(appsPreferenceString, "").split(
						";");
				if (apps != null && apps.length > 0) {
					for (String app : apps) {
						addApplicationToLocked(app);
					}
				}
				new ApplicationsLoader(context).forceLoad();
				saveApplicationList(apps);

			} catch (Exception e) {
			}
			putBoolean(APPS_MIGRATION_TO_DB, false);
		}
	}

	public String[] getApplicationList() {
		// String.split drops trailing empty strings, so the "a;b;" written by saveApplicationList
		// reads back as [a, b].
		mApplicationList = prefrence.getString(appsPreferenceString, "").split(
				";");
		return mApplicationList;
	}

	public boolean getBoolean(String key) {
		return prefrence.getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return prefrence.getBoolean(key, defaultValue);
	}

	public int getInt(String key) {
		return prefrence.getInt(key, 0);
	}

	public int getInt(String key, int defaultValue) {
		return prefrence.getInt(key, defaultValue);
	}

	public boolean getIsAppLicationLocked(String packageName) {
		return prefrence.getBoolean(packageName, false);
	}

	public long getLong(String key) {
		return prefrence.getLong(key, 0l);
	}
	public long getLong(String key, long defaultValue) {
		return prefrence.getLong(key, defaultValue);
	}

	public SharedPreferences getPrefrence() {
		return prefrence;
	}

	public synchronized String getString(String key) {
		return prefrence.getString(key, null);
	}

	public String getString(String key, String defaultValue) {
		return prefrence.getString(key, defaultValue);
	}

	public void initSharedPreferenceManager(Context context) {
		if (prefrence == null) {
			init(context);
		}
	}

	public void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	public void putInt(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}

	public void putLong(String key, long value) {
		editor.putLong(key, value).commit();
	}

	public void putString(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public void removeString(String key) {
		editor.remove(key).commit();
	}

	public void saveApplicationList(String[] applicationList) {
		mApplicationList = applicationList;
		String applications = "";
		for (int i = 0; i < mApplicationList.length; i++) {
			// Each entry gets a trailing ';', so [a, b] becomes "a;b;".
			applications = applications + mApplicationList[i] + ";";
		}
		editor.putString(appsPreferenceString, applications).commit();
	}

	public void setDefaults(Context context) {

		// Each block below reads its flag with default true and runs only while the key is absent,
		// so on a fresh install every block runs, in this order.
		if (getBoolean(FIRST_TIME, true)) {

			putBoolean(FIRST_TIME, false);
			// first run: set the default answer to "Open Sesame"
			putString(DEFAULT_ANSWER, "Open Sesame");

			/**
			 * if short exit isn't enabled, enable it with the default period
			 */
			if (!getBoolean(SHORT_EXIT_ENABLED)) {
				putBoolean(SHORT_EXIT_ENABLED, true);
				putLong(SHORT_EXIT_PERIODE, DEFAULT_TIMEOUT);
			}
		}

		if (getBoolean(FIRST_TIME_39, true))
			appsMigration(context);
		if (getBoolean(FIRST_TIME_AT_ALL, true))
			putBoolean(FIRST_TIME_AT_ALL, false);
		// RecoveryCodeGenerator clears FIRST_TIME_67, so the code is generated once.
		if (getBoolean(FIRST_TIME_67, true))
			RecoveryCodeGenerator.generateCode(context);
		if (getBoolean(FIRST_TIME_71, true)) {
			putBoolean(FIRST_TIME_71, false);
			// On a fresh install the FIRST_TIME_90 block below overwrites this with false, so
			// NOTIFICATION_STATUS ends up false.
			getInstance(context).putBoolean(NOTIFICATION_STATUS, true);
		}
		if (getBoolean(FIRST_TIME_83, true)) {

			putBoolean(FIRST_TIME_83, false);
			putBoolean(USE_SYSTEM_WALLPAPER, false);
			// Sent after the synchronous commit, so a receiver that reads the file already finds
			// USE_SYSTEM_WALLPAPER false.
			context.sendBroadcast(new Intent(SETTINGS_CHANGED));
		}
		if (getBoolean(FIRST_TIME_90, true)) {
			putBoolean(FIRST_TIME_90, false);
			getInstance(context).putBoolean(NOTIFICATION_STATUS, false);
			context.sendBroadcast(new Intent(STOP_FORGROUND));
		}
	}

	public void unLockApplication(String packageName) {
		editor.putBoolean(packageName, false);
		editor.commit();
	}
}
