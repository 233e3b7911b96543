/*
 * Places a loaded native ad into the settings screen's template view with a transparent
 * background; the view is made visible only once an ad actually arrives.
 */
package app.remote;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import templatestyle.NativeAdStyles;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final SettingsFragment host;
    public final TemplateView adView;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAdData) {
        // If the activity was destroyed while the ad was loading, the ad is destroyed to release
        // it rather than being bound to a dead view.
        if (host.activity.isDestroyed()) {
            nativeAdData.destroy();
            return;
        }
        NativeAdStyles ads_styles = new NativeAdStyles();
        ads_styles.background = new ColorDrawable(Color.TRANSPARENT);
        adView.setVisibility(View.VISIBLE);
        adView.setStyles(ads_styles);
        adView.setNativeAd(nativeAdData);
    }

    public NativeAdLoadedListener(SettingsFragment host, TemplateView adView) {
        this.host = host;
        this.adView = adView;
    }
}
