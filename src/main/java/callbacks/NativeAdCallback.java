package callbacks;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pelbetro.castscreenmirroring.activities.ExitActivity;

import templatestyle.NativeAdStyles;

/**
 * Puts a loaded native ad into the exit screen's template and replaces the shimmer placeholder;
 * an ad that arrives after the screen is gone is destroyed.
 */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final ExitActivity activity;

    public NativeAdCallback(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        NativeAdStyles styles = new NativeAdStyles();
        styles.background = new ColorDrawable(0);
        activity.binding.template.setVisibility(View.VISIBLE);
        activity.binding.template.setStyles(styles);
        activity.binding.template.setNativeAd(nativeAd);
        activity.binding.shimmerLayout.stopShimmer();
        activity.binding.shimmerLayout.setVisibility(View.GONE);
    }
}
