package com.talvelor.appslocker.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * Where the device has no usage-access screen, tells the lock service which app came to the front.
 */
public class LockAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                && event.getPackageName() != null)
            LockService.appInFront(event.getPackageName().toString());
    }

    @Override
    public void onInterrupt() {
    }
}
