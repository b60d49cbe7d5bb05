/*
 * Removes one package from the handler's temporary allow table once its posted delay expires.
 */
package com.talvelor.appslocker.controller;

class RemoveFromTempRunnable implements Runnable {
	private String mPackageName;
	
	public RemoveFromTempRunnable(String packageName){
		mPackageName=packageName;
	}
	@Override
	public void run() {
		ActivityStartingHandler.tempAllowedPackages.remove(mPackageName);
	}}
