/*
 * Asks the user for an answer and, if it matches either the stored EMAIL value or the stored
 * DEFAULT_ANSWER, opens PasswordDialogFragment so a new password can be set. onCreateDialog reads
 * the default answer, inflates the layout and builds the dialog. Its buttons are wired when the
 * dialog is shown, so a wrong answer raises an alert and leaves the dialog open. A correct answer
 * shows the password dialog and dismisses this one.
 */
package com.talvelor.appslocker.activities.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvelor.appslocker.activities.settings.ShowDialog;
import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;

public class ResetPasswordDialogFragment extends DialogFragment {
    /**
     * Answer field
     */
    private EditText answer1;
    /**
     * Alert dialog
     */
    AlertDialog      answerDialog;
    /**
     * Default answer
     */
    private String   defaultAnswer;

    /**
     * Handle submit button
     */
    final void handlePositiveClick() {
        // Either stored value is accepted, ignoring case. When no EMAIL is stored, the fallback
        // "Open Sesame" is used, so typing "open sesame" passes.
        if (!answer1.getText().toString().toLowerCase()
                .equalsIgnoreCase(SharedPreferenceManager.getInstance(getActivity()).getString(Constants.EMAIL, "Open Sesame").toLowerCase())
                && !defaultAnswer.toLowerCase().equalsIgnoreCase(answer1.getText().toString().toLowerCase())) {
            ShowDialog.createAlert(getActivity(), getActivity().getText(R.string.email_not_correct) + "");
        } else {
            // The password dialog is shown through the support fragment manager under the tag
            // "passwordDialog" before this dialog is dismissed.
            new PasswordDialogFragment().show(getActivity().getSupportFragmentManager(), "passwordDialog");
            answerDialog.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Read once per dialog creation, so a change to DEFAULT_ANSWER is seen only after the
        // dialog is rebuilt.
        defaultAnswer = SharedPreferenceManager.getInstance(getActivity()).getString(Constants.DEFAULT_ANSWER);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.answer_sec_layout, null);
        // Null listeners are given here and replaced in onShow, so a wrong answer does not close
        // the dialog.
        answerDialog = new AlertDialog.Builder(getActivity()).setView(view).setTitle(R.string.email)
                .setPositiveButton(R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create();

        answerDialog.setView(view);
        answerDialog.setTitle(R.string.email);
        answer1 = (EditText) view.findViewById(R.id.question1Answer);

        // Set listener for positive button
        answerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button b = answerDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handlePositiveClick();
                    }
                });

                // Set listener for negative button
                Button b2 = answerDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                b2.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismiss  dialog if negative button clicked
                        answerDialog.dismiss();
                    }
                });
            }
        });
        answerDialog.show();
        return answerDialog;
    }
}
