/*
 * Stand-in for the ad service's AdListener (not served by any registry here): only the callbacks
 * that SplashActivity overrides, each doing nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
