/*
 * Tracks which package is in the foreground and decides, on each reported activity start, whether
 * to launch a lock screen service, close a showing lock screen, or let the app run.
 * onActivityStarting is the entry point. It compares the new package with the last running
 * package, the last unlocked package and the locked set loaded from the content provider, then
 * calls blockActivity or checkNonLockedApp. appPassed and screenOn reset that state from outside.
 * A static table with delayed removals lets a just-unlocked app be reopened without a lock during
 * the configured short exit period.
 */
package com.talvelor.appslocker.controller;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

import com.talvelor.appslocker.activities.lock.BaseLockScreenService;
import com.talvelor.appslocker.activities.lock.LockScreenPatternService;
import com.talvelor.appslocker.activities.lock.LockScreenService;
import com.talvelor.appslocker.model.AppsContentProvider;
import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.SharedPreferenceManager;

import java.util.Hashtable;

/**
 * <p>Decides on each activity start whether the lock screen for a locked
 * application has to be shown or closed.
 * </p>
 */
public class ActivityStartingHandler implements ActivityStartingListener {
	/**
	 * Locked packages from rows with status 1, stored as package-to-package so that
	 * Hashtable.contains, which checks values, matches package names.
	 */
	private Hashtable appsList;
	/**
	 * Packages allowed without unlocking, each mapped to the RemoveFromTempRunnable scheduled to
	 * drop it; static so that runnable can reach it.
	 */
	static Hashtable tempAllowedPackages = new Hashtable();
	private Context mContext;
	private static Handler handler = new Handler();
	/**
	 * Time in ms of the previous blockActivity call made while no lock screen was showing; static,
	 * so it is shared by all instances.
	 */
	public static long lastCalled = 0;
	/**
	 * The sentinels INITIAL, NONE and SCREEN_ON never equal a real package name, so the next
	 * locked start is treated as a new one.
	 */
	private String lastRunning = "INITIAL";// general last running and not
											// checked
	private String lastLocked = "INITIAL";

	/**
	 * Short exit period in ms, read from preferences; a value of 0 or less disables temporary
	 * allowance.
	 */
	private long timeout = 0;

	long diff = 0;
	long lastPassed = 0;

	public ActivityStartingHandler(Context context) {
		mContext = context;
		appsList = new Hashtable();
		loadSettings();
	}

	private synchronized void blockActivity(String packageName) {
		// While a lock screen is already up, only the package is recorded, so no second service is
		// started.
		if (BaseLockScreenService.lockServiceScreenOn) {
			setLastRunningPackage(packageName);
		} else {
			diff = 0;
			if (lastCalled == 0) {
				lastCalled = System.currentTimeMillis();
			} else {
				// lastCalled is updated even for ignored calls, so a steady burst spaced 500 ms or
				// less apart is ignored throughout. Example: calls at 1000 and 1300 give diff 300,
				// so the second call only records the package.
				diff = System.currentTimeMillis() - lastCalled;
				lastCalled = System.currentTimeMillis();
				// ignore calls that come in too quickly after the previous one
				if (diff <= 500) {
					setLastRunningPackage(packageName);
					return;
				}
			}
			// Skips the lock when the package is both the last running and the last unlocked one,
			// meaning the user already passed it.
			if (!getLastRunningPackage().equalsIgnoreCase(packageName)
					|| !getLastLocked().equalsIgnoreCase(packageName)) {
				String mode = null;
				try {
					mode = SharedPreferenceManager.getInstance(mContext).getString(Constants.Locking_mode,
							"0");
				} catch (Exception e) {
				}
				// Mode "0", a missing value or unreadable preferences fall through to the plain
				// lock screen; any other value uses the stored pattern.
				if (mode != null && !mode.equals("0")) {
					String viewPattern = SharedPreferenceManager
							.getInstance(mContext).getString(
									Constants.locking_pattern, "");
					// The stored pattern is handed over as a char array for the pattern service to
					// compare against.
					char[] cpattern = new char[viewPattern.length()];
					for (int i = 0; i < cpattern.length; i++) {
						cpattern[i] = viewPattern.charAt(i);
					}
					Intent intent = new Intent(
							LockScreenPatternService.ACTION_COMPARE_PATTERN,
							null, mContext, LockScreenPatternService.class);
					intent.putExtra(LockScreenPatternService.EXTRA_PATTERN,
							cpattern);
					intent.putExtra(
							LockScreenPatternService.SHOULD_BACK_FOR_HOME, true);
					intent.putExtra(
							Constants.BlockedPackageName,
							packageName);
					mContext.startService(intent);
					// Set right after starting the service so that later starts only update
					// lastRunning until the lock screen closes or the app is passed.
					BaseLockScreenService.lockServiceScreenOn = true;
					setLastRunningPackage(packageName);
				} else {
					Intent lockScreenInitService = new Intent(mContext,
							LockScreenService.class);
					lockScreenInitService
							.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					lockScreenInitService.putExtra(
							Constants.BlockedPackageName,
							packageName);
					mContext.startService(lockScreenInitService);
					BaseLockScreenService.lockServiceScreenOn = true;
					setLastRunningPackage(packageName);
				}
			}
		}
	}

	private void checkNonLockedApp(String packageName) {
		if (BaseLockScreenService.lockServiceScreenOn) {
			// Closes only when the new package is not locked; the NONE sentinels make the next
			// locked start trigger a lock again.
			if (!appsList.contains(packageName)) {
				Intent intent = new Intent(
						Constants.CLOSE_LOCK_SCREEN);
				mContext.sendBroadcast(intent);
				setLastRunningPackage("NONE");
				setLastLocked("NONE");
				BaseLockScreenService.lockServiceScreenOn = false;
			}
		}
	}

	@Override
	public void unRegisterReceiver(Context context) {
	}

	private String getLastLocked() {
		return lastLocked;
	}

	private String getLastRunningPackage() {
		return lastRunning;
	}

	synchronized private void loadSettings() {
		appsList.clear();
		try {
			String[] projection = new String[] { "_id", "package_name",
					"display_name", "status" };
			Cursor cursor = mContext.getContentResolver().query(
					AppsContentProvider.CONTENT_URI, projection,
					"status=" + 1, null, "display_name");
			String packageName;
			// For an empty result the loop body never runs, leaving appsList empty.
			cursor.moveToFirst();
			while (cursor.getPosition() < cursor.getCount()) {
				packageName = cursor.getString(1);
				appsList.put(packageName, packageName);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e2) {
			try{
				e2.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
				 String[] projection = new String[] { "_id", "package_name",
							"display_name", "status" };
					Cursor cursor = mContext.getContentResolver().query(
							AppsContentProvider.CONTENT_URI, projection,
							"status=" + 1, null, "display_name");
					String packageName;
					cursor.moveToFirst();
					while (cursor.getPosition() < cursor.getCount()) {
						packageName = cursor.getString(1);
						appsList.put(packageName, packageName);
						cursor.moveToNext();
					}
			}
		}
		// Read after the query block, so the timeout is refreshed even when the query throws.
		timeout = SharedPreferenceManager.getInstance(
				mContext).getLong(
				Constants.SHORT_EXIT_PERIODE, Constants.DEFAULT_TIMEOUT);
	}

	private void setLastLocked(String packageName) {
		lastLocked = packageName;
	}

	private void setLastRunningPackage(String packageName) {
		lastRunning = packageName;
	}

	@Override
	public void appPassed(String packageName) {
		// Recording the passed package as both last locked and last running lets its further
		// starts through.
		setLastLocked(packageName);
		setLastRunningPackage(packageName);
		BaseLockScreenService.lockServiceScreenOn = false;
	}

	@Override
	public synchronized void onActivityStarting(String packageName) {
		// Starts of this app itself never lock or close anything.
		if (packageName.equals(mContext.getPackageName())) {
			setLastRunningPackage(packageName);
		} else {
			if (timeout > 0) {
				// leaving an unlocked app: keep it allowed for the short exit period
				if (getLastRunningPackage()
						.equalsIgnoreCase(getLastLocked()) && appsList.contains(getLastLocked())) {
					// Cancelling the pending runnable first restarts the period from this exit
					// instead of keeping the earlier deadline.
					if (tempAllowedPackages.containsKey(getLastLocked())){
						handler.removeCallbacks((RemoveFromTempRunnable) tempAllowedPackages
								.get(getLastLocked()));
					}
					RemoveFromTempRunnable removerunnable = new RemoveFromTempRunnable(
							getLastLocked());
					tempAllowedPackages.put(getLastLocked(), removerunnable);
					// Example: with timeout 5000 the app stays in the table until 5 s after this
					// exit, when the runnable removes it.
					handler.postDelayed(removerunnable, timeout);
					setLastRunningPackage(packageName);
					checkNonLockedApp(packageName);
					return;
				}else if(tempAllowedPackages.containsKey(packageName)){
					setLastRunningPackage(packageName);
					checkNonLockedApp(packageName);
					return;
				}
			}
			// Same package again: it is locked only if it is in the locked set and was not the one
			// last passed.
			if (packageName.equals(getLastRunningPackage())) {
				if (getLastLocked() == null
						|| getLastLocked().equalsIgnoreCase(packageName)
						|| !appsList.contains(packageName))
				{
					setLastRunningPackage(packageName);
					checkNonLockedApp(packageName);
				} else {
					blockActivity(packageName);
				}
			} else {
				// New package: it is locked if it is in the locked set; otherwise it is recorded
				// and any showing lock screen is closed.
				if (appsList.contains(packageName)) {
					blockActivity(packageName);
				} else {
					setLastRunningPackage(packageName);
					checkNonLockedApp(packageName);
				}
			}
		}
	}

	@Override
	public void screenOn() {
		// The sentinels make the next locked start differ from both fields, so that app is locked
		// again after the screen turns on.
		setLastLocked("SCREEN_ON");
		setLastRunningPackage("SCREEN_ON");

	}

	@Override
	public void settingsChanged() {
		// Reloads the locked set and the timeout.
		loadSettings();
	}
}
