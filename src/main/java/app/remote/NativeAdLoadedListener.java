package app.remote;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

public final class NativeAdLoadedListener implements g9.b_2.c_2 {
    public final SettingsFragment host;
    public final TemplateView adView;

    @Override
    public final void d(g9.b_2 nativeAdData) {
        if (host.activity.isDestroyed()) {
            nativeAdData.a();
            return;
        }
        a8.a_2 ads_styles = new a8.a_2();
        ads_styles.a = new ColorDrawable(Color.TRANSPARENT);
        adView.setVisibility(View.VISIBLE);
        adView.setStyles(ads_styles);
        adView.setNativeAd(nativeAdData);
    }

    public NativeAdLoadedListener(SettingsFragment host, TemplateView adView) {
        this.host = host;
        this.adView = adView;
    }
}
