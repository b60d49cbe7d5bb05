/*
 * Shows a frequently asked questions dialog from a fixed layout, with a single OK button that just
 * closes it; the fragment is retained across configuration changes, and the dialog is forced to an
 * inverse background.
 */
package com.talvelor.appslocker.activities.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.talvelor.appslocker.pro.R;

public class FAQDialog extends DialogFragment {
    AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.faq_dialog, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(view).setTitle(R.string.FAQ)
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.setInverseBackgroundForced(true);
        dialog.show();
        return dialog;
    }
}
