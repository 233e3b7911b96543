/*
 * Holds the views of the settings fragment's layout as final public fields, set once by a
 * constructor that stores each argument unchanged. It has no lookups, checks or logic of its own.
 * The caller finds the views and passes them in, and the screen's code reads the fields afterward.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_settings that SettingsFragment keeps, in the order it passes them.
 */
public final class FragmentSettingsBinding {
    public final ConstraintLayout root;
    /**
     * The fields with "ad" in their names differ in type: adView2 is a FrameLayout and containerAd
     * a RelativeLayout.
     */
    public final FrameLayout adView2;
    public final CardView adsPersonal;
    /**
     * Each other arrow image matches a row card by the suffix of its name, such as arrowcontact
     * and contact. This one has no suffix.
     */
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
    public final ImageView arrowrestore;
    public final CardView changeWifi;
    public final CardView contact;
    public final RelativeLayout containerAd;
    public final CardView featureRequest;
    public final CardView howToUse;
    public final CardView language;
    public final CardView premium;
    public final CardView privacy;
    public final CardView rateUs;
    public final CardView reconnect;
    public final CardView remoteSetting;
    public final CardView restore;
    public final CardView shareApp;

    /**
     * Arguments are positional and most share a type, so the caller's order must match this list
     * exactly. Swapping two CardView or two ImageView arguments still compiles but binds each
     * field to the other view. Nothing is checked for null, so a view the caller could not find is
     * stored as null and fails only when its field is used.
     */
    public FragmentSettingsBinding(
            ConstraintLayout root,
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
            ImageView arrowrestore,
            CardView changeWifi,
            CardView contact,
            RelativeLayout containerAd,
            CardView featureRequest,
            CardView howToUse,
            CardView language,
            CardView premium,
            CardView privacy,
            CardView rateUs,
            CardView reconnect,
            CardView remoteSetting,
            CardView restore,
            CardView shareApp) {
        this.root = root;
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
        this.arrowrestore = arrowrestore;
        this.changeWifi = changeWifi;
        this.contact = contact;
        this.containerAd = containerAd;
        this.featureRequest = featureRequest;
        this.howToUse = howToUse;
        this.language = language;
        this.premium = premium;
        this.privacy = privacy;
        this.rateUs = rateUs;
        this.reconnect = reconnect;
        this.remoteSetting = remoteSetting;
        this.restore = restore;
        this.shareApp = shareApp;
    }
}
