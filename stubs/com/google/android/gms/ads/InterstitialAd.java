// Stand-in for the ad service's InterstitialAd: no ad service is rebuilt here and nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An ad that is loaded as soon as it is asked to load. Showing it uses it up, and as nothing is
 * shown it is dismissed at once, which tells the listener.
 */
public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    /** Nothing is fetched, so neither the context nor the ad unit is needed. */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
