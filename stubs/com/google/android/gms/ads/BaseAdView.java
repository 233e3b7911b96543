// Stand-in for Google Mobile Ads' BaseAdView, the base of the banner AdView: an empty view of the
// banner's height; a load succeeds and is logged; nothing is drawn or sent.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public abstract class BaseAdView extends View {
    private String adUnitId;
    private AdSize adSize;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void loadAd(AdRequest request) {
        Log.d(AdRequest.TAG, "AdView load " + adUnitId + " " + (adSize == null ? "no size" : adSize.getWidth() + "x" + adSize.getHeight()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = adSize == null ? 0 : adSize.getHeightInPixels(getContext());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
