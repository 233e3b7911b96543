/*
 * Shows a full-screen list of languages, each paired with a flag, and marks one as selected. The
 * saved choice is read from shared preferences when the screen opens, and each tap changes only
 * the on-screen selection. Before onCreate runs, attachBaseContext wraps the context in a locale
 * read from a separate preferences file, so the screen's own text follows that stored language.
 * onCreate builds the views by hand, may show an adaptive banner ad, posts a delayed action and
 * wires a select button; what that button and the delayed action do lives in their own listener
 * classes.
 */
package com.pelbetro.castscreenmirroring.activities;

import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.pelbetro.castscreenmirroring.R;

import databinding.ActivityLanguageSelectionBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import language.LanguageAdapter;
import language.LanguageItem;
import locale.LocaleHelper;

import listeners.ViewClickListener;

import tasks.DelayedAction;

public final class LanguageSelectionActivity extends AppCompatActivity {
    /**
     * Built in onCreate from the name and code arrays; the tap handler also reads it through this
     * field when a row is chosen.
     */
    public LanguageAdapter languageAdapter;
    /**
     * Language code currently marked on screen. It stays null if the saved value is empty, because
     * the fallback branch does not set it.
     */
    public String selectedLanguage;
    /**
     * The back press is consumed and super is never called, which is why the missing-super lint
     * warning is suppressed. Back does nothing while this screen is shown.
     */
    @SuppressLint({"MissingSuperCall"})
    @Override
    public final void onBackPressed() {
    }
    /**
     * File name for the sharedPreferences field, which holds the saved choice under languageKey.
     * attachBaseContext reads a different file ("preferences") and a different key
     * ("LanguageCode").
     */
    public final String prefsName = "MyPrefs";
    public final String languageKey = "selectedLanguage";
    public SharedPreferences preferences;
    public ActivityLanguageSelectionBinding binding;
    public SharedPreferences sharedPreferences;
    public boolean isPremium;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_language_selection, null, false);
        // i always holds the id being looked up, so if a lookup returns null the exception at the
        // end names that view. For example, if the progress bar is missing, i is R.id.progressBar
        // when control falls through to the throw.
        int i = R.id.adView;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.adView);
        if (relativeLayout != null) {
            i = R.id.adView2;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adView2);
            if (frameLayout != null) {
                i = R.id.constraint;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraint);
                if (constraintLayout != null) {
                    i = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                    if (progressBar != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.select;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.select);
                            if (imageView != null) {
                                i = R.id.textView10;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView10);
                                if (textView != null) {
                                    i = R.id.tvAdLoading;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAdLoading);
                                    if (textView2 != null) {
                                        // Only some of the checked views go into the binding.
                                        // constraint, textView10 and tvAdLoading must exist for
                                        // the screen to load, but they are not kept.
                                        this.binding = new ActivityLanguageSelectionBinding((ConstraintLayout) inflate, relativeLayout, frameLayout, progressBar, recyclerView, imageView);
                                        setContentView(inflate);
                                        getWindow().getDecorView().setSystemUiVisibility(8192);
                                        // Set status bar color to white
                                        Window window = getWindow();
                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                        window.setStatusBarColor(getResources().getColor(R.color.white));
                                        // Copies one static flag of SplashActivity into another
                                        // before any ad logic runs here.
                                        SplashActivity.adsEnabled=SplashActivity.skipIntro;
                                        SharedPreferences sf = getSharedPreferences("MyAppPreferences", MODE_PRIVATE);
                                        Intrinsics.checkNotNull(sf);
                                        // The premium flag comes from a third preferences file,
                                        // "MyAppPreferences". If it was never written, it defaults
                                        // to false and the user counts as non-premium.
                                        isPremium=sf.getBoolean("isPremiumPurchased", false);
                                        // Continue after 3 seconds delay
                                        new Handler().postDelayed(new DelayedAction(this, 1), 3000L);
                                        AdView adView=new AdView(this);
                                        adView.setAdUnitId(AppUtils.fourthString);

                                        // Calculate adaptive width
                                        Display display = getWindowManager().getDefaultDisplay();
                                        Intrinsics.checkNotNullExpressionValue(display, "getDefaultDisplay(...)");

                                        DisplayMetrics outMetrics = new DisplayMetrics();
                                        display.getMetrics(outMetrics);

                                        // Available width in dp minus a 20 dp margin, with the
                                        // decimal part dropped by the cast. For example, 1080 px
                                        // at density 2.75 gives 392.7, cut to 392, then 372 dp is
                                        // passed as the banner width.
                                        int density = (int)(outMetrics.widthPixels / outMetrics.density)-20;

                                        // Set the ad size
                                        adView.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, density));

                                        // Load the ad unless the user is premium

                                        if (AppUtils.enabled && isPremium==false) {
                                            AdRequest.Builder builder = new AdRequest.Builder();
                                            adView.loadAd(builder.build());
                                            binding.adView.addView(adView);
                                            binding.adView2.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.adView2.setVisibility(View.GONE);
                                        }

                                        // This preferences file holds the saved language under
                                        // languageKey. The "preferences" file stored next to it is
                                        // the one attachBaseContext reads.
                                        SharedPreferences prefs = this.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                                        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                                        sharedPreferences = prefs;
                                        preferences = this.getSharedPreferences("preferences", Context.MODE_PRIVATE);

                                        // Names and codes are paired by position, so the two
                                        // arrays must be in the same order. Codes must have at
                                        // least as many entries as names, or codes.get throws
                                        // IndexOutOfBoundsException; extra codes are ignored.
                                        String[] languageNames = this.getResources().getStringArray(R.array.language_array);
                                        Intrinsics.checkNotNullExpressionValue(languageNames, "getStringArray(...)");
                                        List names = ArraysKt.toList(languageNames);

                                        String[] languageCodes = this.getResources().getStringArray(R.array.language_codes);
                                        Intrinsics.checkNotNullExpressionValue(languageCodes, "getStringArray(...)");
                                        List codes = ArraysKt.toList(languageCodes);

                                        // Pair each name with its code; unknown codes fall back to the English flag
                                        ArrayList<LanguageItem> flagLanguages = new ArrayList<>(names.size());
                                        int index = 0;

                                        for (Object entry : names) {
                                            int nextIndex = index + 1;
                                            // index only goes negative if the int wraps past its
                                            // maximum. That cannot happen for a resource array, so
                                            // the check never fires in practice.
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }

                                            String name = (String)entry;
                                            Intrinsics.checkNotNull(name);

                                            // Read the code for this index
                                            String code = (String)codes.get(index);
                                            Intrinsics.checkNotNullExpressionValue(code, "get(...)");

                                            String key = (String)codes.get(index);
                                            Intrinsics.checkNotNullExpressionValue(key, "get(...)");

                                            // Map the language code to its flag drawable
                                            int flagRes = R.drawable.flag_en; // default
                                            switch (key) {
                                                case "en": flagRes = R.drawable.flag_en; break;
                                                case "fr": flagRes = R.drawable.flag_fr; break;
                                                case "fil": flagRes = R.drawable.flag_fil; break;
                                                case "ru": flagRes = R.drawable.flag_ru; break;
                                                case "hr": flagRes = R.drawable.flag_hr; break;
                                                case "bn": flagRes = R.drawable.flag_bn; break;
                                                case "zh": flagRes = R.drawable.flag_zh; break;
                                                case "hu": flagRes = R.drawable.flag_hu; break;
                                                case "pt": flagRes = R.drawable.flag_pt; break;
                                                case "tr": flagRes = R.drawable.flag_tr; break;
                                                case "da": flagRes = R.drawable.flag_da; break;
                                                case "nl": flagRes = R.drawable.flag_nl; break;
                                                case "de": flagRes = R.drawable.flag_de; break;
                                                case "el": flagRes = R.drawable.flag_el; break;
                                                case "it": flagRes = R.drawable.flag_it; break;
                                                case "is": flagRes = R.drawable.flag_is; break;
                                                case "lv": flagRes = R.drawable.flag_lv; break;
                                                case "ms": flagRes = R.drawable.flag_ms; break;
                                                case "ko": flagRes = R.drawable.flag_ko; break;
                                                case "ja": flagRes = R.drawable.flag_ja; break;
                                                case "in": flagRes = R.drawable.flag_in; break;
                                                case "sl": flagRes = R.drawable.flag_sl; break;
                                                case "es": flagRes = R.drawable.flag_es; break;
                                                case "ar": flagRes = R.drawable.flag_ar; break;
                                                case "bg": flagRes = R.drawable.flag_bg; break;
                                                case "ca": flagRes = R.drawable.flag_ca; break;
                                                case "cs": flagRes = R.drawable.flag_cs; break;
                                                case "et": flagRes = R.drawable.flag_et; break;
                                                case "fa": flagRes = R.drawable.flag_fa; break;
                                                case "fi": flagRes = R.drawable.flag_fi; break;
                                                case "hi": flagRes = R.drawable.flag_hi; break;
                                                case "lt": flagRes = R.drawable.flag_lt; break;
                                                case "no": flagRes = R.drawable.flag_no; break;
                                                case "pl": flagRes = R.drawable.flag_pl; break;
                                                case "ro": flagRes = R.drawable.flag_ro; break;
                                                case "sv": flagRes = R.drawable.flag_sv; break;
                                                case "th": flagRes = R.drawable.flag_th; break;
                                                case "uk": flagRes = R.drawable.flag_uk; break;
                                                case "ur": flagRes = R.drawable.flag_ur; break;
                                                case "vi": flagRes = R.drawable.flag_vi; break;
                                                case "af": flagRes = R.drawable.flag_af; break;
                                            }

                                            // Each item keeps the display name, the raw code and
                                            // the chosen drawable. Its selected flag is set later,
                                            // from the saved choice or on tap.
                                            flagLanguages.add(new LanguageItem(name, code, flagRes));
                                            index = nextIndex;
                                        }

                                        // Mark the tapped language as selected
                                        Function1<String, Unit> languageChangeHandler = (codeName) -> {
                                            Intrinsics.checkNotNullParameter(codeName, "languageCode");

                                            selectedLanguage = codeName;
                                            languageAdapter.setSelectedLanguage(codeName);

                                            // Just refresh the list UI; do NOT change locale/activity here.
                                            for (LanguageItem item : languageAdapter.items) {
                                                item.selected = Intrinsics.areEqual(item.code, codeName);
                                            }
                                            // A full refresh is used because both the previously
                                            // and the newly selected rows change.
                                            languageAdapter.notifyDataSetChanged();
                                                return Unit.INSTANCE;
                                        };


                                        // The handler reads languageAdapter only when it is
                                        // called, and this field is assigned before any row can be
                                        // tapped, so the handler never sees it unset.
                                        languageAdapter = new LanguageAdapter(this, flagLanguages, languageChangeHandler);
                                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                        binding.recyclerView.setAdapter(languageAdapter);

                                        // Variant 2 of the shared click listener handles the
                                        // confirm button; any saving or navigation happens there.
                                        binding.select.setOnClickListener(new ViewClickListener(this, 2));

                                        SharedPreferences savedPrefs = sharedPreferences;
                                        // sharedPreferences was assigned a few steps above, so
                                        // this uninitialized-property check cannot trigger on this
                                        // path.
                                        if (savedPrefs == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                            throw null;
                                        }

                                        // The default "en" applies only when the key is absent. If
                                        // "en" is returned, the English row is marked like any
                                        // other saved code.
                                        String savedLanguage = savedPrefs.getString(languageKey, "en");
                                        Intrinsics.checkNotNull(savedLanguage);
                                        // A stored empty string takes the else branch. There, only
                                        // the adapter is told "en"; the item flags and
                                        // selectedLanguage stay unchanged.
                                        if (savedLanguage.length() > 0) {
                                            selectedLanguage = savedLanguage;
                                            languageAdapter.setSelectedLanguage(savedLanguage);
                                            for (LanguageItem item : languageAdapter.items) {
                                                item.selected = Intrinsics.areEqual(item.code, savedLanguage);
                                            }
                                            languageAdapter.notifyDataSetChanged();
                                        } else {
                                            // fallback to English
                                            languageAdapter.setSelectedLanguage("en");
                                        }

                                        // Returning here skips the missing-view exception below,
                                        // which is reached only when one of the nested lookups
                                        // returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id saved in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs before onCreate, so the locale chosen here applies to every resource this activity
     * loads, including the language name array.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // Mode 0 is MODE_PRIVATE. This file and key are separate from the one onCreate reads, so
        // the screen's locale and its marked row can differ.
        SharedPreferences prefs = newBase.getSharedPreferences("preferences", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        String languageCode = prefs.getString("LanguageCode", "en");
        // getString with a non-null default returns null only if null is stored. In that case
        // super.attachBaseContext is never called, because the call sits inside this branch.
        if (languageCode != null) {
            // Supported codes are applied as they are; anything else falls back to English
            String locale;
            // Codes in this list pass through unchanged and anything else becomes "en". For
            // example, a stored "pt" stays "pt", while "xx" or "" both become "en".
            switch (languageCode) {
                case "af":
                case "ar":
                case "bg":
                case "bn":
                case "ca":
                case "cs":
                case "da":
                case "de":
                case "el":
                case "es":
                case "et":
                case "fa":
                case "fi":
                case "fr":
                case "hi":
                case "hr":
                case "hu":
                case "in":
                case "is":
                case "it":
                case "ja":
                case "ko":
                case "lt":
                case "lv":
                case "ms":
                case "nl":
                case "no":
                case "pl":
                case "pt":
                case "ro":
                case "ru":
                case "sl":
                case "sv":
                case "th":
                case "tr":
                case "uk":
                case "ur":
                case "vi":
                case "zh":
                case "fil":
                    locale = languageCode;
                    break;
                default:
                    locale = "en";
                    break;
            }
            // The context returned by LocaleHelper is the one the activity is built on; the
            // original newBase is not attached separately.
            super.attachBaseContext(LocaleHelper.setLocale(newBase, locale));
        }
    }
}
