/*
 * Shows a pattern-drawing lock screen as a service overlay and opens the locked app once the drawn
 * pattern matches the saved one. onStartCommand picks the saved pattern, or the intent's pattern
 * extra if none is saved, and records the locked package. show() inflates the layout, then runs
 * loadSettings before initContentView, because the view setup reads the stealth flag that
 * loadSettings fills. mLockPatternViewListener passes each finished pattern to doComparePattern,
 * which checks it in a LoadingDialog task. On a mismatch the view turns red and
 * mLockPatternViewReloader clears it one second later; the action field starts as the compare
 * action and this class never reassigns it.
 */
package com.talvelor.appslocker.activities.lock;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.haibison.android.lockpattern.util.IEncrypter;
import com.haibison.android.lockpattern.util.InvalidEncrypterException;
import com.haibison.android.lockpattern.util.LoadingDialog;
import com.haibison.android.lockpattern.util.Settings;
import com.haibison.android.lockpattern.widget.LockPatternUtils;
import com.haibison.android.lockpattern.widget.LockPatternView;
import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;

import java.util.Arrays;
import java.util.List;

public class LockScreenPatternService extends BaseLockScreenService implements View.OnClickListener {
    /**
     * Delay in milliseconds between showing a wrong pattern and clearing it through
     * mLockPatternViewReloader.
     */
    private static final long DELAY_TIME_TO_RELOAD_LOCK_PATTERN_VIEW = 1000;
    private static final String CLASSNAME = LockScreenPatternService.class.getName();
    /**
     * Action and extra keys are the fully qualified class name plus a suffix, e.g.
     * "com.talvelor.appslocker.activities.lock.LockScreenPatternService.create_pattern".
     */
    public static final String ACTION_CREATE_PATTERN = CLASSNAME
            + ".create_pattern";
    public static final String ACTION_COMPARE_PATTERN = CLASSNAME
            + ".compare_pattern";

    public static final String ACTION_VERIFY_CAPTCHA = CLASSNAME
            + ".verify_captcha";

    public static final String EXTRA_RETRY_COUNT = CLASSNAME + ".retry_count";
    public static final String EXTRA_THEME = CLASSNAME + ".theme";

    public static final String EXTRA_PATTERN = CLASSNAME + ".pattern";
    public static final String EXTRA_RESULT_RECEIVER = CLASSNAME
            + ".result_receiver";
    public static final String EXTRA_PENDING_INTENT_OK = CLASSNAME
            + ".pending_intent_ok";
    public static final String EXTRA_PENDING_INTENT_CANCELLED = CLASSNAME
            + ".pending_intent_cancelled";
    public static final String EXTRA_PENDING_INTENT_FORGOT_PATTERN = CLASSNAME
            + ".pending_intent_forgot_pattern";

    /**
     * Holds the same string as CLASSNAME, so the keys below use the same prefix as the ones above.
     */
    private static final String CLASS_NAME = LockScreenPatternService.class.getName();
    public static final String SHOULD_BACK_FOR_HOME = CLASS_NAME + ".shouldBackForHome";
    public static final String ACTION_STEALNESS_MODE = CLASS_NAME + ".stealnessMode";
    public static final String IS_MAIN_APP_CALL = CLASS_NAME
            + ".CALL_MAIN_ON_SWITCH_TO_PIN_MODE";


    private int mCaptchaWiredDots;

    /**
     * True when the user has turned off pattern visibility, so the drawn path is hidden while
     * drawing.
     */
    private boolean mStealthMode;

    /**
     * Chooses which branch the listener, doComparePattern and initContentView take; only the
     * compare action leads to a check and an unlock.
     */
    String action = ACTION_COMPARE_PATTERN;


    /**
     * Required by View.OnClickListener; the pattern screen handles no clicks here.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * TextView: Info
     */
    TextView mTextInfo;

    /**
     * {@link LockPatternView} widget.
     */
    LockPatternView mLockPatternView;

    /*
     * (non-Javadoc)
     * @see com.haibison.android.lockpattern.widget.LockPatternView.
     * onPatternListener
     */
    final LockPatternView.OnPatternListener mLockPatternViewListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            // Cancels a pending clear, so the one-second reload scheduled after a wrong attempt
            // cannot wipe a pattern the user has just started.
            mLockPatternView.removeCallbacks(mLockPatternViewReloader);
            mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);

            if (ACTION_COMPARE_PATTERN.equals(action)) {
                mTextInfo.setText(R.string.alp_msg_draw_pattern_to_unlock);
            } else if (ACTION_VERIFY_CAPTCHA.equals(action)) {
                mTextInfo.setText(R.string.alp_msg_redraw_pattern_to_confirm);
            }
        }

        @Override
        public void onPatternCleared() {
            // The reloader also calls this method after clearing the view, which resets the red
            // Wrong mode and the prompt in compare mode.
            mLockPatternView.removeCallbacks(mLockPatternViewReloader);

            if (ACTION_COMPARE_PATTERN.equals(action)) {
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                mTextInfo.setText(R.string.alp_msg_draw_pattern_to_unlock);
            }
        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {


            // Patterns are checked only in compare mode; in any other action a finished pattern is
            // ignored.
            if (ACTION_COMPARE_PATTERN.equals(action)) {
                doComparePattern(pattern);
            }
        }

        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        }

    };

    boolean shouldCallHomeOnBack = false;

    @Override
    public void show() {
        // The theme is set before inflating so that the layout resolves the lock-pattern style
        // attributes from this context.
        setTheme(R.style.lock_pattern_theme);
        rootView = LayoutInflater.from(this).inflate(R.layout.lock_pattern_activity_service, null);
        super.show();
        // loadSettings must run before initContentView, which reads mStealthMode.
        loadSettings();
        initContentView();
        initLockedAppDisplayInfo();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A saved pattern takes priority; the intent extra is used only when nothing is saved.
        char[] storedPattern = Settings.Security.getPattern(this);
        currentPattern = storedPattern != null ? storedPattern
                : intent.getCharArrayExtra(EXTRA_PATTERN);
        lockedAppPKGName = intent.getStringExtra(Constants.BlockedPackageName);
        initLockedAppDisplayInfo();
        // START_NOT_STICKY keeps the system from restarting this service with a null intent after
        // it is killed.
        return START_NOT_STICKY;
    }


    private boolean mAutoSave;

    /**
     * Hashed pattern.
     */
    char[] currentPattern;

    private int mMaxRetries;

    private int mRetryCount;

    private int mMinWiredDots;

    /**
     * Clears the drawn pattern and replays onPatternCleared so that the display mode and prompt
     * return to their start state.
     */
    final Runnable mLockPatternViewReloader = new Runnable() {

        @Override
        public void run() {
            mLockPatternView.clearPattern();
            mLockPatternViewListener.onPatternCleared();
        }
    };

    /**
     * Compares {@code pattern} with stored pattern.
     *
     * @param pattern The pattern.
     */
    final void doComparePattern(final List<LockPatternView.Cell> pattern) {
        // A null pattern does nothing, so no dialog appears and the view stays as it is.
        if (pattern != null) {
            // The comparison runs in doInBackground and its Boolean reaches onPostExecute, which
            // updates the views.
            new LoadingDialog<Void, Void, Boolean>(LockScreenPatternService.this, false) {

                @Override
                protected Boolean doInBackground(Void... params) {
                    if (ACTION_COMPARE_PATTERN.equals(action)) {
                        /*
                         * Load the stored pattern if none was passed in.
                         */
                        if (currentPattern == null)
                            currentPattern = Settings.Security
                                    .getPattern(LockScreenPatternService.this);

                        /*
                         * Sure it was saved before compare.
                         */
                        if (currentPattern != null) {
                            // With an encrypter, the saved chars are decrypted to a cell list and
                            // compared to the drawn list with List.equals; without one, the drawn
                            // pattern is hashed with patternToSha1 and compared char by char with
                            // the saved hash.
                            return mEncrypter != null ? pattern
                                    .equals(mEncrypter.decrypt(
                                            LockScreenPatternService.this, currentPattern))
                                    : Arrays.equals(currentPattern,
                                    LockPatternUtils.patternToSha1(pattern).toCharArray());
                        } else
                            return false;
                    }

                    // Any action other than compare yields false, which the caller treats like a
                    // wrong pattern.
                    return false;
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    // Both branches of doInBackground return a non-null Boolean, so unboxing here
                    // is fine.
                    if (result) {
                        finishMe();
                    } else {
                        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                        mTextInfo.setText(R.string.alp_msg_try_again);
                        // Clears the wrong pattern after 1000 ms unless onPatternStart or
                        // onPatternCleared cancels this first.
                        mLockPatternView.postDelayed(mLockPatternViewReloader,
                                DELAY_TIME_TO_RELOAD_LOCK_PATTERN_VIEW);
                    }
                }
            }.execute();
        }
    }

    /**
     * Opens the locked app after a successful match.
     */
    final void finishMe() {
        openLockedAPP();
    }

    /*
     * (non-Javadoc)
     * @see com.haibison.android.lockpattern.util.Encrypter
     */

    IEncrypter mEncrypter;

    /**
     * Reset content view.
     */
    private void initContentView() {
        // Captures the state of existing views so that a repeated call keeps the prompt, display
        // mode and partial pattern; on the first call both views are null and nothing is restored.
        CharSequence savedText = null;
        LockPatternView.DisplayMode savedViewMode = null;
        List<LockPatternView.Cell> savedPattern = null;
        if (mTextInfo != null) {
            savedText = mTextInfo.getText();
        }
        if (mLockPatternView != null) {
            savedViewMode = mLockPatternView.getDisplayMode();
        }
        if (mLockPatternView != null) {
            savedPattern = mLockPatternView.getPattern();
        }

        mTextInfo = (TextView) rootView.findViewById(R.id.alp_42447968_textview_info);
        mLockPatternView = (LockPatternView) rootView.findViewById(R.id.alp_42447968_view_lock_pattern);

        mTextInfo.setText(R.string.alp_msg_draw_pattern_to_unlock);

        // On large and xlarge screens the pattern view gets a fixed square size from dimens; other
        // sizes keep the layout's own parameters.
        switch (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                int size = getResources().getDimensionPixelSize(R.dimen.alp_42447968_lockpatternview_size);
                ViewGroup.LayoutParams lp = mLockPatternView.getLayoutParams();
                lp.width = size;
                lp.height = size;
                mLockPatternView.setLayoutParams(lp);
                break;
        }

        mLockPatternView.setTactileFeedbackEnabled(false);
        // The pattern is always visible when verifying a captcha, whatever the stealth setting.
        mLockPatternView
                .setInStealthMode(mStealthMode && ! ACTION_VERIFY_CAPTCHA.equals(action));
        mLockPatternView.setOnPatternListener(mLockPatternViewListener);

        // A saved pattern is drawn again only if both the pattern and its mode were captured, and
        // not for captcha checks.
        if (savedPattern != null && savedViewMode != null && !ACTION_VERIFY_CAPTCHA.equals(action)) {
            mLockPatternView.setPattern(savedViewMode, savedPattern);
        }

        // In compare mode a non-empty saved prompt, such as "try again", wins over the default
        // text.
        if (ACTION_COMPARE_PATTERN.equals(action)) {
            if (!TextUtils.isEmpty(savedText)) {
                mTextInfo.setText(savedText);
            } else
                mTextInfo.setText(R.string.alp_msg_draw_pattern_to_unlock);
        }
    }

    /**
     * Loads all settings at runtime.
     */
    private void loadSettings() {
        mMinWiredDots = Settings.Display.getMinWiredDots(this);
        // Set to Integer.MAX_VALUE, so the count of failed attempts never hits a limit in
        // practice.
        mMaxRetries = Integer.MAX_VALUE;
        mAutoSave = Settings.Security.isAutoSavePattern(this);
        mCaptchaWiredDots = Settings.Display.getCaptchaWiredDots(this);

        // The preference stores visibility and defaults to true, so a missing value leaves stealth
        // off and the path visible.
        mStealthMode = !SharedPreferenceManager.getInstance(getApplicationContext())
                .getBoolean(Constants.LOCK_PATTERN_VISIBILITY, true);

        /* Load the encrypter if necessary */
        char[] encrypterClasss = Settings.Security.getEncrypterClass(this);
        // The encrypter class name is stored as chars and built by reflection with its no-arg
        // constructor; the cast is inside the try, so a missing class, a failing constructor or a
        // wrong type all become InvalidEncrypterException and propagate out of show().
        if (encrypterClasss != null) {
            try {
                mEncrypter = (IEncrypter) Class.forName(new String(encrypterClasss),
                        false, getClassLoader()).newInstance();
            } catch (Throwable t) {
                throw new InvalidEncrypterException();
            }
        }
    }
}
