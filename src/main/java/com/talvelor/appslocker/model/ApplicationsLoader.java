/*
 * Rebuilds the provider's apps table from the installed packages on a background thread, then
 * announces completion on the EventBus. All existing rows are deleted first. Each launchable
 * package other than this app is then inserted with its label and a lock status read from
 * SharedPreferenceManager.
 */
package com.talvelor.appslocker.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.AsyncTaskLoader;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
	 * 
	 * <p>
	 * Loads the installed application list into the content provider in the background.
	 * </p>
	 * 
	 */
	 public class ApplicationsLoader extends AsyncTaskLoader {

		public ApplicationsLoader(Context context) {
			super(context);
		}

		public ApplicationsLoader(Context context, boolean lock) {
			super(context);
		}

		private void insert(Context context) {
			final PackageManager pm = getContext().getPackageManager();
			List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
			context.getContentResolver().delete(
					AppsContentProvider.CONTENT_URI, null, null);
			for (PackageInfo info : packageInfoList) {
				ContentValues cv = new ContentValues();
				// Packages without a launch intent are skipped, except the one PackageInstaller
				// names, which is still listed.
				if (pm.getLaunchIntentForPackage(info.packageName) == null) {
					if (!info.packageName
							.equalsIgnoreCase(PackageInstaller
									.getPackageInstaller())) {
						cv.put("package_name", info.packageName);
						continue;
					}
				}
				if (info.packageName.equalsIgnoreCase(context
						.getPackageName())) {
					continue;
				}
				cv.put("package_name", info.packageName);

				boolean islocked = SharedPreferenceManager.getInstance(
						context).getIsAppLicationLocked(info.packageName);
				// Status 1 marks a locked app; the lock controller loads exactly those rows.
				cv.put("status", islocked ? 1 : 0);
				cv.put("display_name", info.applicationInfo.loadLabel(pm) + "");
				context.getContentResolver().insert(
						AppsContentProvider.CONTENT_URI, cv);
			}
		}

		@Override
		public Void loadInBackground() {
			try {
				// Failures are swallowed, and LOADING_DONE is posted either way.
				insert(getContext());
			} catch (Exception e) {
			}
			EventBus.getDefault().post(
					new Event(Constants.LOADING_DONE));
			return null;
		}
	}
