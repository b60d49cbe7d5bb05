/*
 * Covers the pattern lock screen through settings and the launcher. openCreateScreen starts
 * SettingsActivity, chooses 1 for changeUnLockMode and starts LockPatternActivity from the intent
 * that choice started. It keeps the settings activity and that intent in fields, so a test can
 * later feed the create screen's result back to settings by hand. Tests then draw cell sequences
 * on the pattern view and check the info text, the confirm button and the activities started next.
 */
package com.talvelor.appslocker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talvelor.appslocker.AppTestBase;
import com.talvelor.appslocker.activities.lock.LockDeleget;
import com.talvelor.appslocker.activities.settings.MainPrefrencesFragment;
import com.talvelor.appslocker.activities.settings.SettingsActivity;
import com.talvelor.appslocker.pro.R;

import org.junit.Before;
import org.junit.Test;

public class LockPatternActivityTest extends AppTestBase {
    /**
     * Five dots, one more than the four-dot minimum that the too-few test expects the screen to
     * ask for.
     */
    private static final int[] PATTERN = {0, 1, 2, 5, 8};

    @Before
    public void setPassword() {
        // Stored before each test so the PIN route in the menu test has a password to match.
        prefs.putString("com.talvelor.appslocker.pro.password", PASSWORD);
    }

    private static String info(Activity screen) {
        return ((TextView) screen.findViewById(R.id.alp_42447968_textview_info)).getText().toString();
    }

    /** Choosing pattern unlock in settings, with no pattern yet, opens the create screen for a result. */
    private SettingsActivity settings;
    /**
     * Kept from openCreateScreen so the create screen's result can be handed back to settings as
     * the reply to this same request.
     */
    private Intent createIntent;

    private LockPatternActivity openCreateScreen() {
        settings = start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        MainPrefrencesFragment fragment = (MainPrefrencesFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.prefrence_container);
        // Asserting the action straight away makes the test fail here, not later, if settings
        // started something other than the create screen.
        choose(fragment, "changeUnLockMode", 1);
        createIntent = nextStartedActivity();
        assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, createIntent.getAction());
        return start(LockPatternActivity.class, createIntent);
    }

    @Test
    public void aPatternMadeInSettingsUnlocksTheAppAndAnotherDoesNot() {
        LockPatternActivity create = openCreateScreen();
        // The first drawing only asks for a redraw; nothing is kept until the same pattern is
        // drawn a second time and confirmed.
        draw(create.findViewById(R.id.alp_42447968_view_lock_pattern), PATTERN);
        assertEquals(create.getString(R.string.alp_msg_redraw_pattern_to_confirm), info(create));
        draw(create.findViewById(R.id.alp_42447968_view_lock_pattern), PATTERN);
        create.findViewById(R.id.alp_42447968_button_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        Intent result = shadowOf(create).getResultIntent();
        // Settings only writes Locking_mode as 1 once it receives this reply, so the result is
        // delivered to it explicitly.
        shadowOf(settings).receiveResult(createIntent, Activity.RESULT_OK, result);
        assertEquals("1", prefs.getString("com.talvelor.appslocker.pro.Locking_mode"));

        // In pattern mode LockDeleget finishes at once and forwards to a compare screen that
        // carries the same pattern extra the create screen returned.
        LockDeleget lock = start(LockDeleget.class, launcherIntent());
        Intent compareIntent = nextStartedActivity();
        assertTrue(lock.isFinishing());
        assertArrayEquals(result.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN),
                compareIntent.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN));
        LockPatternActivity compare = start(LockPatternActivity.class, compareIntent);

        // A different five-dot pattern shows try again and starts nothing, so the app stays locked
        // until the right pattern is drawn.
        draw(compare.findViewById(R.id.alp_42447968_view_lock_pattern), 0, 3, 6, 7, 8);
        assertEquals(compare.getString(R.string.alp_msg_try_again), info(compare));
        assertNull(nextStartedActivity());
        draw(compare.findViewById(R.id.alp_42447968_view_lock_pattern), PATTERN);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooFewDotsOrADifferentSecondDrawingIsRefused() {
        LockPatternActivity create = openCreateScreen();
        // Three dots are below the minimum of four, so the screen asks for four and does not count
        // this as the first drawing.
        draw(create.findViewById(R.id.alp_42447968_view_lock_pattern), 0, 1, 2);
        assertEquals(create.getString(R.string.alp_msg_connect_x_dots, 4), info(create));

        draw(create.findViewById(R.id.alp_42447968_view_lock_pattern), PATTERN);
        // The same dots in reverse order count as a different pattern, so the screen says try
        // again and confirm stays disabled.
        draw(create.findViewById(R.id.alp_42447968_view_lock_pattern), 8, 5, 2, 1, 0);
        assertEquals(create.getString(R.string.alp_msg_try_again), info(create));
        assertFalse(create.findViewById(R.id.alp_42447968_button_confirm).isEnabled());

        // Cancel ends the create screen with RESULT_CANCELED, so settings gets no pattern.
        create.findViewById(R.id.alp_42447968_button_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(create).getResultCode());
    }

    @Test
    public void theMenuSwitchesToThePinScreen() {
        // Built directly rather than through settings; the pattern extra is never compared because
        // nothing is drawn here.
        Intent compareIntent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null, app, LockPatternActivity.class)
                .putExtra(LockPatternActivity.EXTRA_PATTERN, "x".toCharArray())
                .putExtra(LockPatternActivity.IS_MAIN_APP_CALL, true);
        LockPatternActivity compare = start(LockPatternActivity.class, compareIntent);
        // The text-password menu item starts LockDeleget with OPEN_TEXT_LOCK set, and the stored
        // PIN typed there opens the main screen.
        shadowOf(compare).clickMenuItem(R.id.action_text_password);
        Intent pin = nextStartedActivity();
        assertTrue(pin.getBooleanExtra("OPEN_TEXT_LOCK", false));

        LockDeleget lock = start(LockDeleget.class, pin);
        type(lock.findViewById(R.id.RootView), PASSWORD, R.id.ok);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
