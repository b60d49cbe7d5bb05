/*
 * Shows a full-screen lock overlay from a background service. onCreate builds the window layout
 * params and calls show, which wires a Back-key listener, fills the ad slot, sets a background and
 * adds rootView to the WindowManager. openLockedAPP and finish are the two exits: both broadcast
 * ACTION_APPLICATION_PASSED and end in hideView, which tears down the ad, removes the overlay and
 * stops the service. A permission-guarded CLOSE_LOCK_SCREEN broadcast also triggers hideView. The
 * static lockServiceScreenOn flag reports whether the overlay is up.
 */
package com.talvelor.appslocker.activities.lock;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talvelor.appslocker.model.Constants;
import com.talvelor.appslocker.model.LanguageLoader;
import com.talvelor.appslocker.model.SharedPreferenceManager;
import com.talvelor.appslocker.pro.R;
import com.talvelor.appslocker.utils.UnBindDrawables;

import java.util.Date;

public abstract class BaseLockScreenService extends Service {

    /**
     * Static, so shared by every instance: set true in onCreate, cleared in onDestroy and 200 ms
     * after finish.
     */
    public static boolean lockServiceScreenOn = false;
    protected String lockedAppPKGName;
    protected AdView mAdView;

    /**
     * Registered for Constants.CLOSE_LOCK_SCREEN in onCreate and unregistered in onDestroy; any
     * matching broadcast closes the overlay.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideView();
        }
    };


    private LinearLayout adsContainerLayout;
    protected ImageView lockedAppIconImageView;
    protected TextView hintTextView;
    protected String passText;
    protected WindowManager.LayoutParams params;
    protected WindowManager windowManager;
    protected View rootView;


    /**
     * Sets the image of the R.id.backgroun view. Any exception, such as a missing view, is
     * swallowed so that a wallpaper failure does not stop show.
     */
    private void setBackImg(Drawable background) {

        try {
            ((ImageView) rootView.findViewById(R.id.backgroun)).setImageDrawable(background);
        } catch (Exception ignored) {
            ignored.getMessage();
             }
    }

    /**
     * Sends the user to the home screen and broadcasts ACTION_APPLICATION_PASSED with the package
     * name "0" rather than the locked app's. The overlay is removed only after a 200 ms delay on a
     * Handler bound to the calling thread's looper.
     */
    protected void finish() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);

        sendBroadcast(
                new Intent().setAction(Constants.ACTION_APPLICATION_PASSED)
                        .putExtra(Constants.EXTRA_PACKAGE_NAME, "0"));

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                hideView();
                lockServiceScreenOn = false;
            }
        }, 200);
    }

    /**
     * Pauses the ad and clears its listener before destroying it, then hides rootView, removes it
     * from the window and stops the service. Removal errors, such as the view not being attached,
     * are ignored, so a second call does not throw there.
     */
    protected void hideView() {
        try {
            if (mAdView != null) {
                mAdView.pause();
                mAdView.setAdListener(null);
                adsContainerLayout.removeAllViews();
                mAdView.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        rootView.setBackgroundDrawable(null);
        rootView.clearFocus();
        rootView.setVisibility(View.GONE);

        try {
            if (rootView != null) {
                windowManager.removeView(rootView);
            }
        } catch (Exception ignored) {
        }
        stopSelf();
    }

    /**
     * Looks up the locked package through the PackageManager to show its icon and a label such as
     * "Camera, " followed by R.string.locked. If the package is not installed, the exception is
     * logged and both views keep their layout defaults.
     */
    protected void initLockedAppDisplayInfo() {
        lockedAppIconImageView = (ImageView) rootView.findViewById(R.id.app_icon_iv);
        hintTextView = (TextView) rootView.findViewById(R.id.textView1);
        try {
            ApplicationInfo info = getApplicationContext().getPackageManager().getApplicationInfo(lockedAppPKGName, 0);

            lockedAppIconImageView.setBackgroundDrawable(getApplicationContext().getPackageManager().getApplicationIcon(info));
            hintTextView.setTextColor(Color.BLACK);
            hintTextView.setText(info.loadLabel(getPackageManager()) + ", " + getString(R.string.locked));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
    }

    /**
     * The pro build, recognised by its own package name, hides the ad container. Otherwise a smart
     * banner is created, requested and added, and opening that ad closes the lock overlay through
     * hideView.
     */
    protected void loadAdds() {
        adsContainerLayout = (LinearLayout) rootView.findViewById(R.id.adView1);
        if (getPackageName().equalsIgnoreCase("com.talvelor.appslocker.pro")) {
            adsContainerLayout.setVisibility(View.GONE);
        } else {
            mAdView = new AdView(getApplicationContext());
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(getString(R.string.adunit_id));

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                    hideView();
                    super.onAdOpened();
                }
            });
            adsContainerLayout.addView(mAdView);
        }
    }

    /**
     * Binding is not supported; onBind returns null.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * On a configuration change such as rotation, the old ad is destroyed and rootView is removed
     * immediately. show then re-adds the same rootView with a new ad and background, and the
     * locked app's info is reloaded.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mAdView != null) {
            mAdView.pause();
            mAdView.destroy();
        }

        rootView.setOnKeyListener(null);
        try {
            windowManager.removeViewImmediate(rootView);
        } catch (Exception ignored) {
        }

        show();
        initLockedAppDisplayInfo();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Order matters here: the language is loaded before show so that text resolves in the chosen
     * locale, and params must exist before show adds the view. rootView must already be assigned,
     * because show uses it directly.
     */
    public void onCreate() {

        lockServiceScreenOn = true;

        LanguageLoader.loadLang(getApplicationContext());

        this.windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        this.params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, PixelFormat.TRANSLUCENT);

        // Anchoring at the top-left corner with zero offsets makes the MATCH_PARENT window cover
        // the screen from its origin.
        this.params.gravity = Gravity.TOP | Gravity.LEFT;
        this.params.x = 0;
        this.params.y = 0;

        show();

        // Only senders holding LOCK_BROADCASTS_PERMISSION can close the overlay through this
        // receiver.
        registerReceiver(broadcastReceiver, new IntentFilter(Constants.CLOSE_LOCK_SCREEN),
                Constants.LOCK_BROADCASTS_PERMISSION, null);

    }

    @Override
    public void onDestroy() {

        lockServiceScreenOn = false;
        try {

            // Any exception from UnBindDrawables is ignored so that the receiver is still
            // unregistered below.
            UnBindDrawables.unbindDrawables(rootView);
        } catch (Exception ignored) {
        }

        unregisterReceiver(broadcastReceiver);

        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and shows the overlay again.
        return START_STICKY;
    }

    /**
     * Closes the overlay first, then broadcasts the locked package name; finish, by contrast,
     * sends "0" and goes home.
     */
    protected void openLockedAPP() {
        hideView();
        sendBroadcast(
                new Intent().setAction(Constants.ACTION_APPLICATION_PASSED)
                        .putExtra(Constants.EXTRA_PACKAGE_NAME, lockedAppPKGName));
    }

    /**
     * Uses the system wallpaper unless USE_SYSTEM_WALLPAPER is stored as false (the default is
     * true). Any exception falls through to the light gray color below.
     */
    protected void setBackground() {
        if (SharedPreferenceManager.getInstance(getApplicationContext()).getBoolean(Constants.USE_SYSTEM_WALLPAPER, true)
        ) {
            Drawable systemWallpaper;
            try {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                systemWallpaper = wallpaperManager.getFastDrawable();

                setBackImg(systemWallpaper);
                return;
            } catch (Exception ignored) {
            } catch (OutOfMemoryError ex) {
                return;
            }
        }
        // no usable wallpaper: fall back to a plain color
        rootView.findViewById(R.id.backgroun).setBackgroundColor(getResources().getColor(R.color.light_gray));
    }

    /**
     * The view is made focusable so that the Back key reaches the key listener. The listener calls
     * finish and consumes only the ACTION_DOWN of Back.
     */
    protected void show() {

        rootView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                boolean isBackPressed = false;
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    isBackPressed = true;
                    finish();
                }
                return isBackPressed;
            }
        });


        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);

        loadAdds();
        setBackground();

        // addView throws if rootView is still attached, which is why onConfigurationChanged
        // removes it before calling show again.
        windowManager.addView(rootView, params);

        Log.w("BLOCK BB", new Date().toString());

    }
}
