/*
 * Shows a grid of TV brand cards, each of which opens PopUpActivity with a "brand" extra naming
 * the chosen brand, plus an optional banner ad and a promo image. onCreate inflates the layout,
 * checks that every required view exists, then styles the status bar, reads the premium, sound and
 * vibration preferences and wires the click listeners. attachBaseContext applies the stored
 * language before any resources are read, so strings and the back-arrow direction follow it.
 * SplashActivity.adsEnabled is shared state: the promo click sets it, and each onResume schedules
 * a ResetSplashTask that clears it 500 ms later.
 */
package com.pelbetro.castscreenmirroring.activities;

import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelbetro.castscreenmirroring.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import databinding.TvBrandsBinding;

import locale.LocaleHelper;

public class TvBrandsActivity extends AppCompatActivity {
    /**
     * All four constants share this value, 0; none is ever reassigned.
     */
    public static final int DEFAULT_STATE = 0;
    /** The same value under the names the brand tasks and the search read. */
    public static final int REQUEST_CODE = DEFAULT_STATE;
    public static final int DEFAULT_FLAGS = DEFAULT_STATE;
    /**
     * A constant 0 despite its name; nothing in this class changes or reads it.
     */
    public static final int selectedBrand = DEFAULT_STATE;
    /**
     * Built once in onCreate after the view check passes, so it is non-null in every listener and
     * in later lifecycle callbacks.
     */
    public TvBrandsBinding binding;
    /**
     * The banner is created and sized on every onCreate, but it is only loaded and attached to the
     * layout when ads are enabled and premium is not bought.
     */
    public AdView adView;
    /**
     * May stay null if MediaPlayer.create fails, which is why onDestroy checks it before release.
     */
    public MediaPlayer clickSound;
    /**
     * Read once in onCreate from "VibrationPreferences", default false; changes made elsewhere are
     * not seen until the activity is recreated.
     */
    public boolean vibrationEnabled;
    public boolean soundEnabled;
    /**
     * Read from "MyAppPreferences" in onCreate and used only to decide whether the banner is
     * shown.
     */
    public boolean isPremiumPurchased;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Forces light mode app-wide before super.onCreate, so the theme is resolved as day before
        // any view is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root is handed to setContentView only
        // after every child lookup has succeeded.
        View rootView = getLayoutInflater().inflate(R.layout.activity_tv_brands, null, false);
        // Every view of the layout must be present; the first missing one is reported by its resource name
        int id;
        // Leaving this outer block normally means binding was built and the content set; the only
        // other exit is the throw below.
        bound:
        {
            // Each failed lookup breaks out of this block to the throw, with id still holding the
            // id that was just tried; a full pass ends in break bound and skips the throw.
            missingId:
            {
                id = R.id.ad;
                ImageView adImage = ViewBindings.findChildViewById(rootView, id);
                if (adImage == null) break missingId;
                id = R.id.adView;
                RelativeLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
                if (adViewLayout == null) break missingId;
                id = R.id.adView2;
                FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
                if (adFrame == null) break missingId;
                id = R.id.amazonTv;
                CardView amazonTv = ViewBindings.findChildViewById(rootView, id);
                if (amazonTv == null) break missingId;
                id = R.id.androidTV;
                CardView androidTv = ViewBindings.findChildViewById(rootView, id);
                if (androidTv == null) break missingId;
                id = R.id.back;
                ImageView back = ViewBindings.findChildViewById(rootView, id);
                if (back == null) break missingId;
                id = R.id.hisense;
                CardView hisense = ViewBindings.findChildViewById(rootView, id);
                if (hisense == null) break missingId;
                id = R.id.image;
                // Views checked only by presence, such as this and the other image and name views,
                // are not kept in the binding.
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.image1;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.image3;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.image4;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.image5;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.image6;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.image7;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.image8;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.image9;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.lg;
                CardView lg = ViewBindings.findChildViewById(rootView, id);
                if (lg == null) break missingId;
                id = R.id.roku;
                CardView roku = ViewBindings.findChildViewById(rootView, id);
                if (roku == null) break missingId;
                id = R.id.samsung;
                CardView samsung = ViewBindings.findChildViewById(rootView, id);
                if (samsung == null) break missingId;
                id = R.id.sony;
                CardView sony = ViewBindings.findChildViewById(rootView, id);
                if (sony == null) break missingId;
                id = R.id.tcl;
                CardView tcl = ViewBindings.findChildViewById(rootView, id);
                if (tcl == null) break missingId;
                id = R.id.textView2;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.tvAdLoading;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.tv_name;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.tv_name1;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.tv_name3;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.tv_name4;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.tv_name5;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.tv_name6;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.tv_name7;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.tv_name8;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.tv_name9;
                if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
                id = R.id.vizio;
                CardView vizio = ViewBindings.findChildViewById(rootView, id);
                if (vizio == null) break missingId;
                // The layout's root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                ConstraintLayout root = (ConstraintLayout) rootView;
                // The argument order must match the binding's constructor; swapping two CardViews
                // would swap which brand each card opens.
                binding = new TvBrandsBinding(root, adImage, adViewLayout, adFrame, amazonTv, androidTv, back,
                        hisense, lg, roku, samsung, sony, tcl, vizio);
                setContentView(root);
                break bound;
            }
            // Reached only through break missingId; the message names the missing view by resource
            // name rather than by its number.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        View decorView = getWindow().getDecorView();
        // Setting this single flag replaces any other system UI flags on the decor view and asks
        // for dark status-bar icons.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        Window window = getWindow();
        // The window must draw the system bar backgrounds, with the translucent status flag
        // cleared, for setStatusBarColor below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.bg_color));

        SharedPreferences preferences = getSharedPreferences("MyAppPreferences", MODE_PRIVATE);
        isPremiumPurchased = preferences.getBoolean("isPremiumPurchased", false);

        // Same preferences file and key that attachBaseContext reads, with the same "en" default,
        // so the arrow direction matches the applied locale.
        SharedPreferences languagePreferences = getSharedPreferences("preferences", MODE_PRIVATE);
        String selectedLanguage = languagePreferences.getString("LanguageCode", "en");
        if (selectedLanguage.equals("ur") || selectedLanguage.equals("ar") || selectedLanguage.equals("fa")) { // Right-to-left languages: mirror the back arrow
            binding.back.setRotation(180);
        }
        adView = new AdView(this);
        // The ad unit id comes from AppUtils and is set before the size and the load request.
        adView.setAdUnitId(AppUtils.secondString);
        // The same AdView seen through its BaseAdView supertype; setAdSize acts on the one object.
        BaseAdView adViewWrapper = adView;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The screen width is turned into dp, truncated to an int, then reduced by 19; e.g. 1080
        // px at density 2.75 gives 392.7, truncated to 392, minus 19, so 373 dp.
        int adWidth = (int) (widthPixels / density) - 19;
        // The adaptive anchored size's height depends on this width and the current orientation,
        // so a rotation that recreates the activity recomputes it.
        adViewWrapper.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        // Both conditions are needed: the global AppUtils switch must be on and the user must not
        // have bought premium.
        if (AppUtils.enabled && !isPremiumPurchased) {
            binding.adFrame.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
            // binding.adView is the RelativeLayout container from the layout, distinct from the
            // adView field, which is the AdView placed inside it.
            binding.adView.addView(adView);
        } else {
            // Hiding the frame also collapses its space, so the brand grid takes up the area the
            // ad would have used.
            binding.adFrame.setVisibility(View.GONE);
        }
        // Created here but never started in the shown listeners; onDestroy releases it.
        clickSound = MediaPlayer.create(this, R.raw.btn_click);
        vibrationEnabled = getSharedPreferences("VibrationPreferences", MODE_PRIVATE).getBoolean("vibration", false);
        soundEnabled = getSharedPreferences("SoundPreferences", MODE_PRIVATE).getBoolean("sound", false);
        binding.back.setOnClickListener(view -> {
            finish();
        });
        binding.adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before leaving for the store; when the user returns, onResume schedules a
                // ResetSplashTask that sets it back to false 500 ms later.
                SplashActivity.adsEnabled = true;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing through ACTION_VIEW; this throws
                // ActivityNotFoundException if no app on the device can handle the URL.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp"));
                startActivity(intent);
            }
        });
        binding.androidTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every brand card follows this pattern and differs only in the "brand" string,
                // which is passed exactly as written, e.g. "lgtv" for the LG card and "aftvjp3"
                // for the Amazon card.
                Intent intent = new Intent(TvBrandsActivity.this, PopUpActivity.class);
                intent.putExtra("brand", "android");
                startActivity(intent);
            }
        });
        binding.samsung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TvBrandsActivity.this, PopUpActivity.class);
                intent.putExtra("brand", "samsung");
                startActivity(intent);

            }
        });
        binding.lg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TvBrandsActivity.this, PopUpActivity.class);
                intent.putExtra("brand", "lgtv");
                startActivity(intent);

            }
        });
        binding.roku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TvBrandsActivity.this, PopUpActivity.class);
                intent.putExtra("brand", "roku");
                startActivity(intent);

            }
        });
        binding.tcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TvBrandsActivity.this, PopUpActivity.class);
                intent.putExtra("brand", "tcl");
                startActivity(intent);

            }
        });
        binding.amazonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TvBrandsActivity.this, PopUpActivity.class);
                intent.putExtra("brand", "aftvjp3");
                startActivity(intent);

            }
        });
        binding.sony.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TvBrandsActivity.this, PopUpActivity.class);
                intent.putExtra("brand", "sony");
                startActivity(intent);

            }
        });
        binding.vizio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TvBrandsActivity.this, PopUpActivity.class);
                intent.putExtra("brand", "vizio");
                startActivity(intent);

            }
        });
        binding.hisense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TvBrandsActivity.this, PopUpActivity.class);
                intent.putExtra("brand", "hisense");
                startActivity(intent);

            }
        });



    }
    /**
     * Starts SearchActivity on top of this screen without finishing it, so going back from the
     * search screen returns to the brand grid.
     */
    public final void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * The after-ad step of the brand listeners' tasks: opens the search screen.
     */
    public final void refresh() {
        // Holds no logic of its own and only forwards to openSearch.
        openSearch();
    }
    /**
     * Runs before onCreate, so the locale chosen here is the one every resource lookup in this
     * activity uses.
     */
    @Override
    public final void attachBaseContext(Context base) {
        // Read from the base context because this activity's own context is not ready yet; the
        // default "en" applies when no language has been saved.
        SharedPreferences sharedPreferences = base.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String selectedLanguageCode = sharedPreferences.getString("LanguageCode", "en");


        // When this check fails, super.attachBaseContext is never called.
        if (selectedLanguageCode != null) {
            Context context = null;
            // Every listed code is passed through unchanged, e.g. "de" gives setLocale(base,
            // "de"); any code not listed, such as "xx", falls to the default case and gets
            // English.
            switch (selectedLanguageCode) {
                case "af": // Afrikaans
                    context = LocaleHelper.setLocale(base, "af");
                    break;
                case "ar": // Arabic
                    context = LocaleHelper.setLocale(base, "ar");
                    break;
                case "bg": // Bulgarian
                    context = LocaleHelper.setLocale(base, "bg");
                    break;
                case "bn": // Bengali
                    context = LocaleHelper.setLocale(base, "bn");
                    break;
                case "ca": // Catalan
                    context = LocaleHelper.setLocale(base, "ca");
                    break;
                case "cs": // Czech
                    context = LocaleHelper.setLocale(base, "cs");
                    break;
                case "da": // Danish
                    context = LocaleHelper.setLocale(base, "da");
                    break;
                case "de": // German
                    context = LocaleHelper.setLocale(base, "de");
                    break;
                case "el": // Greek
                    context = LocaleHelper.setLocale(base, "el");
                    break;
                case "en": // English
                    context = LocaleHelper.setLocale(base, "en");
                    break;
                case "es": // Spanish
                    context = LocaleHelper.setLocale(base, "es");
                    break;
                case "et": // Estonian
                    context = LocaleHelper.setLocale(base, "et");
                    break;
                case "fa": // Persian (Farsi)
                    context = LocaleHelper.setLocale(base, "fa");
                    break;
                case "fi": // Finnish
                    context = LocaleHelper.setLocale(base, "fi");
                    break;
                case "fil": // Filipino
                    context = LocaleHelper.setLocale(base, "fil");
                    break;
                case "fr": // French
                    context = LocaleHelper.setLocale(base, "fr");
                    break;
                case "hi": // Hindi
                    context = LocaleHelper.setLocale(base, "hi");
                    break;
                case "hr": // Croatian
                    context = LocaleHelper.setLocale(base, "hr");
                    break;
                case "hu": // Hungarian
                    context = LocaleHelper.setLocale(base, "hu");
                    break;
                // "in" is Java's older code for Indonesian, and the app stores it in that form.
                case "in": // Indonesian
                    context = LocaleHelper.setLocale(base, "in");
                    break;
                case "is": // Icelandic
                    context = LocaleHelper.setLocale(base, "is");
                    break;
                case "it": // Italian
                    context = LocaleHelper.setLocale(base, "it");
                    break;
                case "ja": // Japanese
                    context = LocaleHelper.setLocale(base, "ja");
                    break;
                case "ko": // Korean
                    context = LocaleHelper.setLocale(base, "ko");
                    break;
                case "lt": // Lithuanian
                    context = LocaleHelper.setLocale(base, "lt");
                    break;
                case "lv": // Latvian
                    context = LocaleHelper.setLocale(base, "lv");
                    break;
                case "ms": // Malay
                    context = LocaleHelper.setLocale(base, "ms");
                    break;
                case "nl": // Dutch
                    context = LocaleHelper.setLocale(base, "nl");
                    break;
                case "no": // Norwegian
                    context = LocaleHelper.setLocale(base, "no");
                    break;
                case "pl": // Polish
                    context = LocaleHelper.setLocale(base, "pl");
                    break;
                case "pt": // Portuguese
                    context = LocaleHelper.setLocale(base, "pt");
                    break;
                case "ro": // Romanian
                    context = LocaleHelper.setLocale(base, "ro");
                    break;
                case "ru": // Russian
                    context = LocaleHelper.setLocale(base, "ru");
                    break;
                case "sl": // Slovenian
                    context = LocaleHelper.setLocale(base, "sl");
                    break;
                case "sv": // Swedish
                    context = LocaleHelper.setLocale(base, "sv");
                    break;
                case "th": // Thai
                    context = LocaleHelper.setLocale(base, "th");
                    break;
                case "tr": // Turkish
                    context = LocaleHelper.setLocale(base, "tr");
                    break;
                case "uk": // Ukrainian
                    context = LocaleHelper.setLocale(base, "uk");
                    break;
                case "ur": // Urdu
                    context = LocaleHelper.setLocale(base, "ur");
                    break;
                case "vi": // Vietnamese
                    context = LocaleHelper.setLocale(base, "vi");
                    break;
                case "zh": // Chinese
                    context = LocaleHelper.setLocale(base, "zh");
                    break;
                // Guarantees that context is non-null, since all cases including this one assign
                // it before super is called.
                default:
                    context = LocaleHelper.setLocale(base, "en");
                    break;
            }

            // The localized context returned by LocaleHelper becomes this activity's base, so
            // getResources and getString resolve in that language.
            super.attachBaseContext(context);
        }
    }


    /**
     * The lint warning is suppressed because super.onBackPressed is skipped on purpose and
     * replaced by finish.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        // Closes only this screen and returns to whatever started it, the same as the back arrow.
        finish();
    }

    @Override
    public final void onResume() {
        // Created with no arguments, so it posts to the current thread's looper, the main thread
        // here, since onResume runs there.
        Handler handler = new Handler();
        // Each resume posts a new reset, so a value set to true by the promo click is cleared
        // shortly after the user returns.
        handler.postDelayed(new ResetSplashTask(), 500);
        // The post is queued first; because of the 500 ms delay the reset still runs after
        // super.onResume has finished.
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Releasing the player frees its native resources; skipping this would keep them held
        // after the activity is gone.
        super.onDestroy();
        if (clickSound != null) {
            clickSound.release();
        }
    }
}
