/*
 * Callbacks through which activity starts, unlocks, screen-on and settings changes reach the lock
 * controller.
 */
package com.talvelor.appslocker.controller;

import android.content.Context;

public interface ActivityStartingListener {
	void unRegisterReceiver(Context context);
	
	void appPassed(String packageName);
	
	void onActivityStarting(String packageName );
	
	void screenOn();

	void settingsChanged();
}
