/*
 * Gates access with a numeric keypad password or, when a pattern mode is stored, hands off to
 * LockPatternActivity. onCreate chooses the path from Constants.Locking_mode: a mode other than
 * "0" with a saved pattern builds a compare intent and finishes, and otherwise the keypad layout
 * is shown. Keypad taps append digits until OK runs testPassword, which accepts the stored
 * password or the recovery code. On success it opens either the locker app itself (for an
 * ACTION_MAIN launch) or the locked app. With no stored password, the activity finishes and starts
 * SetFirstPasswordActivity instead.
 */
package com.talvelor.appslocker.activities.lock;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.talvelor.appslocker.activities.LockPatternActivity;
import com.talvelor.appslocker.activities.settings.SetFirstPasswordActivity;
import com.talvelor.appslocker.activities.settings.ShowDialog;
import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.LanguageLoader;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;
import com.talvelor.appslocker.service.LockAlarmManager;

public class LockDeleget extends UnlockScreen implements View.OnClickListener {

    /**
     * Filled from the stored password in openLockPassword and again in verifyPassword, so the
     * comparison uses the latest saved value.
     */
    private String passText;
    private TextView password;

    /**
     * Copies the stored pattern string into a char array for EXTRA_PATTERN. onCreate calls this
     * only after finding a non-null pattern, so lockingPattern is set here.
     */
    private void matchPattern() {
        String lockingPattern = SharedPreferenceManager.getInstance(getApplicationContext())
                .getString(Constants.locking_pattern);
        char[] patternChar = new char[lockingPattern.length()];

        for (int i = 0; i < patternChar.length; i++) {
            patternChar[i] = lockingPattern.charAt(i);
        }
        // create an intent and send it to the activity to compare that pattern to the one saved
        Intent mIntent = new Intent(
                LockPatternActivity.ACTION_COMPARE_PATTERN,
                null, getApplicationContext(), LockPatternActivity.class);

        mIntent.putExtra(LockPatternActivity.EXTRA_PATTERN,
                patternChar);
        mIntent.putExtra(LockPatternActivity.SHOULD_BACK_FOR_HOME, true);
        // SHOULD_BACK_FOR_HOME is always set. A launcher start adds IS_MAIN_APP_CALL, and any
        // other start forwards the blocked package name.
        if (getIntent().getAction() != null && getIntent().getAction().equalsIgnoreCase(Intent.ACTION_MAIN)) {
            mIntent.putExtra(LockPatternActivity.IS_MAIN_APP_CALL, true);
        } else {
            mIntent.putExtra(Constants.BlockedPackageName,
                    getIntent().getStringExtra(Constants.BlockedPackageName));

        }

        // The activity finishes before the pattern screen starts, and the transition animation is
        // set to none.
        this.finish();
        overridePendingTransition(0, 0);
        startActivity(mIntent);


    }

    /**
     * An ACTION_MAIN launch is treated as opening the locker app; any other action, including
     * null, releases the locked app.
     */
    private void open() {
        String action = getIntent().getAction();
        if (action != null && action.equalsIgnoreCase(Intent.ACTION_MAIN))
            openAppLockerApp();
        else
            openLockedAPP();
    }

    /**
     * Makes the password view scroll horizontally on one line for long entries, and shows the
     * user's saved hint or the default one. It caches the stored password, using "123" when none
     * is stored. All of this is skipped if the layout has no passowrd view.
     */
    private void openLockPassword() {
        password = (TextView) findViewById(R.id.passowrd);
        if (password != null) {

            password.setVerticalScrollBarEnabled(false);
            password.setHorizontallyScrolling(true);
            password.setMovementMethod(new ScrollingMovementMethod());
            String passHint = SharedPreferenceManager.getInstance(getApplicationContext())
                    .getString(Constants.password_hint);

            if (passHint != null) { //set the hint to the one entered
                password.setHint(passHint);
            } else { //otherwise set it to the default
                password.setHint(R.string.enter_password);
            }


            passText = SharedPreferenceManager.getInstance(getApplicationContext()).getString(Constants.password);

            if (passText == null)
                passText = "123";

        }
    }


    /**
     * Back goes to the home screen, then finishes with no transition animation.
     */
    @Override
    public void onBackPressed() {
        Intent startMain = new Intent();
        startMain.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
        this.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {

        // Each digit button appends one character, so pressing 4 then 2 gives "42". Clear empties
        // the whole entry, not one digit, and OK on an empty entry shows an alert instead of
        // testing.
        switch (v.getId()) {
            case R.id.but1: {

                password.setText(password.getText().toString() + "1");
                break;
            }
            case R.id.but2: {

                password.setText(password.getText().toString() + "2");
                break;
            }
            case R.id.but3: {

                password.setText(password.getText().toString() + "3");
                break;
            }
            case R.id.but4: {

                password.setText(password.getText().toString() + "4");
                break;
            }
            case R.id.but5: {

                password.setText(password.getText().toString() + "5");
                break;
            }
            case R.id.but6: {

                password.setText(password.getText().toString() + "6");
                break;
            }
            case R.id.but7: {

                password.setText(password.getText().toString() + "7");
                break;
            }
            case R.id.but8: {

                password.setText(password.getText().toString() + "8");
                break;
            }
            case R.id.but9: {

                password.setText(password.getText().toString() + "9");
                break;
            }
            case R.id.clear: {

                //make sure there is some text to delete first
                if (password.getText().toString().length() > 0)
                    password.setText("");
                break;
            }
            case R.id.zero: {

                password.setText(password.getText().toString() + "0");
                break;
            }

            case R.id.ok: {

                if (password.getText().toString().length() > 0)
                    testPassword();
                else ShowDialog.createAlert(this, getText(R.string.please_enter_pass).toString());
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String containerState = SharedPreferenceManager.getInstance(getApplicationContext())
                .getString(Constants.Locking_mode);

        // Pattern mode applies when Locking_mode is stored and is not "0", unless the intent asks
        // for the text lock with OPEN_TEXT_LOCK=true.
        if (containerState != null && !containerState.equals("0")
                && !(getIntent().hasExtra("OPEN_TEXT_LOCK") &&
                getIntent().getExtras().getBoolean("OPEN_TEXT_LOCK"))) {
            String pat = SharedPreferenceManager.getInstance(getApplicationContext())
                    .getString(Constants.locking_pattern);
            // A pattern mode with no saved pattern is reset to "0" and falls back to the keypad.
            if (pat == null) {
                SharedPreferenceManager.getInstance(getApplicationContext())
                        .putString(Constants.Locking_mode, "0");
                setContentView(R.layout.activity_lock_screen);
                setTitle(R.string.app_name);
                openLockPassword();
                setBackground();
                initLockedAppDisplayInfo();
                getWindow().setBackgroundDrawable(null);
            } else {
                matchPattern();
            }
        } else {
            setContentView(R.layout.activity_lock_screen);
            setTitle(R.string.app_name);
            openLockPassword();
            setBackground();
            initLockedAppDisplayInfo();
        }

        // Launcher starts schedule LockAlarmManager.
        if (getIntent().getAction() != null && getIntent().getAction().equalsIgnoreCase(Intent.ACTION_MAIN))
            LockAlarmManager.StartAlarm(getApplicationContext());


        int savedLangIndex = SharedPreferenceManager.getInstance(getApplicationContext())
                .getInt(Constants.SELECTED_LANG, -1);

        // The language is reloaded only if a language index was ever saved; -1 means none.
        if (savedLangIndex != -1)
            LanguageLoader.loadLang(getApplicationContext());

        // This check runs after the layout is built. With no stored password, the activity
        // finishes and passes its action on to SetFirstPasswordActivity, which is kept out of
        // recents.
        if (SharedPreferenceManager.getInstance(getApplicationContext())
                .getString(Constants.password) == null) {
            this.finish();
            Intent i = new Intent(LockDeleget.this, SetFirstPasswordActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            i.setAction(getIntent().getAction());
            startActivity(i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.password_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A wrong entry shows an alert and clears the field, so the user retypes from scratch.
     */
    public void testPassword() {
        System.gc();
        if (verifyPassword())
            open();
        else {
            ShowDialog.createAlert(this, getText(
                    R.string.wrong_password).toString());
            password.setText("");

        }
    }

    /**
     * Re-reads the stored password and accepts either it or the recovery code. The code is stored
     * as an int and compared as its decimal string, so a code of 4821 matches the typed entry
     * "4821".
     */
    public boolean verifyPassword() {
        passText = SharedPreferenceManager.getInstance(getApplicationContext())
                .getString(Constants.password);

        String recoverCode = SharedPreferenceManager.getInstance(getApplicationContext())
                .getInt(Constants.RECOVERY_CODE, 0) + "";
        return (password.getText().toString()).equals(passText)
                || (password.getText().toString()).equals(recoverCode);

    }


}
