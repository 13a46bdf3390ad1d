// Stand-in for the ad service's AdListener: no ad service is rebuilt here and nothing is fetched.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called once a shown interstitial has been dismissed. */
    public void onAdClosed() {
    }
}
