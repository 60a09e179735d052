/*
 * Stand-in for the ad service's full-screen ad: no ad service here; it never loads, so it never
 * shows and never calls its listener. Like the service's own, loading needs a request.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        if (request == null) {
            throw new NullPointerException("loadAd needs an AdRequest");
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
