/*
 * Asks the user to grant accessibility access. OK closes the dialog and opens the system
 * accessibility settings screen, while Cancel only closes it. Back presses and touches outside the
 * dialog are disabled, so the user must choose one of the two buttons.
 */
package com.talvelor.appslocker.activities.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.talvelor.appslocker.pro.R;

public class AccessibilityAllowDialog extends DialogFragment {
    AlertDialog dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.accessibility_dialog, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(view).setTitle(R.string.permission_request)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Here dialog is the clicked DialogInterface parameter, not the field of
                        // the same name.
                        dialog.dismiss();
                        // When no activity handles this settings action, the
                        // ActivityNotFoundException is caught, and the tap only closes the dialog.
                        try {
                            Intent i = new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
