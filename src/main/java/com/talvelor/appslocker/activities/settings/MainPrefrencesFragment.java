/*
 * Builds the app-locker settings screen from an XML preference resource, seeds each control from
 * SharedPreferenceManager in onCreate, and writes user changes back through onPreferenceChange and
 * onPreferenceClick. Most changes are saved straight to SharedPreferenceManager; some also open
 * system settings screens, the LockPatternActivity pattern picker or dialogs, or start alarms and
 * send stop broadcasts. The unlock mode is kept as the string "0" (password) or "1" (pattern), and
 * disableEnablePattern keeps the pattern and password controls in step with it. onActivityResult
 * completes a pattern pick, and onResume reads the system permission states back into their
 * checkboxes each time the screen returns.
 */
package com.talvelor.appslocker.activities.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import com.github.machinarius.preferencefragment.PreferenceFragment;

import com.talvelor.appslocker.activities.LockPatternActivity;
import com.talvelor.appslocker.activities.MainActivity;
import com.talvelor.appslocker.activities.fragments.PasswordDialogFragment;
import com.talvelor.appslocker.activities.fragments.RecoveryCodeDialogFragment;
import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.Event;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;
import com.talvelor.appslocker.service.LockAlarmManager;
import com.talvelor.appslocker.utils.AccessibilitySettings;
import com.talvelor.appslocker.utils.UsageStatsPermissions;

import de.greenrobot.event.EventBus;

public class MainPrefrencesFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * Request code that onActivityResult checks to recognise the result of the pattern-creation
     * activity started by pickPattern.
     */
    private int pickPatternRequestCode = 100;
    private int setDeviceAdminCode = 987654343;
    private CheckBoxPreference permitUsageStatistics;
    private CheckBoxPreference shortExitCheckBoxPreference;
    private CheckBoxPreference useSystemWallCheckBoxPreference;
    private CheckBoxPreference lockPatternVisibility;
    private CheckBoxPreference notificationCheckBoxPreference;
    private ListPreference shortExitValuesListPreference;
    /**
     * Entry strings of R.array.shortExit; onPreferenceChange finds a chosen value's position here
     * to turn it into a period in milliseconds.
     */
    private String[] timeoutChoices;
    private Preference pickPattern;
    private ListPreference unLockMode;
    private ListPreference langaugeListPreference;
    private Preference recoverCodePreference;
    private Preference changePassword;
    private CheckBoxPreference serviceStatusCheckBoxPreference;
    private CheckBoxPreference accessibilitySettings;

    /**
     * The pattern-visibility and pick-pattern rows follow patternEnabled, and the change-password
     * row follows passwordEnabled. Every caller passes opposite values: (true, false) for mode "1"
     * and (false, true) for mode "0".
     */
    private void disableEnablePattern(boolean patternEnabled, boolean passwordEnabled) {
        lockPatternVisibility.setEnabled(patternEnabled);
        pickPattern.setEnabled(patternEnabled);
        changePassword.setEnabled(passwordEnabled);
    }

    private void pickPattern() {
        Intent intent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, getActivity(), LockPatternActivity.class);
        // Nothing is stored here; the pattern arrives in onActivityResult under
        // pickPatternRequestCode.
        startActivityForResult(intent, pickPatternRequestCode);
    }

    /**
     * Shown after a language choice, once the new index is already saved. The positive button
     * restarts MainActivity so the screen is rebuilt; cancelling keeps the saved index but does
     * not restart.
     */
    private void showRestartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(R.string.lang_change_msg)
                .setTitle(R.string.restart);

        builder.setCancelable(true);

        builder.setPositiveButton(R.string.restart_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The CLOSE_ACTIVITY event goes to EventBus subscribers first, then the host
                // activity finishes and MainActivity is started with CLEAR_TOP, which closes any
                // activities above an existing MainActivity in the task.
                EventBus.getDefault().post(new Event(Constants.CLOSE_ACTIVITY));
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().finish();
                startActivity(intent);
            }
        });
        AlertDialog d = builder.create();
        d.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled. A cancelled pick leaves the stored pattern and mode
        // unchanged, and the list stays on its old mode because onPreferenceChange returned false
        // for it.
        if (requestCode == pickPatternRequestCode && resultCode == Activity.RESULT_OK) {
            char[] pattern = data.getCharArrayExtra(
                    LockPatternActivity.EXTRA_PATTERN);
            // The pattern and mode "1" are saved together. The list and controls are then updated
            // by hand, because these writes do not pass through onPreferenceChange.
            sharedPreferenceManager.putString(Constants.locking_pattern, new String(pattern));
            sharedPreferenceManager.putString(Constants.Locking_mode, "1");
            unLockMode.setValueIndex(1);
            disableEnablePattern(true, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_perefrence_activity2);
        sharedPreferenceManager = SharedPreferenceManager.getInstance(getActivity());

        serviceStatusCheckBoxPreference = (CheckBoxPreference) findPreference("lockServiceStatus");
        // Checkboxes are seeded from SharedPreferenceManager rather than from their own persisted
        // values; a missing key counts as true here.
        serviceStatusCheckBoxPreference.setChecked(sharedPreferenceManager.getBoolean(Constants.LOCK_SERVICE_STATUS, true));
        serviceStatusCheckBoxPreference.setOnPreferenceChangeListener(this);

        notificationCheckBoxPreference = (CheckBoxPreference) findPreference("notificationStatus");
        notificationCheckBoxPreference.setChecked(sharedPreferenceManager.getBoolean(Constants.NOTIFICATION_STATUS, true));
        notificationCheckBoxPreference.setOnPreferenceChangeListener(this);

        // The notification row is greyed out while the service flag is off, the same state
        // onPreferenceChange sets when the service is switched off.
        if (!sharedPreferenceManager.getBoolean(Constants.LOCK_SERVICE_STATUS, true)) {
            notificationCheckBoxPreference.setEnabled(false);
        }

        permitUsageStatistics = (CheckBoxPreference) findPreference("permitsagestatstics");
        permitUsageStatistics.setOnPreferenceChangeListener(this);

        accessibilitySettings = (CheckBoxPreference) findPreference("acessibility_settings");
        accessibilitySettings.setOnPreferenceChangeListener(this);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getPreferenceScreen().removePreference(permitUsageStatistics);
        }

        // On Lollipop and later exactly one of the usage-statistics and accessibility rows stays:
        // usage statistics if the device has a screen for granting it, accessibility otherwise.
        // Below Lollipop both rows are removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (UsageStatsPermissions.checkDeviceHasNoUsageStatisticsScreen(getActivity())) {
                getPreferenceScreen().removePreference(permitUsageStatistics);
            } else {
                getPreferenceScreen().removePreference(accessibilitySettings);
            }

        } else {
            getPreferenceScreen().removePreference(permitUsageStatistics);
            getPreferenceScreen().removePreference(accessibilitySettings);
        }
        timeoutChoices = getResources().getStringArray(R.array.shortExit);
        recoverCodePreference = findPreference("recoveryCode");
        recoverCodePreference.setOnPreferenceClickListener(this);
        // The recovery code is formatted into the row's summary together with the app name.
        int recoveryCode = SharedPreferenceManager.getInstance(getActivity()).getInt(Constants.RECOVERY_CODE);

        String s = getResources().getString(R.string.recovery_dlgmsg, recoveryCode, getResources().getString(R.string.app_name));
        recoverCodePreference.setSummary(s);

        pickPattern = findPreference("changeLockPattern");
        pickPattern.setOnPreferenceClickListener(this);

        changePassword = findPreference("changePasswordDialog");
        changePassword.setOnPreferenceClickListener(this);

        unLockMode = (ListPreference) findPreference("changeUnLockMode");
        unLockMode.setOnPreferenceChangeListener(this);
        unLockMode.setPersistent(true);
        // A null mode (nothing saved yet) or "0" gives index 0; any other stored string gives
        // index 1.
        String lockingMode = sharedPreferenceManager.getString(Constants.Locking_mode);
        int lockModeIndex = 0;
        if (lockingMode != null) {
            if (!lockingMode.equalsIgnoreCase("0")) {
                lockModeIndex = 1;

            }
        }

        unLockMode.setValueIndex(lockModeIndex);

        shortExitCheckBoxPreference = (CheckBoxPreference) findPreference("enable_short_exit");
        shortExitCheckBoxPreference.setChecked(sharedPreferenceManager.getBoolean(Constants.SHORT_EXIT_ENABLED));
        shortExitCheckBoxPreference.setOnPreferenceChangeListener(this);

        shortExitValuesListPreference = (ListPreference) findPreference("relock_title");
        shortExitValuesListPreference.setOnPreferenceChangeListener(this);


        shortExitValuesListPreference.setPersistent(true);

        lockPatternVisibility = (CheckBoxPreference) findPreference("pattern_visible");
        lockPatternVisibility.setOnPreferenceChangeListener(this);

        if (sharedPreferenceManager.getBoolean(Constants.LOCK_PATTERN_VISIBILITY, true)) {
            lockPatternVisibility.setChecked(true);
        } else {
            lockPatternVisibility.setChecked(false);
        }


        //relock time value
        int i = -1;
        // The stored relock period is in milliseconds. Dividing by 1000 gives seconds, which map
        // to list positions in the order onPreferenceChange uses. Example: 120000 ms gives 120 and
        // index 3. Any other value leaves i at -1, and the list selection is left untouched.
        switch ((int) (sharedPreferenceManager.getLong(Constants.SHORT_EXIT_PERIODE) / 1000L)) {
            case 15:
                i = 0;
                break;
            case 30:
                i = 1;
                break;
            case 60:
                i = 2;
                break;
            case 120:
                i = 3;
                break;
            case 180:
                i = 4;
                break;
            case 240:
                i = 5;
                break;
            case 300:
                i = 6;
                break;
            case 86400:
                i = 7;
                break;
        }

        // When short exit is off, the period list is disabled and its selection is not set.
        if (!shortExitCheckBoxPreference.isChecked()) {
            shortExitValuesListPreference.setEnabled(false);
        } else if (i >= 0) {
            shortExitValuesListPreference.setValueIndex(i);
        }
        // The index worked out from the stored mode also decides which unlock-mode controls start
        // enabled.
        if (lockModeIndex == 0) {
            disableEnablePattern(false, true);
        } else {
            disableEnablePattern(true, false);
        }

        langaugeListPreference = (ListPreference) findPreference("lang");
        langaugeListPreference.setOnPreferenceChangeListener(this);
        langaugeListPreference.setPersistent(true);

        // -1 means no language has been chosen yet, and the first entry is shown.
        int selectedLangIndex = SharedPreferenceManager.getInstance(getActivity()).getInt(Constants.SELECTED_LANG, -1);

        if (selectedLangIndex == -1) {
            langaugeListPreference.setValueIndex(0);
        } else {
            langaugeListPreference.setValueIndex(selectedLangIndex);
        }

        useSystemWallCheckBoxPreference=(CheckBoxPreference) findPreference("systemWallpaper");
        useSystemWallCheckBoxPreference.setChecked(sharedPreferenceManager.getBoolean(Constants.USE_SYSTEM_WALLPAPER, true));
        useSystemWallCheckBoxPreference.setOnPreferenceChangeListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Finds the changed preference by reference. Returning true lets the framework accept and
     * persist the new value. Only the pattern branch without a saved pattern returns false, which
     * keeps the list on its old value. Checkbox branches cast newvalue straight to Boolean.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newvalue) {


        if (preference == lockPatternVisibility) {
            sharedPreferenceManager.putBoolean(Constants.LOCK_PATTERN_VISIBILITY, (Boolean) newvalue);
        } else if (preference == permitUsageStatistics) {
            // The checkbox is not linked to the permission here. The user grants it in system
            // settings, and onResume sets the checkbox from the real state on return. The
            // accessibility branch below works the same way.
            startActivity(new Intent(
                    android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } else if (preference == accessibilitySettings) {
            startActivity(new Intent(
                    android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS));
        }else if(preference==useSystemWallCheckBoxPreference){
            sharedPreferenceManager.putBoolean(Constants.USE_SYSTEM_WALLPAPER,(Boolean) newvalue);
        }
        else if (preference == shortExitCheckBoxPreference) {
            // Turning short exit on resets the period to 15 s, which matches list index 0. Turning
            // it off stores Constants.DEFAULT_TIMEOUT.
            if ((Boolean) newvalue) {
                shortExitValuesListPreference.setEnabled(true);
                sharedPreferenceManager.putBoolean(Constants.SHORT_EXIT_ENABLED, true);
                sharedPreferenceManager.putLong(Constants.SHORT_EXIT_PERIODE,
                        15 * 1000);
            } else {
                shortExitValuesListPreference.setEnabled(false);
                sharedPreferenceManager.putBoolean(Constants.SHORT_EXIT_ENABLED, false);
                sharedPreferenceManager.putLong(Constants.SHORT_EXIT_PERIODE,
                        Constants.DEFAULT_TIMEOUT);
            }

        } else if (preference == shortExitValuesListPreference) {

            String selecedVlue = newvalue.toString();
            int index = 0;

            // Finds the chosen string's position in timeoutChoices. A value that matches nothing
            // keeps index 0, so 15000 ms is stored.
            for (int i = 0; i < timeoutChoices.length; i++) {
                if (selecedVlue.equalsIgnoreCase(timeoutChoices[i])) {
                    index = i;
                    break;
                }
            }
            long selectedValue = 0;
            // Positions map to milliseconds in the same order onCreate decodes them: 0 is 15 s, up
            // to 6 at 5 min, and 7 is 24*60*60000 = 86,400,000 ms, one day.
            switch (index) {
                case 0:
                    selectedValue = 15000;
                    break;
                case 1:
                    selectedValue = 30000;
                    break;
                case 2:
                    selectedValue = 60000;
                    break;
                case 3:
                    selectedValue = 2 * 60000;
                    break;
                case 4:
                    selectedValue = 3 * 60000;
                    break;
                case 5:
                    selectedValue = 4 * 60000;
                    break;
                case 6:
                    selectedValue = 5 * 60000;
                    break;
                case 7:
                    selectedValue = 24 * 60 * 60000;
                    break;
            }
            sharedPreferenceManager.putLong(Constants.SHORT_EXIT_PERIODE,
                    selectedValue);


        } else if (preference == serviceStatusCheckBoxPreference) {
            // Enabling saves the flag, starts the alarm through LockAlarmManager and re-enables
            // the notification row. Disabling saves the flag, greys out the notification row and
            // broadcasts STOP_LOCK_SERVICE.
            if ((Boolean) newvalue) {
                sharedPreferenceManager.putBoolean(Constants.LOCK_SERVICE_STATUS, true);
                LockAlarmManager.StartAlarm(getActivity());
                notificationCheckBoxPreference.setEnabled(true);
            } else {
                sharedPreferenceManager.putBoolean(Constants.LOCK_SERVICE_STATUS, false);
                notificationCheckBoxPreference.setEnabled(false);
                getActivity().sendBroadcast(new Intent(Constants.STOP_LOCK_SERVICE));
            }
        } else if (preference == notificationCheckBoxPreference) {
            // Works like the service toggle: turning it on saves the flag and starts the alarm,
            // and turning it off saves the flag and broadcasts STOP_FORGROUND.
            if ((Boolean) newvalue) {
                sharedPreferenceManager.putBoolean(Constants.NOTIFICATION_STATUS, true);
                LockAlarmManager.StartAlarm(getActivity());
            } else {
                sharedPreferenceManager.putBoolean(Constants.NOTIFICATION_STATUS, false);
                getActivity().sendBroadcast(new Intent(Constants.STOP_FORGROUND));
            }
        } else if (preference == langaugeListPreference) {
            // findIndexOfValue gives the entry's position, or -1 if the value is not among the
            // entries. onCreate reads the index back and shows -1 as entry 0.
            int index = ((ListPreference) preference).findIndexOfValue(newvalue.toString());
            SharedPreferenceManager.getInstance(getActivity()).putInt(Constants.SELECTED_LANG, index);
            showRestartDialog();
        } else if (preference == unLockMode) {
            String lockingMode = newvalue.toString();
            // Mode "0" is stored and applied at once. Mode "1" is stored only if a pattern already
            // exists; otherwise the picker opens and onActivityResult stores both the pattern and
            // the mode.
            if (lockingMode.equalsIgnoreCase("0")) {
                sharedPreferenceManager.putString(Constants.Locking_mode, lockingMode);
                disableEnablePattern(false, true);
            } else if (lockingMode.equalsIgnoreCase("1")) {
                if (sharedPreferenceManager.getString(Constants.locking_pattern) == null) {
                    pickPattern();
                    // the list shows pattern mode only once a pattern is saved (onActivityResult)
                    return false;
                } else {
                    sharedPreferenceManager.putString(Constants.Locking_mode, lockingMode);
                    disableEnablePattern(true, false);
                }
            }

        }
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The pattern row is matched by its key, and the other two rows by reference. Returning
        // false leaves the framework's default click handling in place.
        if (preference.getKey().equalsIgnoreCase("changeLockPattern")) {
            pickPattern();
        } else if (preference == recoverCodePreference) {
            RecoveryCodeDialogFragment recoveryCodeDialogFragment = new RecoveryCodeDialogFragment();
            recoveryCodeDialogFragment.show(getActivity().getSupportFragmentManager(), "recoveryCodeDialogFragment");
        } else if (preference == changePassword) {
            PasswordDialogFragment passwordDialogFragment = new PasswordDialogFragment();
            passwordDialogFragment.show(getActivity().getSupportFragmentManager(), "passwordDialog");
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs again after the user returns from the system settings opened by
        // onPreferenceChange, so each checkbox shows the real permission state rather than the
        // value toggled earlier. If the usage-stats check throws, that checkbox keeps its current
        // state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                if (UsageStatsPermissions.doIHaveUsageStatisticsPermissions(getActivity())) {
                    permitUsageStatistics.setChecked(true);
                } else {
                    permitUsageStatistics.setChecked(false);
                }
            } catch (Exception e) {

            }

            if (AccessibilitySettings.isAccessibilitySettingsOn(getActivity().getApplicationContext())) {
                accessibilitySettings.setChecked(true);
            } else {
                accessibilitySettings.setChecked(false);
            }
        }

    }
}
