/*
 * Base activity for unlock screens, with helpers that subclasses call. initLockedAppDisplayInfo
 * shows this app's own icon and name for main or pattern-creation launches, and the locked app's
 * icon and label otherwise. setBackground uses the system wallpaper or a light gray colour,
 * depending on a preference. openLockedAPP finishes and moves the task back, which exposes what
 * lies beneath; openAppLockerApp finishes and starts MainActivity instead. onDestroy detaches
 * drawables from the view tree before the activity goes away.
 */
package com.talvelor.appslocker.activities.lock;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvelor.appslocker.activities.BaseActivity;
import com.talvelor.appslocker.activities.LockPatternActivity;
import com.talvelor.appslocker.activities.MainActivity;
import com.talvelor.appslocker.activities.fragments.FAQDialog;
import com.talvelor.appslocker.controller.ActivityStartingHandler;
import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;

public class UnlockScreen extends BaseActivity {


    private TextView hintTextView;
    private ImageView lockedAppIconImageView;

    /**
     * Any exception is swallowed, for example a NullPointerException when the layout has no view
     * with this id.
     */
    private void setBackImg(Drawable d) {

        try {

            ((ImageView) findViewById(R.id.backgroun)).setImageDrawable(d);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Walks the tree depth first: it clears each background's callback, handles the children and
     * then removes them, so drawables stop referencing views after destruction.
     */
    private void unbindDrawables(View view) {

        if (view != null) {
            try {

                if (view.getBackground() != null)
                    view.getBackground().setCallback(null);
                if (view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                        unbindDrawables(((ViewGroup) view).getChildAt(i));
                    ((ViewGroup) view).removeAllViews();
                }
            } catch (Exception e) {
            }
        }
    }

    public void initLockedAppDisplayInfo() {
        lockedAppIconImageView = (ImageView) findViewById(R.id.app_icon_iv);
        hintTextView = (TextView) findViewById(R.id.textView1);
        String action = getIntent().getAction();

        // Main launches, pattern creation and calls flagged as coming from the main app show this
        // app's icon and name instead of a locked app.
        if (action != null && (action.equalsIgnoreCase(Intent.ACTION_MAIN) ||
                action.equalsIgnoreCase(LockPatternActivity.ACTION_CREATE_PATTERN) ||
                getIntent().getBooleanExtra(LockPatternActivity.IS_MAIN_APP_CALL, false))) {
            lockedAppIconImageView.setImageResource(R.drawable.icon);
            hintTextView.setText(R.string.app_name);
        } else {
            String lockedPackageName = getIntent().getStringExtra(Constants.BlockedPackageName);
            // If the package is not installed, the exception is only logged and the icon and hint
            // keep their layout defaults.
            try {
                ApplicationInfo ai = getApplicationContext().getPackageManager().getApplicationInfo(lockedPackageName, 0);
                lockedAppIconImageView.setImageDrawable(getApplicationContext().getPackageManager().
                        getApplicationIcon(ai));
                hintTextView.setTextColor(Color.BLACK);
                hintTextView.setText(ai.loadLabel(getPackageManager()) + ", " + getString(R.string.locked));


            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStartingHandler.lastCalled = 0;
    }

    @Override
    public void onDestroy() {
        // Drawables are unbound and the background cleared before super.onDestroy, while the views
        // can still be found.
        unbindDrawables(findViewById(R.id.RootView));
        setBackImg(null);
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the FAQ dialog but still passes the item to super, whose result is returned.
        if (item.getItemId() == R.id.action_faq) {

            FragmentManager fm = getSupportFragmentManager();
            FAQDialog editNameDialog = new FAQDialog();
            editNameDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.StyledIndicators);

            editNameDialog.show(fm, "faqDialog");


        }
        return super.onOptionsItemSelected(item);

    }


    public void openAppLockerApp() {
        // Finishes first, then starts MainActivity out of recents with no transition animation.
        finish();
        Intent launcher = new Intent(getApplicationContext(), MainActivity.class);
        launcher.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(launcher);
        overridePendingTransition(0, 0);
    }

    public void openLockedAPP() {
        finish();
        overridePendingTransition(0, 0);
        // Passing true moves the whole task back even if this is not its root activity, so the app
        // beneath comes to the front.
        moveTaskToBack(true);
    }

    public void setBackground() {
        // Defaults to the wallpaper; OutOfMemoryError is caught separately because it is an Error,
        // not an Exception.
        if (SharedPreferenceManager.getInstance(getApplicationContext()).getBoolean(Constants.USE_SYSTEM_WALLPAPER, true)) {
            try {
                setBackImg(WallpaperManager.getInstance(getApplicationContext()).getFastDrawable());
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError oome) {
                oome.printStackTrace();
            }
        } else {
            findViewById(R.id.backgroun).setBackgroundColor(getResources().getColor(R.color.light_gray));
        }
    }
}
