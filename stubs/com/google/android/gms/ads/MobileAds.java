// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served): the ad service
// is not rebuilt. initialize is logged; nothing is sent.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context) {
        Log.d(AdRequest.TAG, "MobileAds.initialize");
    }
}
