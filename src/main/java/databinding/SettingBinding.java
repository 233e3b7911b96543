/*
 * Holds the settings activity's views as final public fields, stored unchanged by one constructor,
 * with no lookups, checks or behavior. It mirrors the settings fragment's binding but differs from
 * it. It adds back, ad, adView and two space views. It has a reportUs card and arrow where the
 * fragment has restore, and an arrow for shareApp. It also types premium differently.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_setting that SettingActivity keeps, in the order it passes them.
 */
public final class SettingBinding {
    public final ConstraintLayout root;
    /**
     * The three ad-named fields differ only by type: ad is an ImageView, adView a RelativeLayout
     * and adView2 a FrameLayout.
     */
    public final ImageView ad;
    public final RelativeLayout adView;
    public final FrameLayout adView2;
    public final CardView adsPersonal;
    public final ImageView arrow;
    public final ImageView arrowadsPersonal;
    public final ImageView arrowchangeWifi;
    public final ImageView arrowcontact;
    public final ImageView arrowfeatureRequest;
    public final ImageView arrowhowToUse;
    public final ImageView arrowlanguage;
    public final ImageView arrowprivacy;
    public final ImageView arrowrateUs;
    public final ImageView arrowreconnect;
    public final ImageView arrowreportUs;
    public final ImageView arrowshareApp;
    public final ImageView back;
    public final CardView changeWifi;
    public final CardView contact;
    public final CardView featureRequest;
    public final CardView howToUse;
    public final CardView language;
    /**
     * premium is a ConstraintLayout here, not a CardView as in the fragment's binding. Code
     * written for one screen's premium row can't take the other's as a CardView.
     */
    public final ConstraintLayout premium;
    public final CardView privacy;
    public final CardView rateUs;
    public final CardView reconnect;
    public final CardView remoteSetting;
    public final CardView reportUs;
    public final CardView shareApp;
    /**
     * space and space2 are typed only as View, so only View's own methods are available on them
     * without a cast.
     */
    public final View space;
    public final View space2;

    /**
     * Thirty-two positional arguments, most of them CardView or ImageView, must come in exactly
     * this order. Swapping two same-typed arguments compiles and silently binds the wrong view,
     * including root and premium, which are both ConstraintLayout. Null arguments are stored as
     * given.
     */
    public SettingBinding(
            ConstraintLayout root,
            ImageView ad,
            RelativeLayout adView,
            FrameLayout adView2,
            CardView adsPersonal,
            ImageView arrow,
            ImageView arrowadsPersonal,
            ImageView arrowchangeWifi,
            ImageView arrowcontact,
            ImageView arrowfeatureRequest,
            ImageView arrowhowToUse,
            ImageView arrowlanguage,
            ImageView arrowprivacy,
            ImageView arrowrateUs,
            ImageView arrowreconnect,
            ImageView arrowreportUs,
            ImageView arrowshareApp,
            ImageView back,
            CardView changeWifi,
            CardView contact,
            CardView featureRequest,
            CardView howToUse,
            CardView language,
            ConstraintLayout premium,
            CardView privacy,
            CardView rateUs,
            CardView reconnect,
            CardView remoteSetting,
            CardView reportUs,
            CardView shareApp,
            View space,
            View space2) {
        this.root = root;
        this.ad = ad;
        this.adView = adView;
        this.adView2 = adView2;
        this.adsPersonal = adsPersonal;
        this.arrow = arrow;
        this.arrowadsPersonal = arrowadsPersonal;
        this.arrowchangeWifi = arrowchangeWifi;
        this.arrowcontact = arrowcontact;
        this.arrowfeatureRequest = arrowfeatureRequest;
        this.arrowhowToUse = arrowhowToUse;
        this.arrowlanguage = arrowlanguage;
        this.arrowprivacy = arrowprivacy;
        this.arrowrateUs = arrowrateUs;
        this.arrowreconnect = arrowreconnect;
        this.arrowreportUs = arrowreportUs;
        this.arrowshareApp = arrowshareApp;
        this.back = back;
        this.changeWifi = changeWifi;
        this.contact = contact;
        this.featureRequest = featureRequest;
        this.howToUse = howToUse;
        this.language = language;
        this.premium = premium;
        this.privacy = privacy;
        this.rateUs = rateUs;
        this.reconnect = reconnect;
        this.remoteSetting = remoteSetting;
        this.reportUs = reportUs;
        this.shareApp = shareApp;
        this.space = space;
        this.space2 = space2;
    }
}
