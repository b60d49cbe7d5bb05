/*
 * Checks whether LockAccessibilityService appears in the system's colon-separated list of enabled
 * accessibility services, by parsing each entry into a component name.
 */
package com.talvelor.appslocker.utils;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.talvelor.appslocker.service.LockAccessibilityService;

public class AccessibilitySettings {

    /**
     * True when the app's accessibility service is among the enabled ones.
     */
    public static boolean isAccessibilitySettingsOn(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // A missing setting counts as not enabled.
        if (enabled == null)
            return false;
        ComponentName service = new ComponentName(context, LockAccessibilityService.class);
        for (String name : enabled.split(":")) {
            // An unparsable entry gives null, and equals(null) is false, so such entries are
            // skipped.
            if (service.equals(ComponentName.unflattenFromString(name)))
                return true;
        }
        return false;
    }
}
