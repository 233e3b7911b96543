/*
 * Checks how TemplateView fills its subviews from a NativeAd. Headline, body and call to action go
 * to their own views, and the secondary line shows the advertiser, or the store when only a store
 * is given. When a star rating is present, the rating bar shows it and the secondary line is
 * hidden. Each ad is an anonymous NativeAd returning fixed assets, and each template is inflated
 * fresh from a layout in an AppTheme context.
 */
package com.google.android.ads.nativetemplates;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pelbetro.castscreenmirroring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import templatestyle.NativeAdStyles;

@RunWith(RobolectricTestRunner.class)
public class TemplateViewTest {

    /** A loaded native ad with these assets, as the ad service would hand it over. */
    private static NativeAd ad(String headline, String body, String advertiser, String store, Double rating) {
        return new NativeAd() {
            @Override public String getHeadline() { return headline; }
            @Override public String getBody() { return body; }
            @Override public String getCallToAction() { return "Install"; }
            @Override public String getAdvertiser() { return advertiser; }
            @Override public String getStore() { return store; }
            @Override public Double getStarRating() { return rating; }
        };
    }

    /**
     * Inflating through a ContextThemeWrapper with AppTheme lets the theme attributes used by the
     * layout resolve. The template is then found inside item_terms_condition by the id
     * my_template.
     */
    private static TemplateView inflateTemplate() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View dialog = LayoutInflater.from(context).inflate(R.layout.item_terms_condition, null);
        return dialog.findViewById(R.id.my_template);
    }

    @Test
    public void nativeAdFillsTheTemplateViews() {
        TemplateView template = inflateTemplate();
        NativeAdStyles styles = new NativeAdStyles();
        // Styles are set before the ad, and the last assertion checks that this same drawable
        // instance became the background view's background.
        styles.background = new ColorDrawable(Color.TRANSPARENT);
        template.setStyles(styles);
        template.setNativeAd(ad("Headline", "Body text", "Advertiser", null, null));

        assertEquals("Headline", template.primaryView.getText().toString());
        assertEquals("Body text", template.bodyView.getText().toString());
        assertEquals("Install", template.ctaView.getText().toString());
        assertEquals("Advertiser", template.secondaryView.getText().toString());
        assertEquals(View.GONE, template.ratingBar.getVisibility());
        assertEquals(styles.background, template.backgroundView.getBackground());
    }

    @Test
    public void storeOrRatingTakeTheSecondaryLine() {
        TemplateView storeOnly = inflateTemplate();
        storeOnly.setNativeAd(ad("Headline", "Body", null, "Play Store", null));
        assertEquals("Play Store", storeOnly.secondaryView.getText().toString());

        TemplateView rated = inflateTemplate();
        // A 4.5 rating hides the secondary line even though an advertiser is given, and the bar
        // shows that rating within 0.01.
        rated.setNativeAd(ad("Headline", "Body", "Advertiser", null, 4.5));
        assertEquals(View.GONE, rated.secondaryView.getVisibility());
        assertEquals(View.VISIBLE, rated.ratingBar.getVisibility());
        assertEquals(4.5f, rated.ratingBar.getRating(), 0.01f);
    }
}
