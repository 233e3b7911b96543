/*
 * Runs the onboarding screen: a ViewPager with a dots indicator below it and one button whose
 * label follows the selected page. The page-change listener writes the field currentPage, and the
 * button's click handler reads it. Clicks on positions 0 and 1 move the pager forward. A click on
 * position 2 opens either the home screen or the premium screen, chosen by a stored purchase flag,
 * and then finishes this activity. Before onCreate runs, attachBaseContext wraps the context in a
 * saved language. The back button is ignored.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.pelbetro.castscreenmirroring.R;

import adapters.OnBoardingAdapter;

import databinding.ActivityOnBoardingBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import locale.LocaleHelper;

public class OnBoardingActivity extends AppCompatActivity {
    /**
     * Filled in once in onCreate after every required child view has been found, so the listeners
     * below can use it without a null check.
     */
    public ActivityOnBoardingBinding binding;
    /**
     * Holds the pager position shown last; it starts at 0 to match the pager's first item and
     * changes only in onPageSelected.
     */
    public int currentPage = 0;
    // Updates the button label whenever the visible page changes
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Runs on each page change, including changes made from code by setCurrentItem in the
        // click handler, so the label always matches the new position; any position above 1 gets
        // the get-started text.
        @Override 
        public final void onPageSelected(int i) {
            OnBoardingActivity.this.currentPage = i;
            if (i == 0) {
                OnBoardingActivity.this.binding.getStarted.setText(OnBoardingActivity.this.getResources().getString(R.string.take_a_tour));
            } else if (i == 1) {
                OnBoardingActivity.this.binding.getStarted.setText(OnBoardingActivity.this.getResources().getString(R.string.continue1));
            } else {
                OnBoardingActivity.this.binding.getStarted.setText(OnBoardingActivity.this.getResources().getString(R.string.get_started));
            }
        }

        @Override 
        public final void onPageScrollStateChanged(int state) {
        }

        @Override 
        public final void onPageScrolled(int i, float f, int offsetPixels) {
        }
    };
    /**
     * Read only once in onCreate, so a purchase made while this screen is open is not seen until
     * the activity is created again.
     */
    public boolean premiumPurchased;

    @Override
    public final void onCreate(Bundle bundle) {
        // This is a process-wide default, so it also applies to activities opened later; it is set
        // before super.onCreate so this activity is created in that mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(bundle);
        // The layout is inflated by hand, with no parent, instead of through a generated inflate
        // method; the lookups below stand in for it.
        View view = getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false);
        // Looks up the required child views; the id of the first missing one is reported
        ActivityOnBoardingBinding bind = null;
        // id is updated before each lookup, so when a lookup fails it still holds the id that was
        // missing. For example, if the pager is absent, id ends as R.id.slider and the message
        // names that resource.
        int id = R.id.dots_indicator;
        DotsIndicator indicator = ViewBindings.findChildViewById(view, R.id.dots_indicator);
        if (indicator != null) {
            id = R.id.get_Started;
            TextView getStarted = ViewBindings.findChildViewById(view, R.id.get_Started);
            if (getStarted != null) {
                id = R.id.slider;
                ViewPager slider = ViewBindings.findChildViewById(view, R.id.slider);
                if (slider != null) {
                    bind = new ActivityOnBoardingBinding((ConstraintLayout) view, indicator, getStarted, slider);
                }
            }
        }
        // A null bind means one of the three lookups failed; throwing here stops the activity
        // before any code can dereference the binding.
        if (bind == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = bind;
        getWindow().getDecorView().setSystemUiVisibility(8192);
        setContentView(this.binding.root);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(getResources().getColor(R.color.bg_color6));
        // This reads the file "MyAppPreferences", which is not the "preferences" file that
        // attachBaseContext reads the language from; a missing key counts as not purchased.
        this.premiumPurchased = getSharedPreferences("MyAppPreferences", 0).getBoolean("isPremiumPurchased", false);
        // Writes a static field on SplashActivity, so the change outlives this activity and is
        // visible to any code that reads the field later.
        SplashActivity.adsEnabled = false;
        this.binding.getStarted.setOnClickListener(new View.OnClickListener() { 
            @Override 
            public final void onClick(View view) {
                // Positions 0 and 1 set a label and then move forward by one. setCurrentItem fires
                // onPageSelected, which replaces that label straight away with the label for the
                // new page. Positions other than 0 to 2 do nothing.
                if (OnBoardingActivity.this.currentPage == 0) {
                    OnBoardingActivity.this.binding.getStarted.setText(OnBoardingActivity.this.getResources().getString(R.string.take_a_tour));
                    OnBoardingActivity.this.binding.slider.setCurrentItem(OnBoardingActivity.this.currentPage + 1);
                } else if (OnBoardingActivity.this.currentPage == 1) {
                    OnBoardingActivity.this.binding.getStarted.setText(OnBoardingActivity.this.getResources().getString(R.string.continue1));
                    OnBoardingActivity.this.binding.slider.setCurrentItem(OnBoardingActivity.this.currentPage + 1);
                } else if (OnBoardingActivity.this.currentPage == 2) {
                    OnBoardingActivity.this.binding.getStarted.setText(OnBoardingActivity.this.getResources().getString(R.string.get_started));
                    // When the settings flag is set, no new screen is started and this activity
                    // only finishes; otherwise the purchase flag picks the destination.
                    if (!SettingActivity.Flags.flag) {
                        Intent intent;
                        if (OnBoardingActivity.this.premiumPurchased) {
                            intent = new Intent(OnBoardingActivity.this, (Class<?>) HomeActivity.class);
                        } else {
                            intent = new Intent(OnBoardingActivity.this, (Class<?>) PremiumActivity.class);
                        }
                        OnBoardingActivity.this.startActivity(intent);
                        // The animation override must come right after startActivity so that it
                        // applies to this transition.
                        OnBoardingActivity.this.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                    }
                    // Runs in both branches, so this activity does not stay in the back stack
                    // after the last page.
                    OnBoardingActivity.this.finish();
                }
            }
        });
        // The adapter is set before the indicator is attached, so the indicator is attached to a
        // pager that already has its pages.
        OnBoardingAdapter onBoardingAdapter = new OnBoardingAdapter(this);
        this.binding.slider.setAdapter(onBoardingAdapter);
        DotsIndicator dotsIndicator = this.binding.dotsIndicator;
        ViewPager viewPager2 = this.binding.slider;
        // These checks throw at once if either binding view is null. The views come from a binding
        // that has already passed its null checks, so neither check fails here.
        Objects.requireNonNull(dotsIndicator);
        Intrinsics.checkNotNullParameter(viewPager2, "viewPager");
        dotsIndicator.attachTo(viewPager2);
        // The listener is added last. ViewPager calls it only when the selection changes, so the
        // first page's label comes from the layout until the user or a click moves the pager.
        this.binding.slider.addOnPageChangeListener(this.pageChangeListener);
    }

    // Wraps the base context in the language saved in the preferences
    @Override
    public final void attachBaseContext(Context context) {
        Context context2;
        // A missing key gives "en". The value is null only if something else wrote a null string
        // under that key, and then requireNonNull throws.
        String string = context.getSharedPreferences("preferences", 0).getString("LanguageCode", "en");
        Objects.requireNonNull(string);
        // 65535 is the largest char value and matches no case in the second switch, so any code
        // not listed here falls through to the default branch.
        char c = 65535;
        // Each case label is the String.hashCode of one code, checked with equals because
        // different strings can share a hash. For example, "af" gives 97*31+102 = 3109, and "fil"
        // gives 102*961+105*31+108 = 101385. "en" gives 3241, which has no case, so c stays 65535.
        switch (string.hashCode()) {
            case 3109:
                if (string.equals("af")) {
                    c = 0;
                    break;
                }
                break;
            case 3121:
                if (string.equals("ar")) {
                    c = 1;
                    break;
                }
                break;
            case 3141:
                if (string.equals("bg")) {
                    c = 2;
                    break;
                }
                break;
            case 3148:
                if (string.equals("bn")) {
                    c = 3;
                    break;
                }
                break;
            case 3166:
                if (string.equals("ca")) {
                    c = 4;
                    break;
                }
                break;
            case 3184:
                if (string.equals("cs")) {
                    c = 5;
                    break;
                }
                break;
            case 3197:
                if (string.equals("da")) {
                    c = 6;
                    break;
                }
                break;
            case 3201:
                if (string.equals("de")) {
                    c = 7;
                    break;
                }
                break;
            case 3239:
                if (string.equals("el")) {
                    c = '\b';
                    break;
                }
                break;
            case 3246:
                if (string.equals("es")) {
                    c = '\t';
                    break;
                }
                break;
            case 3247:
                if (string.equals("et")) {
                    c = '\n';
                    break;
                }
                break;
            case 3259:
                if (string.equals("fa")) {
                    c = 11;
                    break;
                }
                break;
            case 3267:
                if (string.equals("fi")) {
                    c = '\f';
                    break;
                }
                break;
            case 3276:
                if (string.equals("fr")) {
                    c = '\r';
                    break;
                }
                break;
            case 3329:
                if (string.equals("hi")) {
                    c = 14;
                    break;
                }
                break;
            case 3338:
                if (string.equals("hr")) {
                    c = 15;
                    break;
                }
                break;
            case 3341:
                if (string.equals("hu")) {
                    c = 16;
                    break;
                }
                break;
            case 3365:
                if (string.equals("in")) {
                    c = 17;
                    break;
                }
                break;
            case 3370:
                if (string.equals("is")) {
                    c = 18;
                    break;
                }
                break;
            case 3371:
                if (string.equals("it")) {
                    c = 19;
                    break;
                }
                break;
            case 3383:
                if (string.equals("ja")) {
                    c = 20;
                    break;
                }
                break;
            case 3428:
                if (string.equals("ko")) {
                    c = 21;
                    break;
                }
                break;
            case 3464:
                if (string.equals("lt")) {
                    c = 22;
                    break;
                }
                break;
            case 3466:
                if (string.equals("lv")) {
                    c = 23;
                    break;
                }
                break;
            case 3494:
                if (string.equals("ms")) {
                    c = 24;
                    break;
                }
                break;
            case 3518:
                if (string.equals("nl")) {
                    c = 25;
                    break;
                }
                break;
            case 3521:
                if (string.equals("no")) {
                    c = 26;
                    break;
                }
                break;
            case 3580:
                if (string.equals("pl")) {
                    c = 27;
                    break;
                }
                break;
            case 3588:
                if (string.equals("pt")) {
                    c = 28;
                    break;
                }
                break;
            case 3645:
                if (string.equals("ro")) {
                    c = 29;
                    break;
                }
                break;
            case 3651:
                if (string.equals("ru")) {
                    c = 30;
                    break;
                }
                break;
            case 3673:
                if (string.equals("sl")) {
                    c = 31;
                    break;
                }
                break;
            case 3683:
                if (string.equals("sv")) {
                    c = ' ';
                    break;
                }
                break;
            case 3700:
                if (string.equals("th")) {
                    c = '!';
                    break;
                }
                break;
            case 3710:
                if (string.equals("tr")) {
                    c = '\"';
                    break;
                }
                break;
            case 3734:
                if (string.equals("uk")) {
                    c = '#';
                    break;
                }
                break;
            case 3741:
                if (string.equals("ur")) {
                    c = '$';
                    break;
                }
                break;
            case 3763:
                if (string.equals("vi")) {
                    c = '%';
                    break;
                }
                break;
            case 3886:
                if (string.equals("zh")) {
                    c = '&';
                    break;
                }
                break;
            case 101385:
                if (string.equals("fil")) {
                    c = '\'';
                    break;
                }
                break;
        }
        // The index chosen above selects the same code again. The char literals are just the
        // numbers 8 to 39 written as characters; for example, "es" matches hash 3246, sets c to
        // '\t' (9) and reaches the case that wraps "es".
        switch (c) {
            case 0:
                context2 = LocaleHelper.wrap(context, "af");
                break;
            case 1:
                context2 = LocaleHelper.wrap(context, "ar");
                break;
            case 2:
                context2 = LocaleHelper.wrap(context, "bg");
                break;
            case 3:
                context2 = LocaleHelper.wrap(context, "bn");
                break;
            case 4:
                context2 = LocaleHelper.wrap(context, "ca");
                break;
            case 5:
                context2 = LocaleHelper.wrap(context, "cs");
                break;
            case 6:
                context2 = LocaleHelper.wrap(context, "da");
                break;
            case 7:
                context2 = LocaleHelper.wrap(context, "de");
                break;
            case '\b':
                context2 = LocaleHelper.wrap(context, "el");
                break;
            case '\t':
                context2 = LocaleHelper.wrap(context, "es");
                break;
            case '\n':
                context2 = LocaleHelper.wrap(context, "et");
                break;
            case 11:
                context2 = LocaleHelper.wrap(context, "fa");
                break;
            case '\f':
                context2 = LocaleHelper.wrap(context, "fi");
                break;
            case '\r':
                context2 = LocaleHelper.wrap(context, "fr");
                break;
            case 14:
                context2 = LocaleHelper.wrap(context, "hi");
                break;
            case 15:
                context2 = LocaleHelper.wrap(context, "hr");
                break;
            case 16:
                context2 = LocaleHelper.wrap(context, "hu");
                break;
            case 17:
                context2 = LocaleHelper.wrap(context, "in");
                break;
            case 18:
                context2 = LocaleHelper.wrap(context, "is");
                break;
            case 19:
                context2 = LocaleHelper.wrap(context, "it");
                break;
            case 20:
                context2 = LocaleHelper.wrap(context, "ja");
                break;
            case 21:
                context2 = LocaleHelper.wrap(context, "ko");
                break;
            case 22:
                context2 = LocaleHelper.wrap(context, "lt");
                break;
            case 23:
                context2 = LocaleHelper.wrap(context, "lv");
                break;
            case 24:
                context2 = LocaleHelper.wrap(context, "ms");
                break;
            case 25:
                context2 = LocaleHelper.wrap(context, "nl");
                break;
            case 26:
                context2 = LocaleHelper.wrap(context, "no");
                break;
            case 27:
                context2 = LocaleHelper.wrap(context, "pl");
                break;
            case 28:
                context2 = LocaleHelper.wrap(context, "pt");
                break;
            case 29:
                context2 = LocaleHelper.wrap(context, "ro");
                break;
            case 30:
                context2 = LocaleHelper.wrap(context, "ru");
                break;
            case 31:
                context2 = LocaleHelper.wrap(context, "sl");
                break;
            case ' ':
                context2 = LocaleHelper.wrap(context, "sv");
                break;
            case '!':
                context2 = LocaleHelper.wrap(context, "th");
                break;
            case '\"':
                context2 = LocaleHelper.wrap(context, "tr");
                break;
            case '#':
                context2 = LocaleHelper.wrap(context, "uk");
                break;
            case '$':
                context2 = LocaleHelper.wrap(context, "ur");
                break;
            case '%':
                context2 = LocaleHelper.wrap(context, "vi");
                break;
            case '&':
                context2 = LocaleHelper.wrap(context, "zh");
                break;
            case '\'':
                context2 = LocaleHelper.wrap(context, "fil");
                break;
            // Covers "en", any code not in the list, and the empty string alike, so every stored
            // value ends up with a wrapped context.
            default:
                context2 = LocaleHelper.wrap(context, "en");
                break;
        }
        // The wrapped context must be passed to super here, before onCreate, so that resources
        // loaded for this activity, such as the button labels, use the chosen language.
        super.attachBaseContext(context2);
    }

    /**
     * The body is empty and super is not called, so Back neither finishes this activity nor moves
     * the pager. The SuppressLint annotation silences the lint check for the missing super call,
     * and the screen can be left only through the button's last-page branch.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
    }
}
