package com.pelbetro.castscreenmirroring.activities;

import app.listeners.SoundToggleListener;
import app.listeners.VibrationToggleListener;
import app.util.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.pelbetro.castscreenmirroring.R;

import templatestyle.NativeAdStyles;

import databinding.RemoteSettingBinding;

import locale.LocaleHelper;

import androidx.viewbinding.ViewBindings;

/**
 * Settings screen for the remote's sound and vibration switches, with a native ad shown unless ads
 * are disabled or premium was bought.
 */
public class RemoteSettingActivity extends AppCompatActivity {
    public RemoteSettingBinding binding;
    public MediaPlayer clickPlayer;
    /** The native ad shown in the template, destroyed with this screen. */
    public NativeAd nativeAd;
    public static boolean soundOn,vibrationOn;
    public boolean premiumPurchased;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent. setContentView attaches it later, once every
        // required view has been found.
        View root = getLayoutInflater().inflate(R.layout.activity_remote_setting, null, false);

        // Look up every required view; missingId holds the one being checked
        int missingId;
        // Views are checked in a fixed order. The first one not found leaves the block with
        // binding still null, and missingId then names that view.
        bind:
        {
            missingId = R.id.adView2;
            FrameLayout adContainer = ViewBindings.findChildViewById(root, missingId);
            if (adContainer == null) {
                break bind;
            }
            missingId = R.id.back;
            ImageView backButton = ViewBindings.findChildViewById(root, missingId);
            if (backButton == null) {
                break bind;
            }
            missingId = R.id.image;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.image1;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.my_template;
            TemplateView adTemplate = ViewBindings.findChildViewById(root, missingId);
            if (adTemplate == null) {
                break bind;
            }
            missingId = R.id.mytewfe;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.relativeLayout2;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.relativeLayout3;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(root, missingId);
            if (shimmerLayout == null) {
                break bind;
            }
            missingId = R.id.space;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.textView2;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.vibrate;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.vibrateSwitch;
            SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(root, missingId);
            if (vibrateSwitch == null) {
                break bind;
            }
            missingId = R.id.view;
            View divider = ViewBindings.findChildViewById(root, missingId);
            if (divider == null) {
                break bind;
            }
            missingId = R.id.voice;
            if (ViewBindings.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.voiceSwitch;
            SwitchCompat voiceSwitch = ViewBindings.findChildViewById(root, missingId);
            if (voiceSwitch == null) {
                break bind;
            }
            binding = new RemoteSettingBinding((ConstraintLayout) root, adContainer, backButton, adTemplate,
                    shimmerLayout, vibrateSwitch, divider, voiceSwitch);
        }
        // binding is set only at the end of the block, so null here means a lookup failed. The
        // message gives that view's resource name.
        if (binding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(root);


        // This call replaces the whole system UI flag set on the decor view with the light status
        // bar flag alone.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Retrieve the saved value
        SharedPreferences premiumPref = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
        // With no saved value this defaults to false, so ads are shown.
        premiumPurchased = premiumPref.getBoolean("isPremiumPurchased", false);
        // Cleared each time this screen is created.
        SplashActivity.adsEnabled = false;


        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        String presentLanguage = prefs.getString("LanguageCode", "en"); // Default is English

        // Among the codes handled in attachBaseContext, only these three turn the arrow. All
        // others keep the default direction.
        if (presentLanguage.equals("ur")) {
            // Mirror the back arrow for RTL languages
            binding.backButton.setRotation(180);
        }else  if (presentLanguage.equals("ar")) {
            // Mirror the back arrow for RTL languages
            binding.backButton.setRotation(180);
        }else  if (presentLanguage.equals("fa")) {
            // Mirror the back arrow for RTL languages
            binding.backButton.setRotation(180);
        }

        // One player is created per screen and reused on every back click.
        clickPlayer = MediaPlayer.create(this, R.raw.btn_click);

        // Both switches are restored before their listeners are attached, so restoring a saved
        // state does not fire the toggle listeners. These values come from this activity's own
        // preferences file and default to off.
        binding.vibrateSwitch.setChecked(getPreferences(MODE_PRIVATE).getBoolean("vibration", false));

        binding.voiceSwitch.setChecked(getPreferences(MODE_PRIVATE).getBoolean("sound", false));

        // Each listener receives this activity.
        binding.vibrateSwitch.setOnCheckedChangeListener(new VibrationToggleListener(this));
        binding.voiceSwitch.setOnCheckedChangeListener(new SoundToggleListener(this));

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Feedback follows the switches as currently shown, not the saved values.
                // FLAG_IGNORE_GLOBAL_SETTING lets the haptic fire even when system touch feedback
                // is off.
                if (binding.vibrateSwitch.isChecked()) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                if (binding.voiceSwitch.isChecked() && clickPlayer != null) {
                    clickPlayer.start();
                }

                // Leaving through this button also runs the overridden onBackPressed, so the
                // static flags are updated on this path too.
                onBackPressed();
            }
        });


        AdLoader.Builder builder = new AdLoader.Builder(this, AppUtils.fifthString);
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAdData) {

                        // The ad can arrive after the activity is gone. In that case it is
                        // released and the binding views are left untouched.
                        if (isDestroyed()) {
                            nativeAdData.destroy();
                            return;
                        }

                        NativeAdStyles styles = new NativeAdStyles();
                        styles.background = new ColorDrawable(Color.TRANSPARENT);


                        // The template is made visible and the shimmer is hidden only once an ad
                        // has actually loaded.
                        binding.adTemplate.setVisibility(View.VISIBLE);
                        binding.adTemplate.setStyles(styles);
                        binding.adTemplate.setNativeAd(nativeAdData);
                        nativeAd = nativeAdData;
                        binding.shimmerLayout.stopShimmer();
                        binding.shimmerLayout.setVisibility(View.GONE);

                    }
                });
        builder.withAdListener(
                new AdListener() {
                    // On failure the shimmer stays and the template is not made visible.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Load failures are ignored
                    }
                });
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        AdLoader adLoader = builder.build();


        // No request is made when ads are disabled or premium was bought; the container is hidden
        // instead. The loader is built in either case but only loads in the else branch.
        if (!AppUtils.enabled || premiumPurchased ) {
            binding.adContainer.setVisibility(View.GONE);
        } else {
            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }

    /**
     * Runs before onCreate, so the chosen locale is in place before any layout or string is
     * loaded. It reads the same "LanguageCode" key as onCreate.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences prefs = newBase.getSharedPreferences("preferences", MODE_PRIVATE);
        String presentLanguage = prefs.getString("LanguageCode", "en"); // Default is English

        // Any code not listed below, including an unknown one, is wrapped as "en".
        if (presentLanguage != null) {
            switch (presentLanguage) {
                case "af":
                    newBase = LocaleHelper.wrap(newBase, "af");
                    break;
                case "ar":
                    newBase = LocaleHelper.wrap(newBase, "ar");
                    break;
                case "bg":
                    newBase = LocaleHelper.wrap(newBase, "bg");
                    break;
                case "bn":
                    newBase = LocaleHelper.wrap(newBase, "bn");
                    break;
                case "ca":
                    newBase = LocaleHelper.wrap(newBase, "ca");
                    break;
                case "cs":
                    newBase = LocaleHelper.wrap(newBase, "cs");
                    break;
                case "da":
                    newBase = LocaleHelper.wrap(newBase, "da");
                    break;
                case "de":
                    newBase = LocaleHelper.wrap(newBase, "de");
                    break;
                case "el":
                    newBase = LocaleHelper.wrap(newBase, "el");
                    break;
                case "es":
                    newBase = LocaleHelper.wrap(newBase, "es");
                    break;
                case "et":
                    newBase = LocaleHelper.wrap(newBase, "et");
                    break;
                case "fa":
                    newBase = LocaleHelper.wrap(newBase, "fa");
                    break;
                case "fi":
                    newBase = LocaleHelper.wrap(newBase, "fi");
                    break;
                case "fr":
                    newBase = LocaleHelper.wrap(newBase, "fr");
                    break;
                case "hi":
                    newBase = LocaleHelper.wrap(newBase, "hi");
                    break;
                case "hr":
                    newBase = LocaleHelper.wrap(newBase, "hr");
                    break;
                case "hu":
                    newBase = LocaleHelper.wrap(newBase, "hu");
                    break;
                case "in":
                    newBase = LocaleHelper.wrap(newBase, "in");
                    break;
                case "is":
                    newBase = LocaleHelper.wrap(newBase, "is");
                    break;
                case "it":
                    newBase = LocaleHelper.wrap(newBase, "it");
                    break;
                case "ja":
                    newBase = LocaleHelper.wrap(newBase, "ja");
                    break;
                case "ko":
                    newBase = LocaleHelper.wrap(newBase, "ko");
                    break;
                case "lt":
                    newBase = LocaleHelper.wrap(newBase, "lt");
                    break;
                case "lv":
                    newBase = LocaleHelper.wrap(newBase, "lv");
                    break;
                case "ms":
                    newBase = LocaleHelper.wrap(newBase, "ms");
                    break;
                case "nl":
                    newBase = LocaleHelper.wrap(newBase, "nl");
                    break;
                case "no":
                    newBase = LocaleHelper.wrap(newBase, "no");
                    break;
                case "pl":
                    newBase = LocaleHelper.wrap(newBase, "pl");
                    break;
                case "pt":
                    newBase = LocaleHelper.wrap(newBase, "pt");
                    break;
                case "ro":
                    newBase = LocaleHelper.wrap(newBase, "ro");
                    break;
                case "ru":
                    newBase = LocaleHelper.wrap(newBase, "ru");
                    break;
                case "sl":
                    newBase = LocaleHelper.wrap(newBase, "sl");
                    break;
                case "sv":
                    newBase = LocaleHelper.wrap(newBase, "sv");
                    break;
                case "th":
                    newBase = LocaleHelper.wrap(newBase, "th");
                    break;
                case "tr":
                    newBase = LocaleHelper.wrap(newBase, "tr");
                    break;
                case "uk":
                    newBase = LocaleHelper.wrap(newBase, "uk");
                    break;
                case "ur":
                    newBase = LocaleHelper.wrap(newBase, "ur");
                    break;
                case "vi":
                    newBase = LocaleHelper.wrap(newBase, "vi");
                    break;
                case "zh":
                    newBase = LocaleHelper.wrap(newBase, "zh");
                    break;
                case "fil":
                    newBase = LocaleHelper.wrap(newBase, "fil");
                    break;
                default:
                    newBase = LocaleHelper.wrap(newBase, "en"); // Fallback to English
                    break;
            }

            super.attachBaseContext(newBase);
        }
    }

    /**
     * The switch states are copied into the static fields so other screens can read them after
     * this one closes. This happens on every back exit, whether from the button or the system.
     */
    @Override
    public final void onBackPressed() {
        if (binding.vibrateSwitch.isChecked()) {
            vibrationOn = true;
        } else {
            vibrationOn = false;
        }
        if (binding.voiceSwitch.isChecked()) {
            soundOn = true;
        } else {
            soundOn = false;
        }
        super.onBackPressed();

    }
    @Override
    public final void onPause() {
        super.onPause();
        binding.shimmerLayout.stopShimmer();
    }

    @Override
    public final void onStop() {
        super.onStop();
        binding.shimmerLayout.stopShimmer();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (clickPlayer != null) {
            clickPlayer.release();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

}
