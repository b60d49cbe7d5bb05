/*
 * Replaces the android-lockpattern library (com.haibison.android.lockpattern), which no registry
 * serves: only the members this app calls, written from its callers.
 */
package com.haibison.android.lockpattern.util;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs its task in the background, as an AsyncTask; the result comes back on the main thread.
 */
public abstract class LoadingDialog<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public LoadingDialog(Context context, boolean cancelable) {
    }
}
