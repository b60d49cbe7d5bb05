/*
 * Lets the user draw a lock pattern in one of two modes picked by the intent action. In create
 * mode a first drawing must be redrawn the same way before Confirm returns its hash as
 * EXTRA_PATTERN; in compare mode each drawing is hashed and matched against the char array passed
 * in EXTRA_PATTERN. Drawings arrive through mLockPatternViewListener, which shares the mode flag
 * and the pattern field with onCreate and the Confirm button. A wrong drawing shows a message, and
 * the view clears itself a second later through mLockPatternViewReloader. In compare mode a menu
 * item swaps this screen for the text password screen, keeping the caller's target.
 */
package com.talvelor.appslocker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.haibison.android.lockpattern.util.Settings;
import com.haibison.android.lockpattern.widget.LockPatternUtils;
import com.haibison.android.lockpattern.widget.LockPatternView;
import com.talvelor.appslocker.activities.lock.LockDeleget;
import com.talvelor.appslocker.activities.lock.UnlockScreen;
import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;

import java.util.Arrays;
import java.util.List;

/**
 * The activity form of LockScreenPatternService: creates a pattern for the settings screen, or
 * compares one with the stored pattern to open this app or a locked one.
 */
public class LockPatternActivity extends UnlockScreen {
    /**
     * Milliseconds a wrong drawing stays shown before the view is cleared.
     */
    private static final long DELAY_TIME_TO_RELOAD_LOCK_PATTERN_VIEW = 1000;
    private static final String CLASSNAME = LockPatternActivity.class.getName();
    public static final String ACTION_CREATE_PATTERN = CLASSNAME + ".create_pattern";
    public static final String ACTION_COMPARE_PATTERN = CLASSNAME + ".compare_pattern";
    public static final String EXTRA_PATTERN = CLASSNAME + ".pattern";
    /**
     * When true, Back goes to the home screen instead of the previous screen.
     */
    public static final String SHOULD_BACK_FOR_HOME = CLASSNAME + ".shouldBackForHome";
    /**
     * When true, a correct pattern calls openAppLockerApp instead of openLockedAPP, and the
     * text-password switch starts LockDeleget with ACTION_MAIN instead of passing the blocked
     * package.
     */
    public static final String IS_MAIN_APP_CALL = CLASSNAME + ".CALL_MAIN_ON_SWITCH_TO_PIN_MODE";

    /**
     * Set once in onCreate; any action other than ACTION_CREATE_PATTERN, including none, means
     * compare mode.
     */
    private boolean creating;
    /**
     * Compare: the stored pattern. Create: the first drawing, once it has enough dots.
     */
    private char[] pattern;
    /**
     * Fewest cells a new pattern may use; it is only checked while creating.
     */
    private int minWiredDots;
    private TextView mTextInfo;
    private LockPatternView mLockPatternView;
    private Button confirmButton;

    /**
     * Posted by showWrong to wipe a wrong drawing. onPatternStart removes it, so a drawing begun
     * within the delay is not cleared partway through.
     */
    final Runnable mLockPatternViewReloader = new Runnable() {
        @Override
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    final LockPatternView.OnPatternListener mLockPatternViewListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            mLockPatternView.removeCallbacks(mLockPatternViewReloader);
        }

        @Override
        public void onPatternCleared() {
        }

        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> cells) {
            // Both modes compare this hashed form with Arrays.equals, so the stored pattern passed
            // in for comparison must be in the same form.
            char[] drawn = LockPatternUtils.patternToSha1(cells).toCharArray();
            if (!creating) {
                if (Arrays.equals(pattern, drawn)) {
                    // If the intent carried no EXTRA_PATTERN, pattern is null, and Arrays.equals
                    // is false for any drawing, so every attempt counts as wrong.
                    if (getIntent().getBooleanExtra(IS_MAIN_APP_CALL, false))
                        openAppLockerApp();
                    else
                        openLockedAPP();
                } else {
                    showWrong(getString(R.string.alp_msg_try_again));
                }
            } else if (cells.size() < minWiredDots) {
                showWrong(getString(R.string.alp_msg_connect_x_dots, minWiredDots));
            } else if (pattern == null) {
                pattern = drawn;
                mTextInfo.setText(R.string.alp_msg_redraw_pattern_to_confirm);
                mLockPatternView.clearPattern();
            } else if (Arrays.equals(pattern, drawn)) {
                mTextInfo.setText(R.string.alp_msg_your_new_unlock_pattern);
                confirmButton.setEnabled(true);
            } else {
                showWrong(getString(R.string.alp_msg_try_again));
            }
        }
    };

    /**
     * Posting the reloader on the view runs it on the UI thread after the delay.
     */
    private void showWrong(String message) {
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        mTextInfo.setText(message);
        mLockPatternView.postDelayed(mLockPatternViewReloader, DELAY_TIME_TO_RELOAD_LOCK_PATTERN_VIEW);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alp_lock_pattern_activity);
        setBackground();
        initLockedAppDisplayInfo();
        // The mode must be known before the branches below choose the buttons and text.
        creating = ACTION_CREATE_PATTERN.equals(getIntent().getAction());
        minWiredDots = Settings.Display.getMinWiredDots(this);

        mTextInfo = (TextView) findViewById(R.id.alp_42447968_textview_info);
        mLockPatternView = (LockPatternView) findViewById(R.id.alp_42447968_view_lock_pattern);
        // Stealth mode is on when the stored visibility setting is false; the setting defaults to
        // true, so the line is drawn by default.
        mLockPatternView.setInStealthMode(!SharedPreferenceManager.getInstance(getApplicationContext())
                .getBoolean(Constants.LOCK_PATTERN_VISIBILITY, true));
        mLockPatternView.setOnPatternListener(mLockPatternViewListener);
        confirmButton = (Button) findViewById(R.id.alp_42447968_button_confirm);

        if (creating) {
            mTextInfo.setText(R.string.alp_msg_draw_an_unlock_pattern);
            findViewById(R.id.alp_42447968_button_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns the first drawing's hash, which the enabled Confirm guarantees the
                    // redraw matched.
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATTERN, pattern));
                    finish();
                }
            });
        } else {
            // Compare mode takes the stored hash from the caller and hides the Cancel and Confirm
            // footer.
            pattern = getIntent().getCharArrayExtra(EXTRA_PATTERN);
            mTextInfo.setText(R.string.alp_msg_draw_pattern_to_unlock);
            findViewById(R.id.alp_42447968_viewgroup_footer).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Starts the home screen and finishes, rather than returning to whatever lies beneath this
        // screen.
        if (getIntent().getBooleanExtra(SHOULD_BACK_FOR_HOME, false)) {
            startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu with the text-password switch exists only in compare mode.
        if (!creating)
            getMenuInflater().inflate(R.menu.lock_pattern_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_text_password) {
            // This screen is finished and replaced by LockDeleget. For a locked app, the blocked
            // package name is carried over so the text screen guards the same app.
            Intent pinScreen = new Intent(this, LockDeleget.class).putExtra("OPEN_TEXT_LOCK", true);
            if (getIntent().getBooleanExtra(IS_MAIN_APP_CALL, false))
                pinScreen.setAction(Intent.ACTION_MAIN);
            else
                pinScreen.putExtra(Constants.BlockedPackageName,
                        getIntent().getStringExtra(Constants.BlockedPackageName));
            finish();
            startActivity(pinScreen);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
