/*
 * Serializable value object describing one installed app: its id, package name, display label and
 * lock flag, with plain getters and setters.
 */
package com.talvelor.appslocker.model;

import java.io.Serializable;

public class AppInfo implements Serializable {
    private int appID;

	private String packageName;
    private String appName;
    private boolean locked;

    public AppInfo() {
    }

    public AppInfo(int appID, String packageName, String appName, boolean locked) {
        this.packageName = packageName;
        this.appName = appName;
        this.locked = locked;
        setAppID(appID);
    }

    public int getAppID() {
        return appID;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    
    @Override
    public String toString() {
    	// Returning the name makes any adapter or view that renders toString show the app label.
    	return appName;
    }
}
