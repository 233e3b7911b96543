/*
 * Shows a drawing pad and reacts to its drawing events. attachBaseContext first wraps the base
 * context with the language stored under "LanguageCode" in the "preferences" file; onCreate then
 * inflates and binds the back arrow and DrawingView by hand, registers this activity as the pad's
 * OnDrawingListener and mirrors the arrow for four right-to-left codes. While the user draws, the
 * pad calls onStartSigning and onSigned, which swap the pad's background; onClear and
 * onColorChange are left empty. System back opens CastTvActivity and finishes this screen.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.castscreenmirroring.R;

import app.ads.ActivityWhiteBoardBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SecondaryActionClickListener;

import locale.LocaleHelper;

import net.appitiza.android.drawingpad.drawpad.views.DrawingView;

/**
 * Implements DrawingView.OnDrawingListener itself, so the activity, not a separate object,
 * receives the pad callbacks once onCreate registers it.
 */
public final class WhiteBoardActivity extends AppCompatActivity implements DrawingView.OnDrawingListener {


    /**
     * Assigned in onCreate once both required views are found; the drawing callbacks read it, so
     * they depend on onCreate having finished.
     */
    public ActivityWhiteBoardBinding binding;


    /**
     * Builds the screen: inflate and bind, style the status bar, register the drawing listener,
     * orient the back arrow and wire its click. A missing back arrow or drawing view ends the
     * method with a NullPointerException naming the missing view's resource.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false; setContentView below attaches it.
        View view = getLayoutInflater().inflate(R.layout.activity_white_board, null, false);
        // id of the view reported when it is missing from the layout
        int missingId = R.id.back;
        // findChildViewById searches the inflated tree for the id and returns null when it is
        // absent, which leads to the throw at the end.
        ImageView back = ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            // missingId is advanced to drawing_view before that lookup, so when back is found but
            // the drawing view is not, the message names drawing_view; when back is absent it
            // stays R.id.back.
            missingId = R.id.drawing_view;
            DrawingView drawingView = ViewBindings.findChildViewById(view, R.id.drawing_view);
            if (drawingView != null) {
                // The root is a ConstraintLayout and goes into the binding twice, as root and as a
                // named child.
                ConstraintLayout layout = (ConstraintLayout) view;
                binding = new ActivityWhiteBoardBinding(layout, back, drawingView, layout);
                setContentView(layout);
                // This replaces the whole system UI flag set with the light status bar flag,
                // giving dark icons over the bg_color status bar set next.
                getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(getResources().getColor(R.color.bg_color));
                ((DrawingView) binding.drawingView).setOnDrawingListener(this);

                // The same "preferences" file and "LanguageCode" key that attachBaseContext reads,
                // so the arrow direction and the locale come from one stored value.
                SharedPreferences n = getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                );
                // Falls back to "en" when no code has been stored.
                String languageCode = n.getString("LanguageCode", "en");
                if (languageCode != null) {
                    // hashCode selects the case and equals confirms it, so only "ar", "fa", "iw"
                    // and "ur" rotate the back arrow 180 degrees; the break after each if ends the
                    // case whether or not equals matched. Example: "ur" is 117 * 31 + 114 = 3741,
                    // the last case.
                    switch (languageCode.hashCode()) {
                        case 3121:
                            if (languageCode.equals("ar")) {
                                ((ImageView) binding.back).setRotation(180);

                            }
                            break;
                        case 3259:
                            if (languageCode.equals("fa")) {
                                ((ImageView) binding.back).setRotation(180);
                            }
                            break;
                        case 3374:
                            if (languageCode.equals("iw")) {
                                ((ImageView) binding.back).setRotation(180);
                            }
                            break;
                        case 3741:
                            if (languageCode.equals("ur")) {
                                ((ImageView) binding.back).setRotation(180);
                            }
                            break;
                    }
                }
                ((ImageView) binding.back).setOnClickListener(new SecondaryActionClickListener(this, 2));
                // Returning here skips the throw, which runs only when a required view was not
                // found.
                return;
            }
        }
        // getResourceName gives the package:type/name form of the missing id for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs before onCreate, so the context LocaleHelper.setLocale returns becomes the activity's
     * base and the layout inflated in onCreate uses that language.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences prefs = newBase.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String lang = prefs.getString("LanguageCode", "en");
        if (lang != null) {
            // Each case checks the exact code with equals and falls back to "en" on a mismatch, as
            // default does, so codes without a case, "iw" among them, get English here even though
            // onCreate mirrors the arrow for "iw". Example: "de" is 100 * 31 + 101 = 3201, which
            // matches its case and keeps "de".
            switch (lang.hashCode()) {
                case 3109:
                    if (lang.equals("af")) {
                        newBase = LocaleHelper.setLocale(newBase, "af");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3121:
                    if (lang.equals("ar")) {
                        newBase = LocaleHelper.setLocale(newBase, "ar");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3141:
                    if (lang.equals("bg")) {
                        newBase = LocaleHelper.setLocale(newBase, "bg");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3148:
                    if (lang.equals("bn")) {
                        newBase = LocaleHelper.setLocale(newBase, "bn");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3166:
                    if (lang.equals("ca")) {
                        newBase = LocaleHelper.setLocale(newBase, "ca");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3184:
                    if (lang.equals("cs")) {
                        newBase = LocaleHelper.setLocale(newBase, "cs");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3197:
                    if (lang.equals("da")) {
                        newBase = LocaleHelper.setLocale(newBase, "da");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3201:
                    if (lang.equals("de")) {
                        newBase = LocaleHelper.setLocale(newBase, "de");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3239:
                    if (lang.equals("el")) {
                        newBase = LocaleHelper.setLocale(newBase, "el");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3241:
                    if (lang.equals("en")) {
                        newBase = LocaleHelper.setLocale(newBase, "en");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3246:
                    if (lang.equals("es")) {
                        newBase = LocaleHelper.setLocale(newBase, "es");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3247:
                    if (lang.equals("et")) {
                        newBase = LocaleHelper.setLocale(newBase, "et");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3259:
                    if (lang.equals("fa")) {
                        newBase = LocaleHelper.setLocale(newBase, "fa");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3267:
                    if (lang.equals("fi")) {
                        newBase = LocaleHelper.setLocale(newBase, "fi");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3276:
                    if (lang.equals("fr")) {
                        newBase = LocaleHelper.setLocale(newBase, "fr");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3329:
                    if (lang.equals("hi")) {
                        newBase = LocaleHelper.setLocale(newBase, "hi");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3338:
                    if (lang.equals("hr")) {
                        newBase = LocaleHelper.setLocale(newBase, "hr");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3341:
                    if (lang.equals("hu")) {
                        newBase = LocaleHelper.setLocale(newBase, "hu");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3365:
                    if (lang.equals("in")) {
                        newBase = LocaleHelper.setLocale(newBase, "in");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3370:
                    if (lang.equals("is")) {
                        newBase = LocaleHelper.setLocale(newBase, "is");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3371:
                    if (lang.equals("it")) {
                        newBase = LocaleHelper.setLocale(newBase, "it");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3383:
                    if (lang.equals("ja")) {
                        newBase = LocaleHelper.setLocale(newBase, "ja");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3428:
                    if (lang.equals("ko")) {
                        newBase = LocaleHelper.setLocale(newBase, "ko");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3464:
                    if (lang.equals("lt")) {
                        newBase = LocaleHelper.setLocale(newBase, "lt");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3466:
                    if (lang.equals("lv")) {
                        newBase = LocaleHelper.setLocale(newBase, "lv");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3494:
                    if (lang.equals("ms")) {
                        newBase = LocaleHelper.setLocale(newBase, "ms");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3518:
                    if (lang.equals("nl")) {
                        newBase = LocaleHelper.setLocale(newBase, "nl");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3521:
                    if (lang.equals("no")) {
                        newBase = LocaleHelper.setLocale(newBase, "no");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3580:
                    if (lang.equals("pl")) {
                        newBase = LocaleHelper.setLocale(newBase, "pl");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3588:
                    if (lang.equals("pt")) {
                        newBase = LocaleHelper.setLocale(newBase, "pt");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3645:
                    if (lang.equals("ro")) {
                        newBase = LocaleHelper.setLocale(newBase, "ro");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3651:
                    if (lang.equals("ru")) {
                        newBase = LocaleHelper.setLocale(newBase, "ru");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3673:
                    if (lang.equals("sl")) {
                        newBase = LocaleHelper.setLocale(newBase, "sl");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3683:
                    if (lang.equals("sv")) {
                        newBase = LocaleHelper.setLocale(newBase, "sv");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3700:
                    if (lang.equals("th")) {
                        newBase = LocaleHelper.setLocale(newBase, "th");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3710:
                    if (lang.equals("tr")) {
                        newBase = LocaleHelper.setLocale(newBase, "tr");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3734:
                    if (lang.equals("uk")) {
                        newBase = LocaleHelper.setLocale(newBase, "uk");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3741:
                    if (lang.equals("ur")) {
                        newBase = LocaleHelper.setLocale(newBase, "ur");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3763:
                    if (lang.equals("vi")) {
                        newBase = LocaleHelper.setLocale(newBase, "vi");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 3886:
                    if (lang.equals("zh")) {
                        newBase = LocaleHelper.setLocale(newBase, "zh");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                case 101385:
                    if (lang.equals("fil")) {
                        newBase = LocaleHelper.setLocale(newBase, "fil");
                        break;
                    }
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
                default:
                    newBase = LocaleHelper.setLocale(newBase, "en");
                    break;
            }
            // Hands the locale-wrapped context to the framework as this activity's base.
            super.attachBaseContext(newBase);
        }
    }


    /**
     * Left empty: clearing the pad changes nothing here, so whichever background onStartSigning or
     * onSigned set last stays in place.
     */
    @Override
    public final void onClear() {}

    /**
     * Left empty: a color change on the pad needs no response from this activity.
     */
    @Override
    public final void onColorChange(int color) {}


    /**
     * onStartSigning and onSigned each replace the drawing view's background, with two different
     * drawables: one while a stroke is drawn, the other when it ends.
     */
    @Override
    public final void onStartSigning() {
        ((DrawingView) binding.drawingView)
                .setBackground(getResources().getDrawable(2131231155));

    }

    /**
     * Sets the other of the two backgrounds, the counterpart to onStartSigning().
     */
    @Override
    public final void onSigned() {
        ((DrawingView) binding.drawingView)
                .setBackground(getResources().getDrawable(R.drawable.unselecttttt));

    }

    /**
     * Overrides the back press directly instead of registering an OnBackPressedDispatcher callback
     * as VideoViewActivity does, and never calls super, so this navigation replaces the default
     * back behavior. It starts CastTvActivity with no intent flags and then finishes, so back from
     * CastTvActivity does not come back here.
     */
    @Override
    public final void onBackPressed() {
        startActivity(new Intent(this, CastTvActivity.class));
        finish();
    }


    public static final int INITIAL_VALUE = 0;


}
