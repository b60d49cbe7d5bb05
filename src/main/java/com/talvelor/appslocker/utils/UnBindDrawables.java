package com.talvelor.appslocker.utils;

import android.view.View;
import android.view.ViewGroup;

public class UnBindDrawables {

    /**
     * Detaches the backgrounds of view and all its children and empties its groups, so that a
     * removed screen can be freed.
     */
    public static void unbindDrawables(View view) {
        if (view.getBackground() != null)
            view.getBackground().setCallback(null);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                unbindDrawables(group.getChildAt(i));
            group.removeAllViews();
        }
    }
}
