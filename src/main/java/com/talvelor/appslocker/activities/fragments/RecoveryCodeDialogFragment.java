/*
 * Shows the stored recovery code in a dialog and offers to send it through a share chooser.
 * onCreate keeps the fragment instance across activity recreation. onCreateDialog reads the
 * integer code, formats it with the app name into the message and builds the dialog. When the
 * dialog is shown, Send and Cancel get their own listeners. Send calls handlePositiveClick, which
 * builds a plain-text ACTION_SEND intent and launches a chooser. Both buttons set UNLOCK_CODE_SHOW
 * to true and dismiss the dialog.
 */
package com.talvelor.appslocker.activities.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;

public class RecoveryCodeDialogFragment extends DialogFragment {
    /**
     * Textview to show the recovery message.
     */
    private TextView             messageTextView;
    /**
     * Alert dialog
     */
    AlertDialog                  dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With a retained instance, the fragment object and its dialog field survive a
        // configuration change instead of being rebuilt.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_recovery_dialog, null);
        // Declared final so the Send listener can capture it and pass the same code to the share
        // message.
        final int recoverCode = SharedPreferenceManager.getInstance(getActivity()).getInt(Constants.RECOVERY_CODE);

        // The format arguments are the code, then the app name.
        String messageString = getResources().getString(R.string.recovery_dlgmsg, recoverCode,
                getResources().getString(R.string.app_name));
        dialog = new AlertDialog.Builder(getActivity()).setView(view).setTitle(R.string.recovery_tit)
                .setPositiveButton(R.string.send, null).setTitle(R.string.recovery_tit)
                .setNegativeButton(R.string.cancel, null).create();
        messageTextView = (TextView) view.findViewById(R.id.recovery_message);
        messageTextView.setText(messageString);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The button is fetched in onShow because it is looked up only after the dialog is
                // shown; its listener replaces the null one given to the builder.
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handlePositiveClick(recoverCode);
                    }
                });
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Cancel also sets UNLOCK_CODE_SHOW, so dismissing without sending is
                        // recorded the same way as sending.
                        SharedPreferenceManager.getInstance(getActivity()).putBoolean(Constants.UNLOCK_CODE_SHOW, true);
                    }
                });
            }
        });
        dialog.setInverseBackgroundForced(true);
        dialog.show();
        return dialog;
    }

    /**
     * Handle submit button
     */
    final void handlePositiveClick(int recoverCode) {
        Intent shareRecoverCode = new Intent(Intent.ACTION_SEND);
        shareRecoverCode.setType("text/plain");

        // The format arguments are the app name twice, then the code.
        shareRecoverCode.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.recovery_intent_message,
                getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), recoverCode));
        shareRecoverCode.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " "
                + getResources().getString(R.string.recovery_tit));
        // The chooser lets the user pick the receiving app and is started from the host activity.
        getActivity().startActivity(
                Intent.createChooser(shareRecoverCode,
                        getResources().getString(R.string.recovery_intent_tit)));
        // The flag is set as soon as the chooser is launched, whether or not the user completes
        // the share.
        SharedPreferenceManager.getInstance(getActivity()).putBoolean(Constants.UNLOCK_CODE_SHOW, true);
        dialog.dismiss();

    }
}
