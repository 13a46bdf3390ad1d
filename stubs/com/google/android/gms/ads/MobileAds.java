// Stand-in for the ad service's MobileAds: no ad service is rebuilt here and nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** There is no ad service to start, so this does nothing. */
    public static void initialize(Context context, String applicationCode) {
    }
}
