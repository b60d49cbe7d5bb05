package com.talvelor.appslocker.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's own activities share the AppCompat action bar through this class.
 */
public class BaseActivity extends AppCompatActivity {
}
