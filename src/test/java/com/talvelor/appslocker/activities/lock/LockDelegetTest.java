/*
 * Tests LockDeleget, the PIN screen the launcher opens. A PIN is stored before each test; each
 * test starts the screen with the launcher intent, types into its root view and checks the latest
 * alert message, the password field or the activity started next.
 */
package com.talvelor.appslocker.activities.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.talvelor.appslocker.AppTestBase;
import com.talvelor.appslocker.activities.MainActivity;
import com.talvelor.appslocker.pro.R;
import com.talvelor.appslocker.service.LockService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LockDelegetTest extends AppTestBase {

    @Before
    public void setPassword() {
        prefs.putString("com.talvelor.appslocker.pro.password", PASSWORD);
    }

    private String latestAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void thePasswordOpensTheMainScreenAndStartUpStartsTheLockService() {
        // Just opening the screen starts LockService and schedules an alarm.
        LockDeleget lock = start(LockDeleget.class, launcherIntent());
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // After the right PIN the screen finishes and hands over to MainActivity.
        type(lock.findViewById(R.id.RootView), PASSWORD, R.id.ok);
        assertTrue(lock.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefusedAndClearedAndAnEmptyOneAskedFor() {
        LockDeleget lock = start(LockDeleget.class, launcherIntent());
        // An empty entry brings up the please-enter alert instead of being compared.
        type(lock.findViewById(R.id.RootView), "", R.id.ok);
        assertEquals(lock.getString(R.string.please_enter_pass), latestAlert());

        type(lock.findViewById(R.id.RootView), "4321", R.id.ok);
        assertEquals(lock.getString(R.string.wrong_password), latestAlert());
        // A wrong PIN clears the field and starts nothing.
        assertEquals("", ((TextView) lock.findViewById(R.id.passowrd)).getText().toString());
        assertNull(nextStartedActivity());
    }

    @Test
    public void theRecoveryCodeIsMadeOnceAndOpensTheApp() {
        // Calling setDefaults a second time keeps the same recovery code, so a code once made is
        // not replaced.
        prefs.setDefaults(app);
        int code = prefs.getInt("com.talvelor.appslocker.RECOVERY_CODE");
        prefs.setDefaults(app);
        assertEquals(code, prefs.getInt("com.talvelor.appslocker.RECOVERY_CODE"));
        // The code has eight digits, so it cannot be mistaken for the four-digit PIN.
        assertEquals(8, String.valueOf(code).length());

        LockDeleget lock = start(LockDeleget.class, launcherIntent());
        // Typed into the same field as the PIN, the recovery code opens MainActivity too.
        type(lock.findViewById(R.id.RootView), String.valueOf(code), R.id.ok);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMenuOpensTheFaq() {
        LockDeleget lock = start(LockDeleget.class, launcherIntent());
        // The FAQ menu item shows its dialog once the looper has run the fragment transaction.
        shadowOf(lock).clickMenuItem(R.id.action_faq);
        idle();
        DialogFragment faq = (DialogFragment) lock.getSupportFragmentManager().findFragmentByTag("faqDialog");
        assertTrue(faq.getDialog().isShowing());
    }
}
