/*
 * Shows a three-slide onboarding pager whose text uses the language stored in preferences, because
 * that locale is applied before any view is built. onCreate inflates the layout, fails fast on any
 * missing child view, and wraps the views in an ActivityBinding. It then wires the slide adapter,
 * the dots indicator, the action button, the close icon, a back callback that does nothing, and a
 * page-change callback that restyles the screen for each page. The binding and adapter fields are
 * assigned in onCreate, and each later read throws if they are still null.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.pelbetro.castscreenmirroring.R;

import app.listeners.NavigationClickListener;
import app.listeners.OnBoardingNextClickListener;
import app.listeners.OnboardingSlide;
import app.listeners.OnboardingSlideAdapter;

import databinding.ActivityBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import locale.LocaleHelper;

import java.util.List;

public final class OnBoardingActivity2 extends AppCompatActivity {
    public static final int STABILITY = 0;
    /**
     * Assigned once in onCreate, before any other code reads it; every read in this class throws
     * an uninitialized-property exception while it is null.
     */
    public ActivityBinding binding;
    /**
     * Built in onCreate from the three slides; onDestroy only checks that it was set.
     */
    public OnboardingSlideAdapter adapter;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the view attaches only at
        // setContentView; the layout's root must be a ConstraintLayout or the cast further down
        // fails.
        View view = getLayoutInflater().inflate(R.layout.activity_on_boarding2, null, false);
        // Each required child is looked up by ID, and a missing one aborts onCreate with a
        // NullPointerException naming that resource, so the layout must contain cross,
        // dots_indicator, get_Started, progressBar and slides_pager.
        ImageView cross = (ImageView) ViewBindings.findChildViewById(view, R.id.cross);
        if (cross == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cross)));
        }
        DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(view, R.id.dots_indicator);
        if (dotsIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.dots_indicator)));
        }
        TextView getStarted = (TextView) ViewBindings.findChildViewById(view, R.id.get_Started);
        if (getStarted == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.get_Started)));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progressBar)));
        }
        ViewPager2 slidesPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.slides_pager);
        if (slidesPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.slides_pager)));
        }
        // The root view goes in twice, first and fifth; later code reads it through the root field
        // to change the background.
        this.binding = new ActivityBinding(root, cross, dotsIndicator, getStarted, root, progressBar, slidesPager);
        setContentView(root);
        
        // Draw the status bar background ourselves instead of a translucent one
        Window window = getWindow();
        // The flags are set before setStatusBarColor, and the page callback below repeats this
        // same sequence on each page change.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.getDecorView().setSystemUiVisibility(8192); // Dark status bar icons
        window.setStatusBarColor(getResources().getColor(R.color.bg_color6));
        
        SharedPreferences sharedPreferences = getSharedPreferences("CheckPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        sharedPreferences.edit();
        // Sets the static adsEnabled flag on SplashActivity to true each time this screen is
        // created.
        SplashActivity.adsEnabled = true;
        SharedPreferences sharedPreferences2 = getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNull(sharedPreferences2);
        sharedPreferences2.getBoolean("isPremiumPurchased", false);
        // Each slide pairs an image drawable with a heading resolved now in the locale attached by
        // attachBaseContext. The same list goes to both the adapter and the action-button
        // listener, so both see three slides.
        List listOf = CollectionsKt.listOf(new Object[]{
            new OnboardingSlide(R.drawable.img1_1, getString(R.string.head1)),
            new OnboardingSlide(R.drawable.img2_2, getString(R.string.head2)),
            new OnboardingSlide(R.drawable.img3_3, getString(R.string.head3))});
        this.adapter = new OnboardingSlideAdapter(this, listOf);
        ActivityBinding activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE, so the progress bar is hidden and takes no layout space.
        activityBinding2.progressBar.setVisibility(8);
        ActivityBinding activityBinding3 = this.binding;
        if (activityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter is set before attachTo below, so the indicator can take its page count from
        // the pager.
        activityBinding3.slidesPager.setAdapter(this.adapter);
        ActivityBinding activityBinding4 = this.binding;
        if (activityBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding4.dotsIndicator.attachTo(activityBinding4.slidesPager);
        ActivityBinding activityBinding5 = this.binding;
        if (activityBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener receives this activity and the same slide list that backs the pager.
        activityBinding5.getStarted.setOnClickListener(new OnBoardingNextClickListener(this, listOf));
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullParameter(onBackPressedDispatcher, "<this>");
        // Intercept back presses while onboarding
        onBackPressedDispatcher.addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                BackPressIgnorer.INSTANCE.invoke(this);
            }
        });
        ActivityBinding activityBinding6 = this.binding;
        if (activityBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The close icon gets a NavigationClickListener built with this activity and the value 1;
        // the page callback below sets the icon to GONE on each page.
        activityBinding6.cross.setOnClickListener(new NavigationClickListener(this, 1));
        ActivityBinding activityBinding7 = this.binding;
        if (activityBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The three branches differ only in the button text. Page 0 shows take_a_tour, page 1
        // shows continue1, and any other index (page 2 with three slides) shows get_started. Each
        // branch also resets the status bar, sets background bgg_1, hides the close icon, and
        // shows the dots and button.
        activityBinding7.slidesPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int i) {
                // The binding is read when the page is selected rather than captured, so this
                // throws if the field has not been assigned.
                ActivityBinding currentBinding = OnBoardingActivity2.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (i == 0) {
                    // The window styling is reapplied on every selection, so the status bar keeps
                    // the onboarding colour and dark icons whichever page is shown.
                    window.addFlags(Integer.MIN_VALUE);
                    window.clearFlags(67108864);
                    window.setStatusBarColor(OnBoardingActivity2.this.getResources().getColor(R.color.bg_color6));
                    window.getDecorView().setSystemUiVisibility(8192);
                    // This reads the same field just checked as currentBinding, so it is non-null
                    // here and the throwing else branch is not reached after that check.
                    ActivityBinding backgroundBinding = OnBoardingActivity2.this.binding;
                    if (backgroundBinding != null) {
                        backgroundBinding.root.setBackground(OnBoardingActivity2.this.getResources().getDrawable(R.drawable.bgg_1, OnBoardingActivity2.this.getTheme()));
                        View view = currentBinding.cross;
                        Intrinsics.checkNotNullExpressionValue(view, "cross");
                        // 8 is View.GONE and 0 is View.VISIBLE; the close icon stays hidden while
                        // the dots and the button are shown.
                        view.setVisibility(8);
                        View view2 = currentBinding.dotsIndicator;
                        Intrinsics.checkNotNullExpressionValue(view2, "dotsIndicator");
                        view2.setVisibility(0);
                        View view3 = currentBinding.getStarted;
                        Intrinsics.checkNotNullExpressionValue(view3, "getStarted");
                        view3.setVisibility(0);
                        // On the first page the button reads take_a_tour.
                        currentBinding.getStarted.setText(OnBoardingActivity2.this.getResources().getString(R.string.take_a_tour));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (i == 1) {
                    window.addFlags(Integer.MIN_VALUE);
                    window.clearFlags(67108864);
                    window.setStatusBarColor(OnBoardingActivity2.this.getResources().getColor(R.color.bg_color6));
                    window.getDecorView().setSystemUiVisibility(8192);
                    ActivityBinding backgroundBinding2 = OnBoardingActivity2.this.binding;
                    if (backgroundBinding2 != null) {
                        backgroundBinding2.root.setBackground(OnBoardingActivity2.this.getResources().getDrawable(R.drawable.bgg_1, OnBoardingActivity2.this.getTheme()));
                        View view4 = currentBinding.cross;
                        Intrinsics.checkNotNullExpressionValue(view4, "cross");
                        view4.setVisibility(8);
                        View view5 = currentBinding.dotsIndicator;
                        Intrinsics.checkNotNullExpressionValue(view5, "dotsIndicator");
                        view5.setVisibility(0);
                        View view6 = currentBinding.getStarted;
                        Intrinsics.checkNotNullExpressionValue(view6, "getStarted");
                        view6.setVisibility(0);
                        // On the second page the button reads continue1.
                        currentBinding.getStarted.setText(OnBoardingActivity2.this.getResources().getString(R.string.continue1));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // This covers any index other than 0 or 1; with three slides that is only the
                    // last page.
                    window.addFlags(Integer.MIN_VALUE);
                    window.clearFlags(67108864);
                    window.setStatusBarColor(OnBoardingActivity2.this.getResources().getColor(R.color.bg_color6));
                    window.getDecorView().setSystemUiVisibility(8192);
                    ActivityBinding backgroundBinding3 = OnBoardingActivity2.this.binding;
                    if (backgroundBinding3 != null) {
                        backgroundBinding3.root.setBackground(OnBoardingActivity2.this.getResources().getDrawable(R.drawable.bgg_1, OnBoardingActivity2.this.getTheme()));
                        View view7 = currentBinding.cross;
                        Intrinsics.checkNotNullExpressionValue(view7, "cross");
                        view7.setVisibility(8);
                        View view8 = currentBinding.dotsIndicator;
                        Intrinsics.checkNotNullExpressionValue(view8, "dotsIndicator");
                        view8.setVisibility(0);
                        View view9 = currentBinding.getStarted;
                        Intrinsics.checkNotNullExpressionValue(view9, "getStarted");
                        view9.setVisibility(0);
                        // The last page's button reads get_started.
                        currentBinding.getStarted.setText(OnBoardingActivity2.this.getResources().getString(R.string.get_started));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        });
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Runs before onCreate, so every string and resource the activity loads afterwards comes
        // from the locale chosen here.
        Intrinsics.checkNotNullParameter(context, "newBase");
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // When the LanguageCode key is absent, getString returns "en", which falls to the default
        // branch.
        String string = sharedPreferences.getString("LanguageCode", "en");
        if (string != null) {
            // Each listed code is passed unchanged to LocaleHelper.setLocale. Any other value
            // falls to the default and gets "en": a stored "fr" yields setLocale(context, "fr"),
            // while "sk" or "en" both yield setLocale(context, "en").
            context = switch (string) {
            case "ar" -> LocaleHelper.setLocale(context, "ar");
            case "zh" -> LocaleHelper.setLocale(context, "zh");
            case "nl" -> LocaleHelper.setLocale(context, "nl");
            case "fr" -> LocaleHelper.setLocale(context, "fr");
            case "de" -> LocaleHelper.setLocale(context, "de");
            case "hi" -> LocaleHelper.setLocale(context, "hi");
            case "in" -> LocaleHelper.setLocale(context, "in");
            case "it" -> LocaleHelper.setLocale(context, "it");
            case "ja" -> LocaleHelper.setLocale(context, "ja");
            case "ko" -> LocaleHelper.setLocale(context, "ko");
            case "lt" -> LocaleHelper.setLocale(context, "lt");
            case "ms" -> LocaleHelper.setLocale(context, "ms");
            case "no" -> LocaleHelper.setLocale(context, "no");
            case "pl" -> LocaleHelper.setLocale(context, "pl");
            case "pt" -> LocaleHelper.setLocale(context, "pt");
            case "ro" -> LocaleHelper.setLocale(context, "ro");
            case "ru" -> LocaleHelper.setLocale(context, "ru");
            case "es" -> LocaleHelper.setLocale(context, "es");
            case "sl" -> LocaleHelper.setLocale(context, "sl");
            case "sv" -> LocaleHelper.setLocale(context, "sv");
            case "tr" -> LocaleHelper.setLocale(context, "tr");
            case "uk" -> LocaleHelper.setLocale(context, "uk");
            case "ur" -> LocaleHelper.setLocale(context, "ur");
            case "vi" -> LocaleHelper.setLocale(context, "vi");
            case "bn" -> LocaleHelper.setLocale(context, "bn");
            case "fil" -> LocaleHelper.setLocale(context, "fil");
            case "ca" -> LocaleHelper.setLocale(context, "ca");
            case "cs" -> LocaleHelper.setLocale(context, "cs");
            case "da" -> LocaleHelper.setLocale(context, "da");
            case "et" -> LocaleHelper.setLocale(context, "et");
            case "fa" -> LocaleHelper.setLocale(context, "fa");
            case "fi" -> LocaleHelper.setLocale(context, "fi");
            case "el" -> LocaleHelper.setLocale(context, "el");
            case "hr" -> LocaleHelper.setLocale(context, "hr");
            case "hu" -> LocaleHelper.setLocale(context, "hu");
            case "is" -> LocaleHelper.setLocale(context, "is");
            case "lv" -> LocaleHelper.setLocale(context, "lv");
            case "af" -> LocaleHelper.setLocale(context, "af");
            case "th" -> LocaleHelper.setLocale(context, "th");
            case "bg" -> LocaleHelper.setLocale(context, "bg");
            default -> LocaleHelper.setLocale(context, "en");
            };
            // super receives the locale-wrapped context, so the activity's base context carries
            // the chosen language.
            super.attachBaseContext(context);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        OnboardingSlideAdapter onboardingSlideAdapter = this.adapter;
        if (onboardingSlideAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
