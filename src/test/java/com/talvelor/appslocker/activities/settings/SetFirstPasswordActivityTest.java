/*
 * Tests the first-password screen reached from the launcher. firstStart opens LockDeleget with the
 * launcher intent, checks that it forwards to SetFirstPasswordActivity, and starts that screen.
 * The inherited type helper enters text under the given root and then clicks the view with the
 * given id; 0 is passed where no click follows.
 */
package com.talvelor.appslocker.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.talvelor.appslocker.AppTestBase;
import com.talvelor.appslocker.activities.MainActivity;
import com.talvelor.appslocker.activities.lock.LockDeleget;
import com.talvelor.appslocker.pro.R;

import org.junit.Test;

public class SetFirstPasswordActivityTest extends AppTestBase {

    /** The launcher opens LockDeleget, which hands a first start over to this screen. */
    private SetFirstPasswordActivity firstStart() {
        LockDeleget lock = start(LockDeleget.class, launcherIntent());
        Intent next = nextStartedActivity();
        assertEquals(SetFirstPasswordActivity.class.getName(), next.getComponent().getClassName());
        return start(SetFirstPasswordActivity.class, next);
    }

    @Test
    public void aGoodPairSavesThePasswordAndOpensTheMainScreen() {
        SetFirstPasswordActivity activity = firstStart();
        // Focus decides which of the two fields receives the typed digits.
        activity.findViewById(R.id.passowrd1).requestFocus();
        type(activity.findViewById(android.R.id.content), PASSWORD, 0);
        activity.findViewById(R.id.passowrd).requestFocus();
        type(activity.findViewById(android.R.id.content), PASSWORD, R.id.ok);

        assertEquals(PASSWORD, prefs.getString("com.talvelor.appslocker.pro.password"));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortOrDifferingPasswordsShowAnErrorOnTheField() {
        SetFirstPasswordActivity activity = firstStart();
        EditText first = activity.findViewById(R.id.passowrd1);
        EditText second = activity.findViewById(R.id.passowrd);

        first.requestFocus();
        type(first.getRootView(), "123", 0);
        second.requestFocus();
        type(first.getRootView(), "123", R.id.ok);
        // "123" is rejected as too short, and the error is set on the first field.
        assertEquals(activity.getText(R.string.enter_valid_pass), first.getError().toString());

        type(first.getRootView(), "", R.id.clear);
        // With the fields cleared, "12345" passes the length check but differs, so the error moves
        // to the second field. Nothing is saved and no screen opens.
        type(first.getRootView(), "12345", R.id.ok);
        assertEquals(activity.getText(R.string.pass_not_identical), second.getError().toString());
        assertNull(prefs.getString("com.talvelor.appslocker.pro.password"));
        assertNull(nextStartedActivity());
    }
}
