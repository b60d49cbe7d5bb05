/*
 * Shows a numeric PIN keypad as a lock-screen service overlay and opens the locked app when the
 * entry matches. onStartCommand records the locked package, and show() inflates the keypad, finds
 * the entry field and loads the saved password. Keypad clicks build the entry one digit at a time;
 * OK checks it through testPassword and verifyPassword. On a mismatch a toast appears and the
 * entry is cleared.
 */
package com.talvelor.appslocker.activities.lock;

import android.app.Service;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;

public class LockScreenService extends BaseLockScreenService implements View.OnClickListener {



    private void init() {
        passText = SharedPreferenceManager.getInstance(getApplicationContext()).
                getString(Constants.password);

        // With no saved password, passText falls back to a built-in default string.
        if (passText == null) {
            passText = "123";
        }
    }



    private void open() {
        openLockedAPP();
    }

    protected TextView password;

    @Override
    public void onClick(View v) {

        // Each digit button appends one character to the shown text, e.g. pressing 4, 0, 7 gives
        // "407"; the shown text is the only store of the entry.
        switch (v.getId()) {
            case R.id.but1:
                password.setText(password.getText().toString() + "1");
                break;
            case R.id.but2:
                password.setText(password.getText().toString() + "2");
                break;
            case R.id.but3:
                password.setText(password.getText().toString() + "3");
                break;
            case R.id.but4:
                password.setText(password.getText().toString() + "4");
                break;
            case R.id.but5:
                password.setText(password.getText().toString() + "5");
                break;
            case R.id.but6:
                password.setText(password.getText().toString() + "6");
                break;
            case R.id.but7:
                password.setText(password.getText().toString() + "7");
                break;
            case R.id.but8:
                password.setText(password.getText().toString() + "8");
                break;
            case R.id.but9:
                password.setText(password.getText().toString() + "9");
                break;
            case R.id.clear:
                if (password.getText().toString().length() > 0) {
                    password.setText("");
                }
                break;
            case R.id.zero:
                password.setText(password.getText().toString() + "0");
                break;
            case R.id.ok:
                // An empty entry shows a prompt toast instead of running a check.
                if (password.getText().toString().length() > 0) {
                    testPassword();
                }else{
                    Toast.makeText(LockScreenService.this, getText(R.string.please_enter_pass).toString(), Toast.LENGTH_LONG).show();
                }
                break;

        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The base class handles the intent before the locked package name is read from it.
        super.onStartCommand(intent, flags, startId);
        lockedAppPKGName = intent.getStringExtra(Constants.BlockedPackageName);
        initLockedAppDisplayInfo();
        return Service.START_NOT_STICKY;
    }

    @Override
    public void show() {
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_lock_service202, null);
        super.show();
        password = (TextView) rootView.findViewById(R.id.passowrd);
        init();

    }

    /**
     * Checks the entered password and opens the locked app if it matches.
     */

    public void testPassword() {
        if (verifyPassword()) {
            open();
        } else {
            Toast.makeText(LockScreenService.this, getText(R.string.wrong_password).toString(), Toast.LENGTH_LONG).show();
            // Clears the wrong entry so the next attempt starts empty.
            password.setText("");
        }
    }

    public boolean verifyPassword() {

        // The saved password is read again on every check, so a change made since show() takes
        // effect at once.
        passText = SharedPreferenceManager.getInstance(LockScreenService.this).getString(Constants.password);

        // The recovery code is stored as an int, default 0, and turned into decimal text for
        // comparison, e.g. 4821 becomes "4821"; leading zeros typed by the user therefore never
        // match.
        String recoveryCode = "" + SharedPreferenceManager.getInstance(LockScreenService.this).getInt(Constants.RECOVERY_CODE, 0);
        return password.getText().toString().equals(passText) || password.getText().toString().equals(recoveryCode);
    }
}
