/*
 * Drives the settings screen. attachBaseContext maps the stored language code to a supported one,
 * and onCreate requires every child view of activity_setting, builds the binding, hides premium
 * and ad areas from the stored purchase flag and AppUtils.enabled, relaunches itself when the
 * current language differs from the stored code, turns arrows for three right-to-left codes and
 * gives each card a listener. onResume refreshes the haptic and sound flags that playClickFeedback
 * reads, and onDestroy frees the click sound. disconnectAndOpenSearch tears down the active remote
 * link by device type before opening the search screen, and showTermsDialog shows the terms with
 * an optional native ad.
 */
package com.pelbetro.castscreenmirroring.activities;

import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.pelbetro.castscreenmirroring.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import handlers.ReconnectClickListener;
import handlers.RemoteSettingClickListener;
import handlers.WifiClickListener;

import app.remote.DialogDismissClick;

import tasks.DialogRunnable;

import app.ads.KeyEventSender;
import app.ads.sn0;

import app.listeners.WebsiteClickListener;
import app.listeners.SettingPremiumClickListener;
import app.listeners.NativeAdLoadedCallback;
import app.listeners.NavigationClickListener;
import app.listeners.WebsiteClickListener2;
import app.listeners.SecondaryActionClickListener;
import app.listeners.NavigateClickListener;
import app.listeners.MultiClickListener;
import app.listeners.MenuClickListener;
import app.listeners.FeedbackClickListener;
import app.listeners.MenuClickListener2;
import app.listeners.ShareClickListener;
import app.listeners.BillingClickListener;
import app.listeners.PremiumSettingsClickListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import databinding.SettingBinding;

import app.tvremote.AdbCommandSender;
import app.tvremote.DeviceSessionManager;
import app.tvremote.DeviceManager;

import app.ir.IrRemoteSender;

import app.special.SpecialRemoteSender;

import locale.LocaleHelper;

/**
 * Lifecycle calls arrive in the platform order attachBaseContext, onCreate, onResume and finally
 * onDestroy, and the fields below are filled along that path: preferences, premiumPurchased,
 * clickSound and binding in onCreate, the two feedback flags in onResume. Methods that read these
 * fields give meaningful results only once the step that fills them has run. For example,
 * showTermsDialog reads premiumPurchased, so it depends on onCreate having finished, and
 * playClickFeedback stays silent until the first onResume.
 */
public final class SettingActivity extends AppCompatActivity {
    /**
     * A blank final assigned in the static block, so unlike DEFAULT_FLAG it is not a compile-time
     * constant. Other classes read it from this class at run time instead of having the value
     * copied into their own compiled code, while DEFAULT_FLAG is inlined wherever it is used. Both
     * hold 0, so code that reads either one sees the same number.
     */
    public static final int DEFAULT_VALUE;
    /** DEFAULT_VALUE under the name that the settings listeners read. */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Created lazily in onCreate only when it is still null, so an instance assigned before
     * onCreate runs is kept rather than replaced. onCreate calls its a() and, when that returns
     * false, hides the adsPersonal card. No other method in this class reads the field.
     */
    public sn0 consentHelper;
    /**
     * Read from the stored "vibration" switch on every onResume. A change made on the switch's
     * screen therefore applies as soon as this screen returns to the front. It is false until the
     * first onResume.
     */
    public boolean hapticEnabled;
    /**
     * Built in onCreate from the raw btn_click resource and released in onDestroy.
     * MediaPlayer.create returns null when the player cannot be prepared, which is why
     * playClickFeedback and onDestroy both test this field for null before they use it.
     */
    public MediaPlayer clickSound;
    /**
     * Read from the stored "sound" switch on every onResume, for the same reason as
     * hapticEnabled. It stays false until then, so no click sound can play before the first
     * resume.
     */
    public boolean soundEnabled;
    /**
     * Handle on the "preferences" file, assigned in onCreate and read there for LanguageCode, with
     * "en" as the fallback. attachBaseContext reads the same file and key through its own lookup
     * on the incoming context, because this field is still null when that method runs.
     */
    public SharedPreferences preferences;
    /**
     * Replaced by a freshly built loader on each showTermsDialog call, so only the loader of the
     * most recent dialog stays reachable from this field. It stays null until the first call, and
     * onCreate never touches it.
     */
    public AdLoader nativeAdLoader;
    /**
     * Copied in onCreate from isPremiumPurchased in the "MyAppPreferences" file. showTermsDialog
     * reads this copy rather than the file, so a purchase that is stored while this screen is
     * alive only changes the dialog's ad decision after the next onCreate.
     */
    public boolean premiumPurchased;
    /**
     * Null until the view lookups in onCreate all succeed. Every later access null-checks it and
     * throws UninitializedPropertyAccessException through Intrinsics when it is null.
     */
    public SettingBinding binding;

    static {
        // Runs once when the class is initialized, before any instance exists and before any other
        // class can read DEFAULT_VALUE, so no reader ever sees the field unassigned.
        DEFAULT_VALUE = 0;
    }

    /**
     * Closes the remote link that matches the device type DeviceManager reports, then opens
     * SearchActivity. The else-if chain tests the types in a fixed order and acts only on the
     * first one that matches, so at most one transport-specific teardown runs per call. The
     * generic disconnect through DeviceManager follows for every type. This activity is not
     * finished here, so it stays in the back stack beneath the search screen.
     */
    public final void disconnectAndOpenSearch() {
        // Checked first, so a device for which isFireTv() is true is handled only by this branch,
        // even if a later check in the chain would also return true for it.
        if (DeviceManager.getInstance().isFireTv()) {
            // A null connection field means no link is open. In that case this branch does nothing
            // beyond fetching the sender.
            AdbCommandSender sender = AdbCommandSender.getInstance(this);
            if (sender.connection != null) {
                try {
                    // A failing close is only printed. Catching it lets the method go on, so the
                    // field is still cleared below and the search screen still opens.
                    sender.connection.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Cleared after the try block, so the field is null afterwards whether or not
                // close threw. A later use of this sender therefore sees no connection instead of
                // the old object.
                sender.connection = null;
            }
        } else if (DeviceManager.getInstance().isSamsung()) {
            // Reached only when isFireTv() returned false. Each remaining branch calls a single
            // teardown method on its own sender, and the chain stops at the first true check.
            KeyEventSender.getInstance(this).disconnect();
        } else if (DeviceManager.getInstance().isAndroidTv()) {
            IrRemoteSender.getInstance().stop();
        } else if (DeviceManager.getInstance().isRoku()) {
            DeviceSessionManager.getInstance(this).stop();
        } else if (DeviceManager.getInstance().isVidaa()) {
            Objects.requireNonNull(SpecialRemoteSender.getInstance());
        }
        // Runs for every device type, after the type-specific step, and only while DeviceManager
        // still reports a connection. Calling this method with nothing connected therefore skips
        // the generic disconnect and only opens the search screen.
        if (DeviceManager.getInstance().isConnected()) {
            DeviceManager.getInstance().disconnect();
        }
        // The intent carries no extras or flags, so SearchActivity starts with nothing handed over
        // from this screen.
        startActivity(new Intent(this, SearchActivity.class));
    }

    /**
     * Builds a full-screen, cancellable dialog from item_terms_condition, makes the links in its
     * texts respond to taps and wires the done button. When AppUtils.enabled is true and
     * premiumPurchased is false, it shows the native ad frame and sends one native ad request,
     * whose result NativeAdLoadedCallback receives together with this dialog's template and
     * shimmer views. In every other case the frame is hidden and no request is made.
     * premiumPurchased is the copy taken in onCreate, so this method depends on onCreate having
     * run.
     */
    public final void showTermsDialog() {
        Dialog dialog = new Dialog(this);
        // Cancellable, so the back key closes the dialog as well as the done button does.
        dialog.setCancelable(true);
        // Inflated without a parent and with attachToRoot false, so the view only joins a window
        // when setContentView hands it to the dialog on the next line.
        View inflate = LayoutInflater.from(this)
                .inflate(R.layout.item_terms_condition, null, false);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // Stops with an exception at once if the dialog has no window, before setLayout would
        // dereference the null reference.
        Intrinsics.checkNotNull(window);
        // -1 in both directions is the platform's match-parent value, so the dialog covers the
        // full width and height of the screen instead of wrapping its content.
        window.setLayout(-1, -1);
        // tv2 is the accept view, which later serves as the done button, and tv is tv5. None of
        // these lookups is null-checked, so a layout without one of these ids fails with a
        // NullPointerException at the first use of that view.
        TextView tv2 = inflate.findViewById(R.id.accept);
        TextView tv = inflate.findViewById(R.id.tv5);
        TextView terms_of_services = inflate.findViewById(R.id.terms_of_services);
        View nativeAd = inflate.findViewById(R.id.my_template);
        // Cast without a type check. If the layout declares a different view class under
        // my_template, adView2 or shimmer_layout, the dialog fails here with ClassCastException
        // before anything is shown.
        TemplateView templateView = (TemplateView) nativeAd;
        View findViewById = inflate.findViewById(R.id.adView2);
        FrameLayout adView_2 = (FrameLayout) findViewById;
        View findViewById2 = inflate.findViewById(R.id.shimmer_layout);
        ShimmerFrameLayout shimmer_layout = (ShimmerFrameLayout) findViewById2;
        // The accept view's label is replaced by the done string at run time, whatever text the
        // layout gives it, so the label follows the current locale's resources.
        tv2.setText(getResources().getString(R.string.done));
        // LinkMovementMethod lets link spans in these two texts react to taps. Without it the
        // spans would still be drawn as links but touching them would do nothing.
        terms_of_services.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        terms_of_services.setOnClickListener(new WebsiteClickListener(this, 1));
        // A new builder on every call, keyed to the ad unit id in AppUtils.fifthString. It is
        // built even when the ad frame ends up hidden and no request is sent.
        AdLoader.Builder builder = new AdLoader.Builder(this, AppUtils.fifthString);
        // forNativeAd registers the callback for a successfully loaded ad. It is given this
        // dialog's template and shimmer views, which are the views on screen for this particular
        // dialog.
        builder.forNativeAd(new NativeAdLoadedCallback(this, templateView, shimmer_layout));
        // Failed loads are reported to this listener instead of the success callback above.
        builder.withAdListener(new NativeAdListener());
        // Default native ad options, with nothing set on the options builder.
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        // Overwrites the field, so a second call replaces the loader of the first dialog in this
        // activity.
        nativeAdLoader = builder.build();
        // Ads appear only when AppUtils.enabled is true and premiumPurchased is false; either
        // condition failing hides the frame. Example: enabled true and premiumPurchased false give
        // a visible frame and one load request; enabled true and premiumPurchased true give a
        // hidden frame and no request.
        if (AppUtils.enabled) {
            if (premiumPurchased) {
                adView_2.setVisibility(View.GONE);
            } else {
                // The frame is made visible before the request is sent, so it is already on screen
                // while the ad loads.
                adView_2.setVisibility(View.VISIBLE);
                AdLoader nativeAdLoader = this.nativeAdLoader;
                // Always true straight after builder.build() assigned the field. The local copy keeps
                // the check and the call on the same reference.
                if (nativeAdLoader != null) {
                    nativeAdLoader.loadAd(new AdRequest.Builder().build());
                }
            }
        } else {
            // With ads switched off globally the frame is hidden whatever premiumPurchased holds,
            // and the loader built above is never asked to load.
            adView_2.setVisibility(View.GONE);
        }
        // DialogDismissClick receives this dialog itself, so the done button closes exactly the
        // dialog built in this call.
        tv2.setOnClickListener(new DialogDismissClick(dialog));
        // runOnUiThread runs the task at once when the caller is already on the UI thread and
        // posts it to the UI thread otherwise. The dialog is handed over fully configured, after
        // the ad request has been started.
        runOnUiThread(new DialogRunnable(this, dialog, 1));
    }

    /**
     * Inflates activity_setting, then looks up each required child view in turn; the first one
     * that is absent ends the method in the throw at the bottom. When all of them exist, it builds
     * the binding, sets the content view, applies the adsPersonal, premium and ad visibility,
     * relaunches on a language mismatch, turns arrows for right-to-left codes and wires the card
     * listeners. Order matters: binding must be assigned before any step that reads it, and
     * preferences before the language check.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // AppCompatActivity sets up its delegate in super.onCreate, so this call has to come
        // before any inflation and before setContentView.
        super.onCreate(bundle);
        // Inflated without a parent and with attachToRoot false, so the root has no parent until
        // setContentView attaches it further down.
        View inflate = this.getLayoutInflater()
                .inflate(R.layout.activity_setting, null, false);
        // i always holds the id of the lookup about to run. When a lookup returns null, the nested
        // ifs are all skipped and control reaches the throw at the end, which turns i into a
        // resource name for the message. Example: if arrow is absent, i equals R.id.arrow at the
        // throw, and the message names that id.
        int i = R.id.ad;
        // ViewBindings.findChildViewById searches the inflated tree for the id and returns null
        // when it is absent, which is exactly what each nested if tests.
        ImageView imageAd = ViewBindings.findChildViewById(inflate, R.id.ad);
        if (imageAd != null) {
            i = R.id.adView;
            // The generic lookup takes its type from the variable it is assigned to. A view of
            // another class under this id therefore fails with ClassCastException at this
            // assignment, not with the missing-view message.
            RelativeLayout adViewLayout = ViewBindings.findChildViewById(inflate, R.id.adView);
            if (adViewLayout != null) {
                i = R.id.adView2;
                FrameLayout adViewFrame = ViewBindings.findChildViewById(inflate, R.id.adView2);
                if (adViewFrame != null) {
                    i = R.id.ads_Personal;
                    CardView cardAdsPersonal = ViewBindings.findChildViewById(inflate, R.id.ads_Personal);
                    if (cardAdsPersonal != null) {
                        i = R.id.arrow;
                        ImageView arrow = ViewBindings.findChildViewById(inflate, R.id.arrow);
                        if (arrow != null) {
                            i = R.id.arrowads_Personal;
                            ImageView arrowAdsPersonal = ViewBindings.findChildViewById(inflate, R.id.arrowads_Personal);
                            if (arrowAdsPersonal != null) {
                                i = R.id.arrowchange_Wifi;
                                ImageView arrowChangeWifi = ViewBindings.findChildViewById(inflate, R.id.arrowchange_Wifi);
                                if (arrowChangeWifi != null) {
                                    i = R.id.arrowcontact;
                                    ImageView arrowContact = ViewBindings.findChildViewById(inflate, R.id.arrowcontact);
                                    if (arrowContact != null) {
                                        i = R.id.arrowfeature_request;
                                        ImageView arrowFeature = ViewBindings.findChildViewById(inflate, R.id.arrowfeature_request);
                                        if (arrowFeature != null) {
                                            i = R.id.arrowhow_to_use;
                                            ImageView arrowHowTo = ViewBindings.findChildViewById(inflate, R.id.arrowhow_to_use);
                                            if (arrowHowTo != null) {
                                                i = R.id.arrowlanguage;
                                                ImageView arrowLanguage = ViewBindings.findChildViewById(inflate, R.id.arrowlanguage);
                                                if (arrowLanguage != null) {
                                                    i = R.id.arrowprivacy;
                                                    ImageView arrowPrivacy = ViewBindings.findChildViewById(inflate, R.id.arrowprivacy);
                                                    if (arrowPrivacy != null) {
                                                        i = R.id.arrowrate_us;
                                                        ImageView arrowRateUs = ViewBindings.findChildViewById(inflate, R.id.arrowrate_us);
                                                        if (arrowRateUs != null) {
                                                            i = R.id.arrowreconnect;
                                                            ImageView arrowReconnect = ViewBindings.findChildViewById(inflate, R.id.arrowreconnect);
                                                            if (arrowReconnect != null) {
                                                                i = R.id.arrowreport_us;
                                                                ImageView arrowReportUs = ViewBindings.findChildViewById(inflate, R.id.arrowreport_us);
                                                                if (arrowReportUs != null) {
                                                                    i = R.id.arrowshare_App;
                                                                    ImageView arrowShareApp = ViewBindings.findChildViewById(inflate, R.id.arrowshare_App);
                                                                    if (arrowShareApp != null) {
                                                                        i = R.id.back;
                                                                        ImageView back = ViewBindings.findChildViewById(inflate, R.id.back);
                                                                        if (back != null) {
                                                                            i = R.id.change_Wifi;
                                                                            CardView cardChangeWifi = ViewBindings.findChildViewById(inflate, R.id.change_Wifi);
                                                                            if (cardChangeWifi != null) {
                                                                                i = R.id.contact;
                                                                                CardView cardContact = ViewBindings.findChildViewById(inflate, R.id.contact);
                                                                                if (cardContact != null) {
                                                                                    i = R.id.feature_request;
                                                                                    CardView cardFeatureRequest = ViewBindings.findChildViewById(inflate, R.id.feature_request);
                                                                                    if (cardFeatureRequest != null) {
                                                                                        i = R.id.how_to_use;
                                                                                        CardView cardHowToUse = ViewBindings.findChildViewById(inflate, R.id.how_to_use);
                                                                                        if (cardHowToUse != null) {
                                                                                            i = R.id.image;
                                                                                            // As with every lookup in this chain, the view must
                                                                                            // exist or onCreate throws, whether or not it is
                                                                                            // passed into the binding constructor below.
                                                                                            ImageView image = ViewBindings.findChildViewById(inflate, R.id.image);
                                                                                            if (image != null) {
                                                                                                i = R.id.imageView9;
                                                                                                ImageView imageView9 = ViewBindings.findChildViewById(inflate, R.id.imageView9);
                                                                                                if (imageView9 != null) {
                                                                                                    i = R.id.imageads_Personal;
                                                                                                    ImageView imageAdsPersonal = ViewBindings.findChildViewById(inflate, R.id.imageads_Personal);
                                                                                                    if (imageAdsPersonal != null) {
                                                                                                        i = R.id.imagechange_Wifi;
                                                                                                        ImageView imageChangeWifi = ViewBindings.findChildViewById(inflate, R.id.imagechange_Wifi);
                                                                                                        if (imageChangeWifi != null) {
                                                                                                            i = R.id.imagecontact;
                                                                                                            ImageView imageContact = ViewBindings.findChildViewById(inflate, R.id.imagecontact);
                                                                                                            if (imageContact != null) {
                                                                                                                i = R.id.imagefeature_request;
                                                                                                                ImageView imageFeature = ViewBindings.findChildViewById(inflate, R.id.imagefeature_request);
                                                                                                                if (imageFeature != null) {
                                                                                                                    i = R.id.imagehow_to_use;
                                                                                                                    ImageView imageHowToUse = ViewBindings.findChildViewById(inflate, R.id.imagehow_to_use);
                                                                                                                    if (imageHowToUse != null) {
                                                                                                                        i = R.id.imagelanguage;
                                                                                                                        ImageView imageLanguage = ViewBindings.findChildViewById(inflate, R.id.imagelanguage);
                                                                                                                        if (imageLanguage != null) {
                                                                                                                            i = R.id.imageprivacy;
                                                                                                                            ImageView imagePrivacy = ViewBindings.findChildViewById(inflate, R.id.imageprivacy);
                                                                                                                            if (imagePrivacy != null) {
                                                                                                                                i = R.id.imagerate_us;
                                                                                                                                ImageView imageRateUs = ViewBindings.findChildViewById(inflate, R.id.imagerate_us);
                                                                                                                                if (imageRateUs != null) {
                                                                                                                                    i = R.id.imagereconnect;
                                                                                                                                    ImageView imageReconnect = ViewBindings.findChildViewById(inflate, R.id.imagereconnect);
                                                                                                                                    if (imageReconnect != null) {
                                                                                                                                        i = R.id.imagereport_us;
                                                                                                                                        ImageView imageReportUs = ViewBindings.findChildViewById(inflate, R.id.imagereport_us);
                                                                                                                                        if (imageReportUs != null) {
                                                                                                                                            i = R.id.imageshare_App;
                                                                                                                                            ImageView imageShareApp = ViewBindings.findChildViewById(inflate, R.id.imageshare_App);
                                                                                                                                            if (imageShareApp != null) {
                                                                                                                                                i = R.id.language;
                                                                                                                                                CardView cardLanguage = ViewBindings.findChildViewById(inflate, R.id.language);
                                                                                                                                                if (cardLanguage != null) {
                                                                                                                                                    i = R.id.premium;
                                                                                                                                                    ConstraintLayout premiumLayout = ViewBindings.findChildViewById(inflate, R.id.premium);
                                                                                                                                                    if (premiumLayout != null) {
                                                                                                                                                        i = R.id.privacy;
                                                                                                                                                        CardView cardPrivacy = ViewBindings.findChildViewById(inflate, R.id.privacy);
                                                                                                                                                        if (cardPrivacy != null) {
                                                                                                                                                            i = R.id.rate_us;
                                                                                                                                                            CardView cardRateUs = ViewBindings.findChildViewById(inflate, R.id.rate_us);
                                                                                                                                                            if (cardRateUs != null) {
                                                                                                                                                                i = R.id.reconnect;
                                                                                                                                                                CardView cardReconnect = ViewBindings.findChildViewById(inflate, R.id.reconnect);
                                                                                                                                                                if (cardReconnect != null) {
                                                                                                                                                                    i = R.id.remote_Setting;
                                                                                                                                                                    CardView cardRemoteSettings = ViewBindings.findChildViewById(inflate, R.id.remote_Setting);
                                                                                                                                                                    if (cardRemoteSettings != null) {
                                                                                                                                                                        i = R.id.report_us;
                                                                                                                                                                        CardView cardReportUs = ViewBindings.findChildViewById(inflate, R.id.report_us);
                                                                                                                                                                        if (cardReportUs != null) {
                                                                                                                                                                            i = R.id.share_App;
                                                                                                                                                                            CardView cardShareApp = ViewBindings.findChildViewById(inflate, R.id.share_App);
                                                                                                                                                                            if (cardShareApp != null) {
                                                                                                                                                                                i = R.id.space;
                                                                                                                                                                                View space = ViewBindings.findChildViewById(inflate, R.id.space);
                                                                                                                                                                                if (space != null) {
                                                                                                                                                                                    i = R.id.space2;
                                                                                                                                                                                    View space2 = ViewBindings.findChildViewById(inflate, R.id.space2);
                                                                                                                                                                                    if (space2 != null) {
                                                                                                                                                                                        i = R.id.textView11;
                                                                                                                                                                                        TextView textView11 = ViewBindings.findChildViewById(inflate, R.id.textView11);
                                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                                            i = R.id.textView6;
                                                                                                                                                                                            TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.textView6);
                                                                                                                                                                                            if (textView6 != null) {
                                                                                                                                                                                                i = R.id.tvAdLoading;
                                                                                                                                                                                                TextView tvAdLoading = ViewBindings.findChildViewById(inflate, R.id.tvAdLoading);
                                                                                                                                                                                                if (tvAdLoading != null) {
                                                                                                                                                                                                    i = R.id.tv_name;
                                                                                                                                                                                                    TextView tvName = ViewBindings.findChildViewById(inflate, R.id.tv_name);
                                                                                                                                                                                                    if (tvName != null) {
                                                                                                                                                                                                        i = R.id.tv_nameads_Personal;
                                                                                                                                                                                                        TextView tvNameAdsPersonal = ViewBindings.findChildViewById(inflate, R.id.tv_nameads_Personal);
                                                                                                                                                                                                        if (tvNameAdsPersonal != null) {
                                                                                                                                                                                                            i = R.id.tv_namechange_Wifi;
                                                                                                                                                                                                            TextView tvNameChangeWifi = ViewBindings.findChildViewById(inflate, R.id.tv_namechange_Wifi);
                                                                                                                                                                                                            if (tvNameChangeWifi != null) {
                                                                                                                                                                                                                i = R.id.tv_namecontact;
                                                                                                                                                                                                                TextView tvNameContact = ViewBindings.findChildViewById(inflate, R.id.tv_namecontact);
                                                                                                                                                                                                                if (tvNameContact != null) {
                                                                                                                                                                                                                    i = R.id.tv_namefeature_request;
                                                                                                                                                                                                                    TextView tvNameFeatureRequest = ViewBindings.findChildViewById(inflate, R.id.tv_namefeature_request);
                                                                                                                                                                                                                    if (tvNameFeatureRequest != null) {
                                                                                                                                                                                                                        i = R.id.tv_namehow_to_use;
                                                                                                                                                                                                                        TextView tvNameHowToUse = ViewBindings.findChildViewById(inflate, R.id.tv_namehow_to_use);
                                                                                                                                                                                                                        if (tvNameHowToUse != null) {
                                                                                                                                                                                                                            i = R.id.tv_namelanguage;
                                                                                                                                                                                                                            TextView tvNameLanguage = ViewBindings.findChildViewById(inflate, R.id.tv_namelanguage);
                                                                                                                                                                                                                            if (tvNameLanguage != null) {
                                                                                                                                                                                                                                i = R.id.tv_nameprivacy;
                                                                                                                                                                                                                                TextView tvNamePrivacy = ViewBindings.findChildViewById(inflate, R.id.tv_nameprivacy);
                                                                                                                                                                                                                                if (tvNamePrivacy != null) {
                                                                                                                                                                                                                                    i = R.id.tv_namerate_us;
                                                                                                                                                                                                                                    TextView tvNameRateUs = ViewBindings.findChildViewById(inflate, R.id.tv_namerate_us);
                                                                                                                                                                                                                                    if (tvNameRateUs != null) {
                                                                                                                                                                                                                                        i = R.id.tv_namereconnect;
                                                                                                                                                                                                                                        TextView tvNameReconnect = ViewBindings.findChildViewById(inflate, R.id.tv_namereconnect);
                                                                                                                                                                                                                                        if (tvNameReconnect != null) {
                                                                                                                                                                                                                                            i = R.id.tv_namereport_us;
                                                                                                                                                                                                                                            TextView tvNameReportUs = ViewBindings.findChildViewById(inflate, R.id.tv_namereport_us);
                                                                                                                                                                                                                                            if (tvNameReportUs != null) {
                                                                                                                                                                                                                                                i = R.id.tv_nameshare_App;
                                                                                                                                                                                                                                                TextView tvNameShareApp = ViewBindings.findChildViewById(inflate, R.id.tv_nameshare_App);
                                                                                                                                                                                                                                                if (tvNameShareApp != null) {
                                                                                                                                                                                                                                                    i = R.id.upgrade;
                                                                                                                                                                                                                                                    TextView upgrade = ViewBindings.findChildViewById(inflate, R.id.upgrade);
                                                                                                                                                                                                                                                    if (upgrade != null) {
                                                                                                                                                                                                                                                        // The root of the layout must be a ConstraintLayout;
                                                                                                                                                                                                                                                        // any other root class ends onCreate with a
                                                                                                                                                                                                                                                        // ClassCastException here.
                                                                                                                                                                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                                                                                                                                                        // Reached only when every lookup succeeded, so every
                                                                                                                                                                                                                                                        // argument is non-null. From this point on the field
                                                                                                                                                                                                                                                        // is set, and all later binding reads in this class
                                                                                                                                                                                                                                                        // depend on it.
                                                                                                                                                                                                                                                        this.binding = new SettingBinding(constraintLayout, imageAd, adViewLayout, adViewFrame, cardAdsPersonal, arrow, arrowAdsPersonal, arrowChangeWifi, arrowContact, arrowFeature, arrowHowTo, arrowLanguage, arrowPrivacy, arrowRateUs, arrowReconnect, arrowReportUs, arrowShareApp, back, cardChangeWifi, cardContact, cardFeatureRequest, cardHowToUse, cardLanguage, premiumLayout, cardPrivacy, cardRateUs, cardReconnect, cardRemoteSettings, cardReportUs, cardShareApp, space, space2);
                                                                                                                                                                                                                                                        // The root inflated above becomes the content view,
                                                                                                                                                                                                                                                        // so the views held by the binding are the ones
                                                                                                                                                                                                                                                        // actually on screen.
                                                                                                                                                                                                                                                        setContentView(constraintLayout);
                                                                                                                                                                                                                                                        // Applied to the decor view after setContentView.
                                                                                                                                                                                                                                                        // setSystemUiVisibility replaces the whole flag set
                                                                                                                                                                                                                                                        // on that view with this single value instead of
                                                                                                                                                                                                                                                        // adding it to flags set earlier.
                                                                                                                                                                                                                                                        getWindow().getDecorView()
                                                                                                                                                                                                                                                                .setSystemUiVisibility(8192);
                                                                                                                                                                                                                                                        // An instance that already exists is kept; otherwise
                                                                                                                                                                                                                                                        // one is built with this activity.
                                                                                                                                                                                                                                                        if (this.consentHelper == null) {
                                                                                                                                                                                                                                                            this.consentHelper = new sn0(this);
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        sn0 consentHelper = this.consentHelper;
                                                                                                                                                                                                                                                        Intrinsics.checkNotNull(consentHelper);
                                                                                                                                                                                                                                                        // A false result hides the adsPersonal card; on true
                                                                                                                                                                                                                                                        // the card keeps the visibility the layout gives it.
                                                                                                                                                                                                                                                        // The card still receives its click listener at the
                                                                                                                                                                                                                                                        // end of this method, but a GONE view takes no taps.
                                                                                                                                                                                                                                                        if (!consentHelper.a()) {
                                                                                                                                                                                                                                                            SettingBinding binding = this.binding;
                                                                                                                                                                                                                                                            if (binding != null) {
                                                                                                                                                                                                                                                                binding.adsPersonal.setVisibility(View.GONE);
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        // Mode 0 is MODE_PRIVATE. This file holds
                                                                                                                                                                                                                                                        // LanguageCode, the same key attachBaseContext has
                                                                                                                                                                                                                                                        // already read before this method runs.
                                                                                                                                                                                                                                                        preferences = getSharedPreferences("preferences", 0);
                                                                                                                                                                                                                                                        // A file separate from "preferences"; the purchase
                                                                                                                                                                                                                                                        // flag is read from here and from no other file in
                                                                                                                                                                                                                                                        // this class.
                                                                                                                                                                                                                                                        SharedPreferences sharedPreferences = getSharedPreferences("MyAppPreferences", 0);
                                                                                                                                                                                                                                                        Intrinsics.checkNotNull(sharedPreferences);
                                                                                                                                                                                                                                                        // Defaults to false when the key was never written,
                                                                                                                                                                                                                                                        // so a fresh install counts as not purchased and
                                                                                                                                                                                                                                                        // gets the premium card and the ads.
                                                                                                                                                                                                                                                        boolean purchased = sharedPreferences.getBoolean("isPremiumPurchased", false);
                                                                                                                                                                                                                                                        // Saved for showTermsDialog, while the local
                                                                                                                                                                                                                                                        // purchased drives the rest of this method.
                                                                                                                                                                                                                                                        this.premiumPurchased = purchased;
                                                                                                                                                                                                                                                        // Purchased users lose the premium card. Its click
                                                                                                                                                                                                                                                        // listener is still attached further down, but a
                                                                                                                                                                                                                                                        // GONE view receives no taps.
                                                                                                                                                                                                                                                        if (purchased) {
                                                                                                                                                                                                                                                            SettingBinding binding2 = this.binding;
                                                                                                                                                                                                                                                            if (binding2 != null) {
                                                                                                                                                                                                                                                                binding2.premium.setVisibility(View.GONE);
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        // May return null if the sound resource cannot be
                                                                                                                                                                                                                                                        // prepared; the null checks in playClickFeedback and
                                                                                                                                                                                                                                                        // onDestroy cover that case.
                                                                                                                                                                                                                                                        this.clickSound = MediaPlayer.create(this, R.raw.btn_click);
                                                                                                                                                                                                                                                        // Built, given its unit id and sized on every
                                                                                                                                                                                                                                                        // onCreate, but loaded and attached only in the
                                                                                                                                                                                                                                                        // branch where ads are enabled and premium was not
                                                                                                                                                                                                                                                        // purchased.
                                                                                                                                                                                                                                                        AdView bannerView = new AdView(this);
                                                                                                                                                                                                                                                        // AppUtils.secondString supplies the banner's ad
                                                                                                                                                                                                                                                        // unit id, a different field from the fifthString
                                                                                                                                                                                                                                                        // that showTermsDialog uses for the native ad.
                                                                                                                                                                                                                                                        bannerView.setAdUnitId(AppUtils.secondString);
                                                                                                                                                                                                                                                        // The default display fills the metrics object in
                                                                                                                                                                                                                                                        // place, and its widthPixels and density set the
                                                                                                                                                                                                                                                        // banner width below.
                                                                                                                                                                                                                                                        Display defaultDisplay = getWindowManager().getDefaultDisplay();
                                                                                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(defaultDisplay, "getDefaultDisplay(...)");
                                                                                                                                                                                                                                                        DisplayMetrics displayMetrics = new DisplayMetrics();
                                                                                                                                                                                                                                                        defaultDisplay.getMetrics(displayMetrics);
                                                                                                                                                                                                                                                        // The width in dp is the screen width in pixels
                                                                                                                                                                                                                                                        // divided by density, truncated to an int, minus 19.
                                                                                                                                                                                                                                                        // Example: 1080 px at density 2.625 gives 411.43,
                                                                                                                                                                                                                                                        // truncated to 411, then 392 dp. The SDK turns that
                                                                                                                                                                                                                                                        // width into an anchored adaptive banner size for
                                                                                                                                                                                                                                                        // the current orientation.
                                                                                                                                                                                                                                                        bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density) - 19));
                                                                                                                                                                                                                                                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                                                                                                                                                                                                                                                        // One request built with no extra settings, used
                                                                                                                                                                                                                                                        // only if the banner is loaded.
                                                                                                                                                                                                                                                        AdRequest build = requestBuilder.build();
                                                                                                                                                                                                                                                        // Three outcomes: ads disabled hides adView2, ads
                                                                                                                                                                                                                                                        // enabled with a purchase hides it too, and ads
                                                                                                                                                                                                                                                        // enabled without a purchase loads the banner, adds
                                                                                                                                                                                                                                                        // it to adView and shows adView2.
                                                                                                                                                                                                                                                        if (AppUtils.enabled) {
                                                                                                                                                                                                                                                            if (purchased) {
                                                                                                                                                                                                                                                                SettingBinding binding3 = this.binding;
                                                                                                                                                                                                                                                                if (binding3 != null) {
                                                                                                                                                                                                                                                                    // 8 is the platform's GONE value, so the frame takes
                                                                                                                                                                                                                                                                    // no layout space for purchased users.
                                                                                                                                                                                                                                                                    binding3.adView2.setVisibility(8);
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                // loadAd is called before the view is attached; the
                                                                                                                                                                                                                                                                // request runs asynchronously, and the banner is
                                                                                                                                                                                                                                                                // drawn once it is part of the container added on
                                                                                                                                                                                                                                                                // the next lines.
                                                                                                                                                                                                                                                                bannerView.loadAd(build);
                                                                                                                                                                                                                                                                SettingBinding binding4 = this.binding;
                                                                                                                                                                                                                                                                if (binding4 != null) {
                                                                                                                                                                                                                                                                    // The banner goes into adView, the RelativeLayout,
                                                                                                                                                                                                                                                                    // while the visibility change right after is applied
                                                                                                                                                                                                                                                                    // to adView2, the FrameLayout found in a separate
                                                                                                                                                                                                                                                                    // lookup.
                                                                                                                                                                                                                                                                    binding4.adView.addView(bannerView);
                                                                                                                                                                                                                                                                    SettingBinding binding5 = this.binding;
                                                                                                                                                                                                                                                                    if (binding5 != null) {
                                                                                                                                                                                                                                                                        // 0 is the platform's VISIBLE value, applied only
                                                                                                                                                                                                                                                                        // after the banner has been added.
                                                                                                                                                                                                                                                                        binding5.adView2.setVisibility(0);
                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            // With ads switched off globally the frame is hidden
                                                                                                                                                                                                                                                            // for everyone, purchased or not, and the banner
                                                                                                                                                                                                                                                            // built above is never loaded.
                                                                                                                                                                                                                                                            SettingBinding binding6 = this.binding;
                                                                                                                                                                                                                                                            if (binding6 != null) {
                                                                                                                                                                                                                                                                binding6.adView2.setVisibility(8);
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        // Throws if the field is null. It was assigned a few
                                                                                                                                                                                                                                                        // steps earlier in this method, so the check only
                                                                                                                                                                                                                                                        // guards that order.
                                                                                                                                                                                                                                                        Intrinsics.checkNotNull(preferences);
                                                                                                                                                                                                                                                        // Falls back to "en" when the key is missing. This
                                                                                                                                                                                                                                                        // raw stored value, not the one filtered through
                                                                                                                                                                                                                                                        // attachBaseContext's list, drives both the mismatch
                                                                                                                                                                                                                                                        // check and the rotation switch below.
                                                                                                                                                                                                                                                        String string = preferences.getString("LanguageCode", "en");
                                                                                                                                                                                                                                                        Context context = this;
                                                                                                                                                                                                                                                        // The language LocaleHelper reports for this
                                                                                                                                                                                                                                                        // activity's context, compared with the stored code
                                                                                                                                                                                                                                                        // to decide whether to relaunch.
                                                                                                                                                                                                                                                        String rtl_Code = LocaleHelper.getLanguage(context);
                                                                                                                                                                                                                                                        // areEqual is null-safe, so a null on one side
                                                                                                                                                                                                                                                        // counts as a mismatch and two nulls count as equal.
                                                                                                                                                                                                                                                        if (!Intrinsics.areEqual(string, rtl_Code)) {
                                                                                                                                                                                                                                                            // Its return value is dropped here; the relaunched
                                                                                                                                                                                                                                                            // instance receives its locale through its own
                                                                                                                                                                                                                                                            // attachBaseContext.
                                                                                                                                                                                                                                                            LocaleHelper.setLocale(context, string);
                                                                                                                                                                                                                                                            // The intent that launched this screen, reused so
                                                                                                                                                                                                                                                            // the relaunch keeps its action and extras.
                                                                                                                                                                                                                                                            Intent intent = getIntent();
                                                                                                                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                                                                                                                                                                                                            intent.addFlags(65536);
                                                                                                                                                                                                                                                            // Zero enter and exit animations are set around both
                                                                                                                                                                                                                                                            // finish and startActivity, so swapping to the
                                                                                                                                                                                                                                                            // relaunched copy shows no transition.
                                                                                                                                                                                                                                                            overridePendingTransition(0, 0);
                                                                                                                                                                                                                                                            // finish() only marks the activity for closing and
                                                                                                                                                                                                                                                            // execution continues, so the rotation and the
                                                                                                                                                                                                                                                            // listener wiring below still run on this instance.
                                                                                                                                                                                                                                                            finish();
                                                                                                                                                                                                                                                            // Started after finish from the same intent, so the
                                                                                                                                                                                                                                                            // new instance runs attachBaseContext again and
                                                                                                                                                                                                                                                            // picks up the stored language.
                                                                                                                                                                                                                                                            startActivity(intent);
                                                                                                                                                                                                                                                            overridePendingTransition(0, 0);
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        // Mirror the arrows and back button for right-to-left languages
                                                                                                                                                                                                                                                        if (string != null) {
                                                                                                                                                                                                                                                            // The three case labels share one body, and the
                                                                                                                                                                                                                                                            // equals checks inside decide the outcome, so a code
                                                                                                                                                                                                                                                            // that only shares a hash with one of the labels is
                                                                                                                                                                                                                                                            // not rotated. Any other code, including "en",
                                                                                                                                                                                                                                                            // passes the switch without change.
                                                                                                                                                                                                                                                            switch (string.hashCode()) {
                                                                                                                                                                                                                                                                case 3121:
                                                                                                                                                                                                                                                                case 3259:
                                                                                                                                                                                                                                                                case 3741:
                                                                                                                                                                                                                                                                    // Only these three stored codes turn the arrows;
                                                                                                                                                                                                                                                                    // every other accepted language keeps the default
                                                                                                                                                                                                                                                                    // orientation.
                                                                                                                                                                                                                                                                    if (string.equals("ur") || string.equals("fa") || string.equals("ar")) {
                                                                                                                                                                                                                                                                        SettingBinding binding7 = this.binding;
                                                                                                                                                                                                                                                                        if (binding7 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        // setRotation(180) turns each arrow half a turn
                                                                                                                                                                                                                                                                        // about its centre so it points the other way.
                                                                                                                                                                                                                                                                        // Thirteen views are turned here, and an arrow added
                                                                                                                                                                                                                                                                        // to the layout later needs its own line in this
                                                                                                                                                                                                                                                                        // block.
                                                                                                                                                                                                                                                                        binding7.arrow.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding8 = this.binding;
                                                                                                                                                                                                                                                                        if (binding8 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        // The back icon turns with the row arrows, so it
                                                                                                                                                                                                                                                                        // points the same way as them.
                                                                                                                                                                                                                                                                        binding8.back.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding9 = this.binding;
                                                                                                                                                                                                                                                                        if (binding9 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        binding9.arrowreconnect.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding10 = this.binding;
                                                                                                                                                                                                                                                                        if (binding10 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        binding10.arrowchangeWifi.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding11 = this.binding;
                                                                                                                                                                                                                                                                        if (binding11 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        binding11.arrowhowToUse.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding12 = this.binding;
                                                                                                                                                                                                                                                                        if (binding12 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        binding12.arrowlanguage.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding13 = this.binding;
                                                                                                                                                                                                                                                                        if (binding13 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        binding13.arrowreportUs.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding14 = this.binding;
                                                                                                                                                                                                                                                                        if (binding14 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        binding14.arrowshareApp.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding15 = this.binding;
                                                                                                                                                                                                                                                                        if (binding15 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        binding15.arrowcontact.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding16 = this.binding;
                                                                                                                                                                                                                                                                        if (binding16 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        binding16.arrowfeatureRequest.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding17 = this.binding;
                                                                                                                                                                                                                                                                        if (binding17 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        binding17.arrowprivacy.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding18 = this.binding;
                                                                                                                                                                                                                                                                        if (binding18 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        binding18.arrowrateUs.setRotation(180.0F);
                                                                                                                                                                                                                                                                        SettingBinding binding19 = this.binding;
                                                                                                                                                                                                                                                                        if (binding19 == null) {
                                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                        // Last of the thirteen. The adsPersonal arrow is
                                                                                                                                                                                                                                                                        // turned even when its card was hidden above.
                                                                                                                                                                                                                                                                        binding19.arrowadsPersonal.setRotation(180.0F);
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                    break;
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        // Listeners are attached after the language and
                                                                                                                                                                                                                                                        // visibility steps, so a card hidden above still
                                                                                                                                                                                                                                                        // gets one, though as a GONE view it takes no taps
                                                                                                                                                                                                                                                        // until something makes it visible.
                                                                                                                                                                                                                                                        SettingBinding binding20 = this.binding;
                                                                                                                                                                                                                                                        if (binding20 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        // Each listener object is constructed with this
                                                                                                                                                                                                                                                        // activity and an integer. The activity stays
                                                                                                                                                                                                                                                        // reachable from the view for as long as the
                                                                                                                                                                                                                                                        // listener is set.
                                                                                                                                                                                                                                                        binding20.back.setOnClickListener(new NavigationClickListener(this, 2));
                                                                                                                                                                                                                                                        SettingBinding binding21 = this.binding;
                                                                                                                                                                                                                                                        if (binding21 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        // The ad image receives its listener whether or not
                                                                                                                                                                                                                                                        // ads are enabled or premium was purchased.
                                                                                                                                                                                                                                                        binding21.ad.setOnClickListener(new SecondaryActionClickListener(this, 1));
                                                                                                                                                                                                                                                        SettingBinding binding22 = this.binding;
                                                                                                                                                                                                                                                        if (binding22 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        // Attached even when the premium card was hidden for
                                                                                                                                                                                                                                                        // purchased users.
                                                                                                                                                                                                                                                        binding22.premium.setOnClickListener(new SettingPremiumClickListener(this));
                                                                                                                                                                                                                                                        SettingBinding binding23 = this.binding;
                                                                                                                                                                                                                                                        if (binding23 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        binding23.remoteSetting.setOnClickListener(new RemoteSettingClickListener(this, 1));
                                                                                                                                                                                                                                                        SettingBinding binding24 = this.binding;
                                                                                                                                                                                                                                                        if (binding24 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        binding24.reconnect.setOnClickListener(new ReconnectClickListener(this, 1));
                                                                                                                                                                                                                                                        SettingBinding binding25 = this.binding;
                                                                                                                                                                                                                                                        if (binding25 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        binding25.changeWifi.setOnClickListener(new WifiClickListener(this, 2));
                                                                                                                                                                                                                                                        SettingBinding binding26 = this.binding;
                                                                                                                                                                                                                                                        if (binding26 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        binding26.howToUse.setOnClickListener(new NavigateClickListener(this, 1));
                                                                                                                                                                                                                                                        SettingBinding binding27 = this.binding;
                                                                                                                                                                                                                                                        if (binding27 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        binding27.language.setOnClickListener(new MultiClickListener(this, 2));
                                                                                                                                                                                                                                                        SettingBinding binding28 = this.binding;
                                                                                                                                                                                                                                                        if (binding28 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        binding28.contact.setOnClickListener(new MenuClickListener(this, 1));
                                                                                                                                                                                                                                                        SettingBinding binding29 = this.binding;
                                                                                                                                                                                                                                                        if (binding29 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        binding29.featureRequest.setOnClickListener(new FeedbackClickListener(this, 2));
                                                                                                                                                                                                                                                        SettingBinding binding30 = this.binding;
                                                                                                                                                                                                                                                        if (binding30 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        binding30.reportUs.setOnClickListener(new MenuClickListener2(this, 2));
                                                                                                                                                                                                                                                        SettingBinding binding31 = this.binding;
                                                                                                                                                                                                                                                        if (binding31 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        binding31.privacy.setOnClickListener(new WebsiteClickListener2(this, 2));
                                                                                                                                                                                                                                                        SettingBinding binding32 = this.binding;
                                                                                                                                                                                                                                                        if (binding32 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        binding32.shareApp.setOnClickListener(new ShareClickListener(this, 2));
                                                                                                                                                                                                                                                        SettingBinding binding33 = this.binding;
                                                                                                                                                                                                                                                        if (binding33 == null) {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                        binding33.rateUs.setOnClickListener(new BillingClickListener(this, 2));
                                                                                                                                                                                                                                                        SettingBinding binding34 = this.binding;
                                                                                                                                                                                                                                                        if (binding34 != null) {
                                                                                                                                                                                                                                                            // The last listener. The return here is the only
                                                                                                                                                                                                                                                            // normal exit from onCreate, and every path that
                                                                                                                                                                                                                                                            // skips it ends in the throw below.
                                                                                                                                                                                                                                                            binding34.adsPersonal.setOnClickListener(new PremiumSettingsClickListener(this, 1));
                                                                                                                                                                                                                                                            return;
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id kept in i
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources()
                .getResourceName(i)));
    }

    /**
     * Gives tap feedback on view according to the two flags that onResume refreshes. Before the
     * first onResume both flags are false, so the call does nothing.
     */
    public final void playClickFeedback(View view) {
        // The haptic constant is the virtual-key pattern; the second argument is a flag value
        // passed to performHapticFeedback as a raw number.
        if (hapticEnabled) view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, 2);
        // MediaPlayer.start has no effect while the sound is already playing, and after playback
        // has completed it plays again from the beginning, so a tap that arrives during playback
        // adds no second click.
        if (soundEnabled && clickSound != null) clickSound.start();
    }

    /**
     * Runs before onCreate and before this activity has resources of its own, so it reads the
     * language from the incoming context's preferences. A stored code is kept only when it is one
     * of the 40 listed cases; anything else becomes "en". The context returned by
     * LocaleHelper.setLocale becomes the base context, so resources loaded later come through it.
     */
    @Override
    public final void attachBaseContext(Context context) {
        // Throws at once on a null newBase; the string is the parameter name reported by the
        // check.
        Intrinsics.checkNotNullParameter(context, "newBase");
        // Mode 0 is MODE_PRIVATE, and this opens the same "preferences" file that onCreate later
        // reads through its field.
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferences", 0);
        // getString returns the stored value, or "en" when the key was never written.
        String str = sharedPreferences.getString("LanguageCode", "en");
        if (str != null) {
            // Unsupported language codes fall back to English
            switch (str.hashCode()) {
                // Each case matches one hash and then confirms it with equals, keeping the code
                // unchanged; a different string with the same hash fails the equals check and
                // becomes "en". Example: stored "af" stays "af".
                case 3109:
                    if (str.equals("af")) str = "af";
                    else str = "en";
                    break;
                // "ar" is kept here and is also one of the three codes for which onCreate turns
                // the arrows.
                case 3121:
                    if (str.equals("ar")) str = "ar";
                    else str = "en";
                    break;
                case 3141:
                    if (str.equals("bg")) str = "bg";
                    else str = "en";
                    break;
                case 3148:
                    if (str.equals("bn")) str = "bn";
                    else str = "en";
                    break;
                case 3166:
                    if (str.equals("ca")) str = "ca";
                    else str = "en";
                    break;
                case 3184:
                    if (str.equals("cs")) str = "cs";
                    else str = "en";
                    break;
                case 3197:
                    if (str.equals("da")) str = "da";
                    else str = "en";
                    break;
                case 3201:
                    if (str.equals("de")) str = "de";
                    else str = "en";
                    break;
                case 3239:
                    if (str.equals("el")) str = "el";
                    else str = "en";
                    break;
                case 3246:
                    if (str.equals("es")) str = "es";
                    else str = "en";
                    break;
                case 3247:
                    if (str.equals("et")) str = "et";
                    else str = "en";
                    break;
                // "fa" is kept here and is also one of the three codes that onCreate treats as
                // right-to-left.
                case 3259:
                    if (str.equals("fa")) str = "fa";
                    else str = "en";
                    break;
                case 3267:
                    if (str.equals("fi")) str = "fi";
                    else str = "en";
                    break;
                case 3276:
                    if (str.equals("fr")) str = "fr";
                    else str = "en";
                    break;
                case 3329:
                    if (str.equals("hi")) str = "hi";
                    else str = "en";
                    break;
                case 3338:
                    if (str.equals("hr")) str = "hr";
                    else str = "en";
                    break;
                case 3341:
                    if (str.equals("hu")) str = "hu";
                    else str = "en";
                    break;
                case 3365:
                    if (str.equals("in")) str = "in";
                    else str = "en";
                    break;
                case 3370:
                    if (str.equals("is")) str = "is";
                    else str = "en";
                    break;
                case 3371:
                    if (str.equals("it")) str = "it";
                    else str = "en";
                    break;
                case 3383:
                    if (str.equals("ja")) str = "ja";
                    else str = "en";
                    break;
                case 3428:
                    if (str.equals("ko")) str = "ko";
                    else str = "en";
                    break;
                case 3464:
                    if (str.equals("lt")) str = "lt";
                    else str = "en";
                    break;
                case 3466:
                    if (str.equals("lv")) str = "lv";
                    else str = "en";
                    break;
                case 3494:
                    if (str.equals("ms")) str = "ms";
                    else str = "en";
                    break;
                case 3518:
                    if (str.equals("nl")) str = "nl";
                    else str = "en";
                    break;
                case 3521:
                    if (str.equals("no")) str = "no";
                    else str = "en";
                    break;
                case 3580:
                    if (str.equals("pl")) str = "pl";
                    else str = "en";
                    break;
                case 3588:
                    if (str.equals("pt")) str = "pt";
                    else str = "en";
                    break;
                case 3645:
                    if (str.equals("ro")) str = "ro";
                    else str = "en";
                    break;
                case 3651:
                    if (str.equals("ru")) str = "ru";
                    else str = "en";
                    break;
                case 3673:
                    if (str.equals("sl")) str = "sl";
                    else str = "en";
                    break;
                case 3683:
                    if (str.equals("sv")) str = "sv";
                    else str = "en";
                    break;
                case 3700:
                    if (str.equals("th")) str = "th";
                    else str = "en";
                    break;
                case 3710:
                    if (str.equals("tr")) str = "tr";
                    else str = "en";
                    break;
                case 3734:
                    if (str.equals("uk")) str = "uk";
                    else str = "en";
                    break;
                // "ur" is the third of the codes that onCreate checks before turning the arrows.
                case 3741:
                    if (str.equals("ur")) str = "ur";
                    else str = "en";
                    break;
                case 3763:
                    if (str.equals("vi")) str = "vi";
                    else str = "en";
                    break;
                case 3886:
                    if (str.equals("zh")) str = "zh";
                    else str = "en";
                    break;
                // The only three-letter code in the list. Example: stored "fil" reaches this
                // label, passes equals and stays "fil".
                case 101385:
                    if (str.equals("fil")) str = "fil";
                    else str = "en";
                    break;
                // Codes without a case, such as a region-tagged "pt-BR", end as "en" whether they
                // land here or fail an equals check above. Stored "en" also ends as "en",
                // whichever branch it reaches.
                default:
                    str = "en";
                    break;
            }
            // The returned context becomes this activity's base, so every resource and
            // configuration read afterwards, including the layout inflated in onCreate, comes
            // through it.
            super.attachBaseContext(LocaleHelper.setLocale(context, str));
        }
    }

    /**
     * Replaces the default back handling and does not call super: back always starts HomeActivity
     * and closes this screen, whatever activity lies below it. The lint suppression covers the
     * absent super call.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish() after startActivity keeps this screen from staying underneath the home screen.
        finish();
    }

    /**
     * Refreshes the feedback flags from the stored switches each time the screen comes to the
     * front, then schedules ResetSplashTask.
     */
    @Override
    public final void onResume() {
        // Both keys default to false when they were never written, so tap feedback stays off until
        // a switch has been stored.
        this.hapticEnabled = getSharedPreferences("VibrationPreferences", MODE_PRIVATE).getBoolean("vibration", false);
        this.soundEnabled = getSharedPreferences("SoundPreferences", MODE_PRIVATE).getBoolean("sound", false);
        // A Handler built with no arguments binds to the looper of the calling thread, here the
        // main thread, so the task runs there no sooner than 500 ms later. Each resume posts one
        // task of its own.
        new Handler().postDelayed(new ResetSplashTask(), 500L);
        // The flags are already updated when super.onResume runs, so anything the superclass
        // triggers sees the current values.
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guarded because MediaPlayer.create may have returned null. release frees the player's
        // native resources after the activity is torn down.
        if (this.clickSound != null) {
            this.clickSound.release();
        }
    }

    /**
     * One static boolean shared by every instance and by every class that reads it; it starts
     * false and keeps its value until code changes it or the process ends.
     */
    public static final class Flags {
        public static boolean flag;
    }

    /**
     * Set when PremiumActivity is opened from this screen, so that its back returns here. Kept
     * apart from Flags, which marks the onboarding opened from this screen.
     */
    public static final class SettingActivityFlags {
        /**
         * Static and false until set; the value outlives this activity instance and lasts until
         * code resets it or the process ends.
         */
        public static boolean flag;
    }
}
