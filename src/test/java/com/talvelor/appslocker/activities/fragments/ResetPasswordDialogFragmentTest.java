/*
 * Checks the answer step of the reset-password dialog. answer starts a fresh SettingsActivity on
 * each call, shows the dialog under the tag resetDialog, types into the first answer field and
 * presses the positive button, returning the dialog so a test can see whether it closed. A correct
 * answer leaves a passwordDialog fragment; a wrong one shows an alert with email_not_correct and
 * leaves none.
 */
package com.talvelor.appslocker.activities.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.talvelor.appslocker.AppTestBase;
import com.talvelor.appslocker.activities.settings.SettingsActivity;
import com.talvelor.appslocker.pro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ResetPasswordDialogFragmentTest extends AppTestBase {

    /**
     * Replaced on every answer call, so after a second call the fragment checks look at the newest
     * activity only.
     */
    private SettingsActivity activity;

    private AlertDialog answer(String text) {
        activity = start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        new ResetPasswordDialogFragment().show(activity.getSupportFragmentManager(), "resetDialog");
        idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("resetDialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.question1Answer)).setText(text);
        // The looper is idled afterwards so any dialog the button shows is already added when the
        // test looks for it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void theDefaultAnswerLeadsToANewPasswordAndAnotherIsRefused() {
        // setDefaults supplies the default answer that "open sesame" matches.
        prefs.setDefaults(app);
        AlertDialog dialog = answer("open sesame");
        assertFalse(dialog.isShowing());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("passwordDialog"));

        answer("Abracadabra");
        assertEquals(activity.getString(R.string.email_not_correct),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The wrong answer was given in a new activity, so the passwordDialog from the first call
        // is not found there.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("passwordDialog"));
    }

    @Test
    public void theSavedAnswerLeadsToANewPassword() {
        prefs.setDefaults(app);
        // The stored answer is lower case and the typed one capitalised, so "Blue" matching "blue"
        // shows the comparison ignores case.
        prefs.putString("com.talvelor.appslocker.pro.EMAILEMAILEMAILEMAIL", "blue");
        answer("Blue");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("passwordDialog"));
    }
}
