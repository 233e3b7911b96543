// Stand-in for Google Mobile Ads' AdRequest: a plain request with no targeting.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    static final String TAG = "Ads";

    AdRequest(Builder builder) {
    }

    /** Answers a load the way the ad service does: later, on the main thread. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
