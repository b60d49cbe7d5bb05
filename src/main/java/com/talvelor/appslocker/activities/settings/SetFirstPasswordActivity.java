/*
 * Takes a first numeric password twice through an on-screen digit keypad and saves it once both
 * entries are at least four characters long and equal. Keypad buttons go to onClick, which adds
 * digits to, or clears, whichever of the two fields has focus. The touch listeners set in onCreate
 * let a field take focus without opening the soft keyboard. Saving closes the screen and, if the
 * activity was started with ACTION_MAIN, launches MainActivity. Back goes to the home screen.
 */
package com.talvelor.appslocker.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.talvelor.appslocker.activities.BaseActivity;
import com.talvelor.appslocker.activities.MainActivity;
import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;

public class SetFirstPasswordActivity extends BaseActivity implements View.OnClickListener {

    EditText password;
    EditText rePasswordEditText;

    /**
     * Adds the digit to the focused field only; if neither field has focus, the digit is dropped.
     * Example: password holds "12" and has focus, so button 3 makes it "123".
     */
    private void changeText(String s) {
        if (password.isFocused()) {
            password.setText(password.getText().toString() + s);
        } else if (rePasswordEditText.isFocused()) {
            rePasswordEditText.setText(rePasswordEditText.getText().toString() + s);
        }
    }

    /**
     * Empties the whole focused field, not just its last digit.
     */
    private void clear() {
        if (password.isFocused()) {
            password.setText("");
        } else if (rePasswordEditText.isFocused()) {
            rePasswordEditText.setText("");
        }
    }

    @Override
    public void onBackPressed() {
        Intent launchNextActivity = new Intent();
        // Back opens the launcher home screen and finishes this activity, so leaving without a
        // password does not return to the caller.
        launchNextActivity.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launchNextActivity);
        finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ok:
                boolean passwordLongEnough = true;

                boolean rePasswordLongEnough = true;

                boolean passwordsMatch = true;

                // Both fields are checked on every press, so each can show its own error at the
                // same time. Four characters is the minimum: "123" fails and "1234" passes.
                if (password.getText().toString().length() < 4) {
                    password.setError(getText(R.string.enter_valid_pass));
                    passwordLongEnough = false;
                } else {
                    password.setError(null);
                    passwordLongEnough = true;
                }

                if (rePasswordEditText.getText().toString().length() < 4) {
                    rePasswordEditText.setError(getText(R.string.enter_valid_pass));
                    rePasswordLongEnough = false;
                } else {
                    rePasswordEditText.setError(null);
                    rePasswordLongEnough = true;
                }

                // The match check runs last, so it decides the message left on the confirmation
                // field. A mismatch replaces the length error and a match clears it, but the
                // length flag still blocks saving.
                if (!rePasswordEditText.getText().toString().equalsIgnoreCase(password.getText().toString())) {
                    rePasswordEditText.setError(getText(R.string.pass_not_identical));
                    passwordsMatch = false;
                } else {
                    rePasswordEditText.setError(null);
                    passwordsMatch = true;
                }
                if (passwordsMatch && passwordLongEnough && rePasswordLongEnough) {

                    // finish() only schedules the close, so the lines after it still run and the
                    // password is saved.
                    finish();
                    SharedPreferenceManager.getInstance(this).putString(Constants.password, password.getText().toString());
                    overridePendingTransition(0, 0);
                    // Only a launch with ACTION_MAIN goes on to MainActivity; any other caller
                    // just sees this screen close.
                    if (getIntent().getAction() != null) {
                        if (getIntent().getAction().equalsIgnoreCase(Intent.ACTION_MAIN)) {
                            finish();
                            Intent i = new Intent(getApplicationContext(), MainActivity.class);
                            i.setAction(Intent.ACTION_MAIN);
                            startActivity(i);
                        }
                    }
                }
                break;
            case R.id.but1:
                changeText("1");
                break;
            case R.id.but2:
                changeText("2");
                break;
            case R.id.but3:
                changeText("3");
                break;
            case R.id.but4:
                changeText("4");
                break;
            case R.id.but5:
                changeText("5");
                break;
            case R.id.but6:
                changeText("6");
                break;
            case R.id.but7:
                changeText("7");
                break;
            case R.id.but8:
                changeText("8");
                break;
            case R.id.but9:
                changeText("9");
                break;
            case R.id.zero:
                changeText("0");
                break;
            case R.id.clear:
                clear();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_password);
        password = (EditText) findViewById(R.id.passowrd1);

        rePasswordEditText = (EditText) findViewById(R.id.passowrd);
        // Passing the touch to the field while its input type is TYPE_NULL moves focus and the
        // cursor there without a soft keyboard, so input comes only from the keypad buttons.
        // Returning true stops the default touch handling from running again.
        password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = password.getInputType();       // backup the input type
                password.setInputType(InputType.TYPE_NULL); // disable soft input
                password.onTouchEvent(event);               // let the view handle the touch
                password.setInputType(inType);              // restore input type
                return true; // consume touch event
            }

        });
        rePasswordEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = rePasswordEditText.getInputType();       // backup the input type
                rePasswordEditText.setInputType(InputType.TYPE_NULL); // disable soft input
                rePasswordEditText.onTouchEvent(event);               // let the view handle the touch
                rePasswordEditText.setInputType(inType);              // restore input type
                return true; // consume touch event
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
