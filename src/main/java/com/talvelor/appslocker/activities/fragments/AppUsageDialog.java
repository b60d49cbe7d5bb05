/*
 * Asks the user to grant usage access. OK closes the dialog and opens the system usage access
 * settings, while Cancel only closes it. The back key and touches outside cannot cancel the
 * dialog, so a button must be chosen, and the fragment is retained across configuration changes.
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

public class AppUsageDialog extends DialogFragment {
    AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.app_usage_dialog, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(view).setTitle(R.string.permission_request)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            // If no activity can handle the usage access settings action, the
                            // exception is swallowed and the dialog simply closes.
                            startActivity(new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS));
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
