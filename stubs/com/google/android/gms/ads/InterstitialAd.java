/*
 * Once its posted task runs, each request allows one show: show clears the request before opening
 * the dialog, and dismissing the dialog calls the listener's onAdClosed.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial: a requested ad is ready when the main
 * thread's queue next runs, and shows as a placeholder dialog.
 */
public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private AdRequest loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(final AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = request;
            }
        });
    }

    public boolean isLoaded() {
        return loaded != null;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(adUnitId + "\n" + loaded.keywords.get(0))
                .setPositiveButton("Close", null)
                .create();
        loaded = null;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                adListener.onAdClosed();
            }
        });
        dialog.show();
    }
}
