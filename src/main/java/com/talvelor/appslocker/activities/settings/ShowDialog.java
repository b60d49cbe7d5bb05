package com.talvelor.appslocker.activities.settings;

import android.app.AlertDialog;
import android.content.Context;

import com.talvelor.appslocker.pro.R;

public class ShowDialog {

    /**
     * Shows message in an alert that the OK button closes.
     */
    public static void createAlert(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.ok, null).show();
    }
}
