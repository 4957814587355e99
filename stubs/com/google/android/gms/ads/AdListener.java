package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: told of an interstitial's events. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
