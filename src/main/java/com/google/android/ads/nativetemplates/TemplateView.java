/*
 * Shows a Google native ad in an inflated template. The constructor picks a layout from the
 * TemplateView attribute and inflates it, and onFinishInflate finds the asset views by id.
 * setStyles paints their backgrounds, and setNativeAd fills their texts and registers them with
 * the NativeAdView. Both methods use the views found in onFinishInflate. The headline goes to the
 * primary view, the store or advertiser to the secondary view, and the body text to the optional
 * body view.
 */
package com.google.android.ads.nativetemplates;

import templatestyle.NativeAdStyles;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelbetro.castscreenmirroring.R;

public class TemplateView extends FrameLayout {

    public ConstraintLayout backgroundView;
    public NativeAdStyles styles;
    public NativeAdView nativeAdView;
    public TextView primaryView;
    public TextView secondaryView;
    public TextView bodyView;
    public RatingBar ratingBar;
    public AppCompatTextView ctaView;
    public MediaView mediaView;
    /**
     * The layout resource inflated into this view; getTemplateTypeName names it.
     */
    public int layoutId;

    public void setNativeAd(NativeAd nativeAd) {
        // The local names do not match what they hold: primary holds the store, body holds the
        // headline, and advertiser holds the body text.
        String primary = nativeAd.getStore();
        String secondary = nativeAd.getAdvertiser();
        String body = nativeAd.getHeadline();
        String advertiser = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();

        nativeAdView.setCallToActionView(ctaView);
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setMediaView(mediaView);

        // The secondary view shows the store or the advertiser, or the rating bar
        // when a star rating is available.
        secondaryView.setVisibility(View.VISIBLE);

        // True for an ad with a store name and an empty advertiser: the secondary view then shows
        // the store name and is registered as the store view.
        boolean secondaryHiddenOnceSet =
                !TextUtils.isEmpty(nativeAd.getStore())
                        && TextUtils.isEmpty(nativeAd.getAdvertiser());
        if (secondaryHiddenOnceSet) {
            // An ad with a store but no advertiser shows the store in the secondary view.
            secondary = primary;
            nativeAdView.setStoreView(secondaryView);
        } else if (!TextUtils.isEmpty(secondary)) {
            nativeAdView.setAdvertiserView(secondaryView);
        } else {
            // With no store-only case and no advertiser, the secondary text is empty and no asset
            // view is registered for it.
            secondary = "";
        }

        nativeAdView.setClickable(false);
        primaryView.setText(body);
        ctaView.setText(cta);

        //  Set the secondary view to be the star rating if available.
        if (starRating != null && starRating > 0) {
            // A null rating, or a rating of 0, keeps the secondary text.
            secondaryView.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(starRating.floatValue());
            nativeAdView.setStarRatingView(ratingBar);
        } else {

            secondaryView.setText(secondary);
            secondaryView.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);

        }


        // The body view is null when the inflated layout has no body id, so the body text is set
        // and registered only when that view exists.
        if (bodyView != null) {
            bodyView.setText(advertiser);
            nativeAdView.setBodyView(bodyView);
        }

        // Binds the ad last, after each asset view above has been registered with the ad view.
        nativeAdView.setNativeAd(nativeAd);
    }

    public void setStyles(NativeAdStyles styles) {
        this.styles = styles;

        // A null background leaves every background as it was; a set one is the same drawable on
        // the background and on each text view found.
        if (styles.background != null) {
            backgroundView.setBackground(styles.background);

            if (primaryView != null) {
                primaryView.setBackground(styles.background);
            }

            if (secondaryView != null) {
                secondaryView.setBackground(styles.background);
            }

            if (bodyView != null) {
                bodyView.setBackground(styles.background);
            }
        }

        invalidate();
        requestLayout();
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);


        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TemplateView,
                0, 0);
        try {
            // Reads the first TemplateView attribute and falls back to gnt_medium_template_view5
            // when it is absent; the finally block recycles the array even if the read throws.
            layoutId = attributes.getResourceId(
                    0,
                    R.layout.gnt_medium_template_view5);
        } finally {
            attributes.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutId, this);
    }

    /**
     * Gets the template view's native ad view.
     */
    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Gets the template type name of the inflated layout.
     */
    public String getTemplateTypeName() {
        // The default layout matches neither id, so a view built without the attribute returns an
        // empty name.
        if (layoutId == R.layout.gnt_medium_template_view) {
            return "medium_template";
        } else if (layoutId == R.layout.gnt_small_template_view) {
            return "small_template";
        }
        return "";
    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        nativeAdView = (NativeAdView) findViewById(R.id.native_ad_view);
        primaryView = (TextView) findViewById(R.id.primary);
        secondaryView = (TextView) findViewById(R.id.secondary);
        bodyView = (TextView) findViewById(R.id.body);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        // Disabled so the rating bar only shows the ad's rating and takes no input.
        ratingBar.setEnabled(false);
        ctaView = (AppCompatTextView) findViewById(R.id.cta);
        mediaView = findViewById(R.id.media_view);
        backgroundView = findViewById(R.id.background);
    }


}
