/*
 * Shows an About dialog built from a custom layout, filling in the app's version name from the
 * PackageManager, a developer contact line and a library credit. Linkify turns the web addresses
 * and email addresses in those texts into tappable links. The fragment is retained across
 * configuration changes, and its style is set in onCreate, before onCreateDialog builds the
 * dialog.
 */
package com.talvelor.appslocker.activities.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvelor.appslocker.pro.R;

public class AboutDialogFragment extends DialogFragment {
    private TextView versionNo;
    private TextView developer;
    private TextView lockPatternLink;
    private AlertDialog dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining the instance keeps the fragment and its view fields alive across configuration
        // changes such as rotation.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        setStyle(android.support.v4.app.DialogFragment.STYLE_NORMAL, R.style.MyDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_about, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(view).setTitle(R.string.About)
                .setPositiveButton(R.string.ok, null)
                .create();
        versionNo = (TextView) view.findViewById(R.id.version);
        developer = (TextView) view.findViewById(R.id.developer);
        lockPatternLink = (TextView) view.findViewById(R.id.patternTextView);
        try {
            // versionName is read from this app's own package info; if the lookup fails, the trace
            // is printed and the layout's default text stays.
            versionNo.setText(getString(R.string.version_no) + " " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        developer.setText(getText(R.string.developed_by) + " " +
                "\nJane Doe" +
                "\nEmail: jane.doe@mail.example");
        lockPatternLink.setText("android-lockpattern" +
                "\nhttps://code.google.com/p/android-lockpattern//");
        Linkify.addLinks(lockPatternLink, Linkify.WEB_URLS);
        // Only the developer text gets email links, and only the credit text gets web links.
        Linkify.addLinks(developer, Linkify.EMAIL_ADDRESSES);
        dialog.setInverseBackgroundForced(true);
        dialog.show();
        return dialog;
    }
}
