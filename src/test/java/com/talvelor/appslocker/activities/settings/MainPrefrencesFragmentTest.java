/*
 * Robolectric tests for the settings screen: each test changes a preference by click or list
 * choice, then checks the stored values, sent broadcasts, started services or activities, and
 * dialogs. Before each test, a password and the default values are put into prefs. Then open
 * starts SettingsActivity and takes the fragment from the preference container. The helpers click,
 * press and latestAlert wrap the inherited start, choose, idle and nextStartedActivity, so each
 * check runs only after queued main-thread work has finished.
 */
package com.talvelor.appslocker.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.talvelor.appslocker.AppTestBase;
import com.talvelor.appslocker.activities.LockPatternActivity;
import com.talvelor.appslocker.activities.MainActivity;
import com.talvelor.appslocker.pro.R;
import com.talvelor.appslocker.service.LockService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainPrefrencesFragmentTest extends AppTestBase {
    private SettingsActivity activity;
    private MainPrefrencesFragment settings;

    @Before
    public void firstStartDone() {
        // Runs before every test, so each starts with PASSWORD under the password key;
        // changePasswordChecksLengthReentryAndMatch relies on that value surviving failed changes.
        prefs.putString("com.talvelor.appslocker.pro.password", PASSWORD);
        prefs.setDefaults(app);
    }

    private void open() {
        // Tests that prepare prefs do so before calling open, so the fragment is built from them.
        // Calling open again rebuilds the screen, which is how a saved choice is rechecked.
        activity = start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        // The cast fails if the container holds another fragment type.
        settings = (MainPrefrencesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.prefrence_container);
    }

    private void click(String key) {
        // idle afterwards runs queued main-thread work, so dialogs, broadcasts and starts caused
        // by the click exist before the asserts.
        settings.findPreference(key).performClick(settings.getPreferenceScreen());
        idle();
    }

    private List<String> broadcasts() {
        List<String> actions = new ArrayList<String>();
        // getBroadcastIntents returns every broadcast sent so far in the test, so contains() means
        // the action was sent at any earlier point, not necessarily by the last click.
        for (Intent intent : shadowOf(app).getBroadcastIntents())
            actions.add(intent.getAction());
        return actions;
    }

    private static void press(AlertDialog dialog, int button) {
        // getButton needs a shown dialog; the dialogs pressed here are already on screen.
        dialog.getButton(button).performClick();
        idle();
    }

    private static String latestAlert() {
        // Throws a NullPointerException if no AlertDialog has been shown yet.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theLockServiceAndItsNotificationSwitchOffAndOn() {
        open();
        click("lockServiceStatus");
        // The default of true means the assert passes only if false was actually written.
        assertFalse(prefs.getBoolean("com.talvelor.appslocker.pro.pro.LOCK_SERVICE_STATUS", true));
        assertTrue(broadcasts().contains("com.talvelor.appslocker.pro.pro.STOP_LOCK_SERVICE"));
        // The notification switch is greyed out while the lock service is off.
        assertFalse(settings.findPreference("notificationStatus").isEnabled());

        click("lockServiceStatus");
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(settings.findPreference("notificationStatus").isEnabled());

        click("notificationStatus");
        assertTrue(prefs.getBoolean("com.talvelor.appslocker.pro.pro.NOTIFICATION_STATUS"));
        // Turning the notification on also starts LockService; this is the second queued start.
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        click("notificationStatus");
        assertFalse(prefs.getBoolean("com.talvelor.appslocker.pro.pro.NOTIFICATION_STATUS"));
        // Turning it off sends a broadcast instead of starting the service.
        assertTrue(broadcasts().contains("com.talvelor.appslocker.pro.pro.STOP_FORGROUND"));
    }

    @Test
    public void theShortExitPeriodFollowsEachChoiceAndShowsAgain() {
        open();
        // Expected milliseconds for list indexes 0 to 7: 15 s, 30 s, 1, 2, 3, 4 and 5 min, and
        // 86400000 = 24 * 60 * 60 * 1000, a full day.
        long[] periods = {15000, 30000, 60000, 120000, 180000, 240000, 300000, 86400000};
        for (int i = 0; i < periods.length; i++) {
            choose(settings, "relock_title", i);
            assertEquals(periods[i], prefs.getLong("com.talvelor.appslocker.pro.SHORT_EXIT_PERIODE"));
        }
        // Index 2 stores 60000. Reopening checks that the rebuilt ListPreference shows that same
        // entry.
        choose(settings, "relock_title", 2);
        open();
        assertEquals(2, ((ListPreference) settings.findPreference("relock_title")).findIndexOfValue(
                ((ListPreference) settings.findPreference("relock_title")).getValue()));

        click("enable_short_exit");
        assertFalse(prefs.getBoolean("com.talvelor.appslocker.pro.SHORT_EXIT_ENABLED"));
        // Disabling short exit overwrites the chosen period with 100, not the last choice.
        assertEquals(100, prefs.getLong("com.talvelor.appslocker.pro.SHORT_EXIT_PERIODE"));
        assertFalse(settings.findPreference("relock_title").isEnabled());
        click("enable_short_exit");
        // Re-enabling stores 15000, the first entry, rather than restoring the 60000 chosen
        // earlier.
        assertEquals(15000, prefs.getLong("com.talvelor.appslocker.pro.SHORT_EXIT_PERIODE"));
        assertTrue(settings.findPreference("relock_title").isEnabled());
    }

    @Test
    public void theUnlockModeSwitchesAndChangePatternOpensTheCreateScreen() {
        prefs.putString("com.talvelor.appslocker.pro.locking_pattern", "stored");
        open();
        assertTrue(settings.findPreference("changePasswordDialog").isEnabled());
        choose(settings, "changeUnLockMode", 1);
        assertEquals("1", prefs.getString("com.talvelor.appslocker.pro.Locking_mode"));
        // With a pattern already stored, switching to mode "1" starts no activity.
        assertNull(nextStartedActivity());
        assertFalse(settings.findPreference("changePasswordDialog").isEnabled());

        click("changeLockPattern");
        assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, nextStartedActivity().getAction());

        choose(settings, "changeUnLockMode", 0);
        assertEquals("0", prefs.getString("com.talvelor.appslocker.pro.Locking_mode"));
        assertFalse(settings.findPreference("changeLockPattern").isEnabled());
    }

    @Test
    public void patternVisibilityAndWallpaperAreStored() {
        prefs.putString("com.talvelor.appslocker.pro.locking_pattern", "stored");
        // Pattern mode is stored before open, so the pattern options are built in that mode.
        prefs.putString("com.talvelor.appslocker.pro.Locking_mode", "1");
        open();
        click("pattern_visible");
        assertFalse(prefs.getBoolean("com.talvelor.appslocker.pro.LOCK_PATTERN_VISIBILITY", true));
        click("systemWallpaper");
        // This key has no ".pro" segment, unlike the other keys used here.
        assertTrue(prefs.getBoolean("com.talvelor.appslocker.USE_SYSTEM_WALLPAPER"));
    }

    @Test
    public void theLanguageRestartsTheAppInThatLanguage() {
        // MainActivity is started first so the test can check that it is finished too.
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        open();
        choose(settings, "lang", 2);
        // The language is stored as the list index, an int, not as a code.
        assertEquals(2, prefs.getInt("com.talvelor.appslocker.pro.SELECTED_LANG"));
        // The language change takes effect only after its confirmation dialog is accepted.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertTrue(activity.isFinishing());

        Intent restart = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Starting the restart intent applies the stored language; index 2 yields German ("de").
        start(MainActivity.class, restart);
        assertEquals("de", app.getResources().getConfiguration().locale.getLanguage());
        // Locale.setDefault changes the whole JVM, so the default is put back for later tests.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void theRecoveryCodeIsShownAndShared() {
        open();
        // The code is stored as an int and compared as its decimal text.
        String code = String.valueOf(prefs.getInt("com.talvelor.appslocker.RECOVERY_CODE"));
        assertTrue(settings.findPreference("recoveryCode").getSummary().toString().contains(code));

        click("recoveryCode");
        DialogFragment recovery = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("recoveryCodeDialogFragment");
        assertTrue(((TextView) recovery.getDialog().findViewById(R.id.recovery_message)).getText().toString().contains(code));
        // The positive button shares the code.
        press((AlertDialog) recovery.getDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(code));
    }

    @Test
    public void changePasswordChecksLengthReentryAndMatch() {
        open();
        // The dialog is found through its fragment tag, "passwordDialog".
        click("changePasswordDialog");
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("passwordDialog")).getDialog();
        EditText password = dialog.findViewById(R.id.password_editfield);
        EditText again = dialog.findViewById(R.id.re_password);

        password.setText("123");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.enter_valid_pass), latestAlert());
        password.setText("5678");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.re_enter_pass), latestAlert());
        again.setText("5679");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.pass_not_identical), latestAlert());
        // None of the three failed attempts touched the stored password.
        assertEquals(PASSWORD, prefs.getString("com.talvelor.appslocker.pro.password"));

        again.setText("5678");
        ((EditText) dialog.findViewById(R.id.hint_password)).setText("my hint");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.pass_saved), latestAlert());
        assertEquals("5678", prefs.getString("com.talvelor.appslocker.pro.password"));
        assertEquals("my hint", prefs.getString("com.talvelor.appslocker.pro.password_hint"));
        // The dialog closes only after a successful save; the earlier failures left it open.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAccessibilityEntryOpensItsSystemScreen() {
        open();
        // The accessibility and usage-access entries are never both present. By default only the
        // accessibility entry exists.
        assertNull(settings.findPreference("permitsagestatstics"));
        click("acessibility_settings");
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStartedActivity().getAction());
    }

    @Test
    public void theUsageAccessEntryOpensItsSystemScreen() {
        // The inherited addUsageAccessScreen is called before open, switching the screen to the
        // usage-access entry.
        addUsageAccessScreen();
        open();
        assertNull(settings.findPreference("acessibility_settings"));
        click("permitsagestatstics");
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextStartedActivity().getAction());
    }
}
