/*
 * Screen that, on creation, inflates its layout, checks that every required child view exists,
 * wraps the kept ones in an ActivityExitBinding, styles the status bar, and then either loads a
 * native ad or hides the ad container, depending on AppUtils.enabled and a stored premium flag. It
 * then attaches a click listener to the back, exit, remote, controls and settings views, passing
 * this activity to each one. Two navigation methods open MainActivity or TvBrandsActivity and set
 * static flags shared with SplashActivity, HomeActivity and several fragments; GoToMainAction and
 * OpenNextScreenAction call them. Before any of this, attachBaseContext swaps in a context for the
 * language code saved in preferences.
 */
package com.pelbetro.castscreenmirroring.activities;

import app.util.AppUtils;
import app.listeners.ExitClickListener;
import app.listeners.ExitDialogClickListener;
import app.tvremote.DeviceManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.ads.nativetemplates.TemplateView;
import com.pelbetro.castscreenmirroring.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import actions.RemoteClickListener;

import callbacks.NativeAdCallback;
import callbacks.BackClickListener;

import app.remote.CastingFragment;
import app.remote.ControlFragment;
import app.remote.RemoteFragment;
import app.remote.SettingsFragment;

import locale.LocaleHelper;

import databinding.ActivityExitBinding;

import handlers.ExitButtonClickListener;

public final class ExitActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the root and eight of the views validated in onCreate. It stays null until onCreate
     * assigns it, and each read below throws Kotlin's uninitialized-property exception naming
     * binding if it is still null.
     */
    public ActivityExitBinding binding;
    /**
     * Copied in onCreate from the isPremiumPurchased key of MyAppPreferences, and false when that
     * key was never written. When true, the ad container is hidden and no ad request is sent.
     */
    public boolean isPremium;

    /**
     * Opens MainActivity without checking the device connection. It marks
     * ControlFragment.premiumOpened true and RemoteFragment.premiumOpened false, the opposite of
     * navigateToNextScreen. It also sets skipIntro, premiumUnlocked, HomeActivity's flag and
     * adsEnabled to false. These are static fields, so the values persist for whichever screen
     * reads them next. This method does not finish the activity.
     */
    public final void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // The first argument animates the incoming MainActivity and the second animates the
        // outgoing screen. The call has to come right after startActivity to apply to that
        // transition.
        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
        ControlFragment.premiumOpened = true;
        SplashActivity.skipIntro = false;
        int i = SettingsFragment.DEFAULT_INDEX;
        CastingFragment.premiumUnlocked = false;
        HomeActivity.FlagHolder.flag = false;
        RemoteFragment.premiumOpened = false;
        SplashActivity.adsEnabled = false;
    }

    /**
     * Goes to MainActivity only when the DeviceManager singleton reports a connection. Otherwise
     * it opens TvBrandsActivity with the default animation and leaves every static flag as it was.
     */
    public final void navigateToNextScreen() {
        if (DeviceManager.getInstance().isConnected()) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
            // Here RemoteFragment.premiumOpened becomes true and ControlFragment.premiumOpened
            // false, the reverse of navigateToMain. The other four flags are set to false exactly
            // as they are there.
            RemoteFragment.premiumOpened = true;
            SplashActivity.skipIntro = false;
            int i = SettingsFragment.DEFAULT_INDEX;
            CastingFragment.premiumUnlocked = false;
            HomeActivity.FlagHolder.flag = false;
            ControlFragment.premiumOpened = false;
            SplashActivity.adsEnabled = false;
        } else {
            startActivity(new Intent(this, TvBrandsActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the window and theme exist before the layout is
        // inflated and setContentView is called.
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, because setContentView attaches the root
        // later. The root must be a ConstraintLayout or the cast further down throws.
        View inflated = getLayoutInflater().inflate(R.layout.activity_exit, null, false);
        // viewId always names the view currently being looked up, so when a lookup returns null
        // the exception at the end reports exactly that ID. Example: if adView2 and back are found
        // but controls is missing, viewId holds R.id.controls and the message names that resource.
        int viewId = R.id.adView2;
        // Lookups run in a fixed order and stop at the first missing view. Moving or removing a
        // view in the layout that any of these IDs expects makes onCreate throw instead of showing
        // the screen.
        FrameLayout adContainer = ViewBindings.findChildViewById(inflated, R.id.adView2);
        if (adContainer != null) {
            viewId = R.id.back;
            ImageView backBtn = ViewBindings.findChildViewById(inflated, R.id.back);
            if (backBtn != null) {
                viewId = R.id.controls;
                CardView controlsBtn = ViewBindings.findChildViewById(inflated, R.id.controls);
                if (controlsBtn != null) {
                    viewId = R.id.exitBtn;
                    CardView exitBtn = ViewBindings.findChildViewById(inflated, R.id.exitBtn);
                    if (exitBtn != null) {
                        viewId = R.id.imageView;
                        // imageView, imageView1, imageView4, the second TemplateView, scrollView,
                        // space and the three TextViews are only checked for presence; none of
                        // them is passed to the binding.
                        ImageView imageView = ViewBindings.findChildViewById(inflated, R.id.imageView);
                        if (imageView != null) {
                            viewId = R.id.imageView1;
                            ImageView imageView1 = ViewBindings.findChildViewById(inflated, R.id.imageView1);
                            if (imageView1 != null) {
                                viewId = R.id.imageView4;
                                ImageView imageView4 = ViewBindings.findChildViewById(inflated, R.id.imageView4);
                                if (imageView4 != null) {
                                    viewId = R.id.my_template;
                                    TemplateView template = ViewBindings.findChildViewById(inflated, R.id.my_template);
                                    if (template != null) {
                                        viewId = R.id.mytewfe;
                                        TemplateView second = ViewBindings.findChildViewById(inflated, R.id.mytewfe);
                                        if (second != null) {
                                            viewId = R.id.remote;
                                            CardView remote = ViewBindings.findChildViewById(inflated, R.id.remote);
                                            if (remote != null) {
                                                viewId = R.id.scrollView;
                                                ScrollView scroll = ViewBindings.findChildViewById(inflated, R.id.scrollView);
                                                if (scroll != null) {
                                                    viewId = R.id.settings;
                                                    CardView settings = ViewBindings.findChildViewById(inflated, R.id.settings);
                                                    if (settings != null) {
                                                        viewId = R.id.shimmer_layout;
                                                        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(inflated, R.id.shimmer_layout);
                                                        if (shimmerLayout != null) {
                                                            viewId = R.id.space;
                                                            Space space = ViewBindings.findChildViewById(inflated, R.id.space);
                                                            if (space != null) {
                                                                viewId = R.id.textView10;
                                                                if ((TextView) ViewBindings.findChildViewById(inflated, R.id.textView10) != null) {
                                                                    viewId = R.id.textView7;
                                                                    if ((TextView) ViewBindings.findChildViewById(inflated, R.id.textView7) != null) {
                                                                        viewId = R.id.textView8;
                                                                        if ((TextView) ViewBindings.findChildViewById(inflated, R.id.textView8) != null) {
                                                                            // Reached only when every lookup succeeded. Any null
                                                                            // result falls out of the nested ifs to the throw at
                                                                            // the end of the method.
                                                                            ConstraintLayout rootLayout = (ConstraintLayout) inflated;
                                                                            // The argument order must match
                                                                            // ActivityExitBinding's constructor. onCreate later
                                                                            // reads adView2, back, exitBtn, remote, controls and
                                                                            // settings back from it.
                                                                            this.binding = new ActivityExitBinding(rootLayout, adContainer, backBtn, controlsBtn, exitBtn, template, remote, settings, shimmerLayout);
                                                                            setContentView(rootLayout);
                                                                            View decorView = getWindow().getDecorView();
                                                                            // Requests dark status-bar icons. Setting the
                                                                            // visibility to this single flag replaces any other
                                                                            // system UI flags already on the decor view.
                                                                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                                            Window window = getWindow();
                                                                            window.addFlags(Integer.MIN_VALUE);
                                                                            // The status-bar color set next only shows while the
                                                                            // status bar is not translucent, which is why
                                                                            // FLAG_TRANSLUCENT_STATUS is cleared before
                                                                            // setStatusBarColor.
                                                                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                                            window.setStatusBarColor(getResources().getColor(R.color.bg_color));
                                                                            // Mode 0 is MODE_PRIVATE. This is a different
                                                                            // preferences file from the one attachBaseContext
                                                                            // reads for the language code.
                                                                            SharedPreferences prefs = getSharedPreferences("MyAppPreferences", 0);
                                                                            Intrinsics.checkNotNull(prefs);
                                                                            this.isPremium = prefs.getBoolean("isPremiumPurchased", false);
                                                                            // The ad unit ID comes from AppUtils.fifthString.
                                                                            // The loader is built on every creation, even when
                                                                            // the branch below never uses it.
                                                                            String AD_ID = AppUtils.fifthString;
                                                                            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, AD_ID);
                                                                            // NativeAdCallback is given this activity.
                                                                            // AdLoadListener does nothing on a failed load, so a
                                                                            // failure is neither retried nor shown, and the
                                                                            // layout stays as inflated.
                                                                            adLoaderBuilder.forNativeAd(new NativeAdCallback(this));
                                                                            adLoaderBuilder.withAdListener(new AdLoadListener());
                                                                            adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                                                                            AdLoader adLoader = adLoaderBuilder.build();
                                                                            // Ads are requested only when AppUtils.enabled is
                                                                            // true and isPremium is false. In every other case
                                                                            // adView2 is set GONE, so it takes no space, and
                                                                            // nothing is sent. Example: enabled true with
                                                                            // isPremium false loads an ad; enabled true with
                                                                            // isPremium true hides the container; enabled false
                                                                            // hides it whatever isPremium holds.
                                                                            if (!AppUtils.enabled || isPremium) {
                                                                                ActivityExitBinding bind = this.binding;
                                                                                if (bind != null) {
                                                                                    bind.adView2.setVisibility(View.GONE);
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                // A request with default options is built and handed
                                                                                // straight to the loader built above.
                                                                                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                                                                                adLoader.loadAd(adRequestBuilder.build());
                                                                            }
                                                                            ActivityExitBinding bind2 = this.binding;
                                                                            if (bind2 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            // Listeners are attached after the ad branch, so
                                                                            // every one of them is set whether or not an ad was
                                                                            // requested. Each listener object keeps a reference
                                                                            // to this activity.
                                                                            bind2.back.setOnClickListener(new BackClickListener(this, 1));
                                                                            ActivityExitBinding bind3 = this.binding;
                                                                            if (bind3 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            bind3.exitBtn.setOnClickListener(new ExitButtonClickListener(this, 2));
                                                                            ActivityExitBinding bind4 = this.binding;
                                                                            if (bind4 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            bind4.remote.setOnClickListener(new RemoteClickListener(this, 1));
                                                                            ActivityExitBinding bind5 = this.binding;
                                                                            if (bind5 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            // controls and settings each get their own listener
                                                                            // class; neither shares an instance with another
                                                                            // view.
                                                                            bind5.controls.setOnClickListener(new ExitClickListener(this));
                                                                            ActivityExitBinding bind6 = this.binding;
                                                                            if (bind6 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            bind6.settings.setOnClickListener(new ExitDialogClickListener(this, 0));
                                                                            // Returning here skips the throw below, which is
                                                                            // reached only when a lookup failed.
                                                                            return;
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
        // getResourceName turns the failing ID into its full resource name, so the
        // NullPointerException text identifies which view in activity_exit is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(viewId)));
    }

    /**
     * Android calls this before onCreate, so every resource inflated later already uses the chosen
     * language. The code is read from the preferences file under LanguageCode and defaults to en
     * when the key is absent.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Throws at once if the context passed in is null, before any preferences are read.
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        SharedPreferences sharedPrefs = newBase.getSharedPreferences("preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPrefs, "getSharedPreferences(...)");
        String selectedLanguage = sharedPrefs.getString("LanguageCode", "en");
        if (selectedLanguage == null) {
            return;
        }
        // Apply the saved language; unknown codes fall back to English.
        Context localizedContext = null;
        // The case is picked by String.hashCode and then confirmed with equals, because different
        // strings can share a hash. Example: de hashes to 100*31+101 = 3201, case 3201 matches,
        // equals confirms, and LocaleHelper.applyLanguage is called with de. A string whose hash
        // hits a case but whose text differs breaks out with localizedContext still null.
        switch (selectedLanguage.hashCode()) {
            case 3109: if (!selectedLanguage.equals("af")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "af"); break;
            case 3121: if (!selectedLanguage.equals("ar")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "ar"); break;
            case 3141: if (!selectedLanguage.equals("bg")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "bg"); break;
            case 3148: if (!selectedLanguage.equals("bn")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "bn"); break;
            case 3166: if (!selectedLanguage.equals("ca")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "ca"); break;
            case 3184: if (!selectedLanguage.equals("cs")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "cs"); break;
            case 3197: if (!selectedLanguage.equals("da")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "da"); break;
            case 3201: if (!selectedLanguage.equals("de")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "de"); break;
            case 3239: if (!selectedLanguage.equals("el")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "el"); break;
            case 3241: localizedContext = selectedLanguage.equals("en") ? LocaleHelper.applyLanguage(newBase, "en") : LocaleHelper.applyLanguage(newBase, "en"); break;
            case 3246: if (!selectedLanguage.equals("es")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "es"); break;
            case 3247: if (!selectedLanguage.equals("et")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "et"); break;
            case 3259: if (!selectedLanguage.equals("fa")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "fa"); break;
            case 3267: if (!selectedLanguage.equals("fi")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "fi"); break;
            case 3276: if (!selectedLanguage.equals("fr")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "fr"); break;
            case 3329: if (!selectedLanguage.equals("hi")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "hi"); break;
            case 3338: if (!selectedLanguage.equals("hr")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "hr"); break;
            case 3341: if (!selectedLanguage.equals("hu")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "hu"); break;
            case 3365: if (!selectedLanguage.equals("in")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "in"); break;
            case 3370: if (!selectedLanguage.equals("is")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "is"); break;
            case 3371: if (!selectedLanguage.equals("it")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "it"); break;
            case 3383: if (!selectedLanguage.equals("ja")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "ja"); break;
            case 3428: if (!selectedLanguage.equals("ko")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "ko"); break;
            case 3464: if (!selectedLanguage.equals("lt")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "lt"); break;
            case 3466: if (!selectedLanguage.equals("lv")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "lv"); break;
            case 3494: if (!selectedLanguage.equals("ms")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "ms"); break;
            case 3518: if (!selectedLanguage.equals("nl")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "nl"); break;
            case 3521: if (!selectedLanguage.equals("no")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "no"); break;
            case 3580: if (!selectedLanguage.equals("pl")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "pl"); break;
            case 3588: if (!selectedLanguage.equals("pt")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "pt"); break;
            case 3645: if (!selectedLanguage.equals("ro")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "ro"); break;
            case 3651: if (!selectedLanguage.equals("ru")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "ru"); break;
            case 3673: if (!selectedLanguage.equals("sl")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "sl"); break;
            case 3683: if (!selectedLanguage.equals("sv")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "sv"); break;
            case 3700: if (!selectedLanguage.equals("th")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "th"); break;
            case 3710: if (!selectedLanguage.equals("tr")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "tr"); break;
            case 3734: if (!selectedLanguage.equals("uk")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "uk"); break;
            case 3741: if (!selectedLanguage.equals("ur")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "ur"); break;
            case 3763: if (!selectedLanguage.equals("vi")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "vi"); break;
            case 3886: if (!selectedLanguage.equals("zh")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "zh"); break;
            // fil is the only three-letter code. Its hash is 102*961 + 105*31 + 108 = 101385, the
            // case value here.
            case 101385: if (!selectedLanguage.equals("fil")) break; localizedContext = LocaleHelper.applyLanguage(newBase, "fil"); break;
        }
        // Any code that matches no case, or that collides on hash alone, lands here and gets
        // English.
        if (localizedContext == null) {
            localizedContext = LocaleHelper.applyLanguage(newBase, "en");
        }
        // localizedContext cannot be null at this point, and it becomes the activity's base
        // context in place of newBase.
        super.attachBaseContext(localizedContext);
    }
}
