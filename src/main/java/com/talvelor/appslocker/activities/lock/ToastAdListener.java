/*
 * Reports each Mobile Ads lifecycle event as a toast on the given context, mostly the callback's
 * name. Load failures are mapped from the AdRequest error code to a short label.
 */
package com.talvelor.appslocker.activities.lock;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ToastAdListener extends AdListener {
    /**
     * Every toast is shown on this context, which is kept for as long as the listener lives.
     */
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }



    @Override
    public void onAdClosed() {
        Toast.makeText(mContext, "onAdClosed()", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdFailedToLoad(int error) {
        String message = "";
        // An unknown error code leaves the label empty, so the toast reads "onAdFailedToLoad()".
        switch (error) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                message = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                message = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                message = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                message = "No fill";
                break;
        }
        Toast.makeText(mContext, String.format("onAdFailedToLoad(%s)", message),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLeftApplication() {
        Toast.makeText(mContext, "onAdLeftApplication()", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded() {
        Toast.makeText(mContext, "onAdLoaded()", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdOpened() {
        Toast.makeText(mContext, "onAdOpened()", Toast.LENGTH_LONG).show();
    }
}
