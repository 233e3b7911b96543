/*
 * Receives a loaded native ad for the settings screen. If the activity is already destroyed it
 * discards the ad; otherwise it shows the ad in the template view and hides the shimmer
 * placeholder.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;
import templatestyle.NativeAdStyles;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.pelbetro.castscreenmirroring.activities.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {

    public final SettingActivity activity;
    public final TemplateView templateView;
    public final ShimmerFrameLayout shimmerLayout;

    public NativeAdLoadedCallback(SettingActivity activity, TemplateView templateView,
                                  ShimmerFrameLayout shimmerLayout) {
        this.activity = activity;
        this.templateView = templateView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        SettingActivity activity = this.activity;
        TemplateView templateView = this.templateView;
        ShimmerFrameLayout shimmerLayout = this.shimmerLayout;
        int defaultFlag = SettingActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The ad can arrive after the screen is gone, and destroying it then frees it instead of
        // binding it to dead views.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
        } else {
            NativeAdStyles styles = new NativeAdStyles();
            // Color 0 is fully transparent, so whatever lies behind the template shows through its
            // background.
            ColorDrawable transparent = new ColorDrawable(0);
            styles.background = transparent;
            templateView.setVisibility(0);
            templateView.setStyles(styles);
            templateView.setNativeAd(nativeAd);
            // The shimmer stops before it is hidden, and 8 is GONE, so it no longer takes layout
            // space; 0 above is VISIBLE.
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(8);
        }
    }
}
