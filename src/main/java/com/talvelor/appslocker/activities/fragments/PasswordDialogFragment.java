/*
 * Shows a dialog with password, repeat-password and hint fields and saves the new password to
 * shared preferences once it passes validation. onCreateDialog inflates the layout, builds the
 * AlertDialog and looks up the three fields and the preference manager. When the dialog is shown,
 * its buttons get their own click listeners, so a failed check only raises an alert and the dialog
 * stays open. handlePositiveClick reads the fields, validates them in order and stores the
 * password and an optional hint. It depends on state set in onCreateDialog.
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

public class PasswordDialogFragment extends DialogFragment {

    /**
     * Password field
     */
    private EditText                password;
    /**
     * Re Password field
     */
    private EditText                re_password;
    /**
     * Hint field
     */
    private EditText                hint;
    /**
     * Alert dialog
     */
    AlertDialog                     answerDialog;
    /**
     * Shared pref object
     */
    private SharedPreferenceManager sharedPreferenceManager;

    /**
     * Handle submit button
     */
    final void handlePositiveClick() {
        String password_new = password.getText().toString() == null ? "" : password.getText().toString();
        String password_re = re_password.getText().toString() == null ? "" : re_password.getText().toString();
        String password_hint = hint.getText().toString() == null ? "" : hint.getText().toString();

        // Fewer than 4 characters is rejected first: "abc" (length 3) shows the invalid-password
        // alert and nothing else is checked.
        if (password_new.length() < 4) {
            ShowDialog.createAlert(getActivity(), getActivity().getText(R.string.enter_valid_pass).toString());
        } else if (password_re.toString().length() <= 0) {
            // An empty repeat field gets its own message before the two entries are compared.
            ShowDialog.createAlert(getActivity(), getActivity().getText(R.string.re_enter_pass).toString());
        } else {
            if (password_new.equals(password_re)) {
                // The password is written before the confirmation alert and the dismiss.
                sharedPreferenceManager.putString(Constants.password, password_new);
                ShowDialog.createAlert(getActivity(), getActivity().getText(R.string.pass_saved).toString());
                answerDialog.dismiss();
                // The hint is stored only when non-empty, so leaving it blank keeps any hint saved
                // earlier.
                if (password_hint.length() > 0) {
                    sharedPreferenceManager.putString(Constants.password_hint, password_hint);
                }
            } else {
                // On a mismatch nothing is saved and the dialog stays open so the user can correct
                // either field.
                ShowDialog.createAlert(getActivity(), getActivity().getText(R.string.pass_not_identical).toString());
            }

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.password_layout, null);

        // Null button listeners are passed here and replaced in the show listener; the builder's
        // default handling would close the dialog on any click, even after a failed check.
        answerDialog = new AlertDialog.Builder(getActivity()).setView(view).setTitle(R.string.change_pass)
                .setPositiveButton(R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create();

        answerDialog.setTitle(R.string.change_pass);
        // Must be set before any positive click, since handlePositiveClick writes through this
        // manager.
        sharedPreferenceManager = SharedPreferenceManager.getInstance(getActivity());

        password = (EditText) view.findViewById(R.id.password_editfield);
        re_password = (EditText) view.findViewById(R.id.re_password);
        hint = (EditText) view.findViewById(R.id.hint_password);
        // Set listener for positive button
        answerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // getButton is called inside onShow because the dialog's buttons are looked up
                // only once it is shown.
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
        // Showing the dialog fires the OnShowListener above, which wires both buttons.
        answerDialog.show();
        return answerDialog;
    }
}
