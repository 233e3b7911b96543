package com.pelbetro.castscreenmirroring.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbetro.castscreenmirroring.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import callbacks.BackClickListener;

import databinding.ActivityCastTvBinding;

import locale.LocaleHelper;

import app.listeners.NavigateClickListener;
import app.listeners.MultiClickListener;
import app.listeners.MenuClickListener;
import app.listeners.FeedbackClickListener;
import app.listeners.ReportSendClickListener;
import app.listeners.HeaderClickListener;

/**
 * Final activity whose state is the binding, the premium flag and two result launchers. The
 * launchers are public so StartCastAction and StartDrawAction can reach them from outside the
 * class.
 */
public final class CastTvActivity extends AppCompatActivity {
    /**
     * Static constant set to 0 in the static initializer below; nothing in this class reads it.
     */
    public static final int defaultCode;
    /**
     * Stays null until onCreate assigns it. Every later read checks it and throws an
     * uninitialized-property error if it is still null, so nothing may touch the views before that
     * assignment.
     */
    public ActivityCastTvBinding binding;
    /**
     * Copied once from shared preferences in onCreate and not refreshed afterwards. A purchase
     * made while this screen is open shows up here only after the activity is created again.
     */
    public boolean isPremium;
    public final ActivityResultLauncher<String> castPermissionLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
            new PhotoPickedCallback(this));
    public final ActivityResultLauncher<String> mirrorPermissionLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
            new VideoPickedCallback(this));

    static {
        // The only assignment of defaultCode.
        defaultCode = 0;
    }

    /**
     * Runs after attachBaseContext, so the inflation below already uses the locale-wrapped
     * resources.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates with a null parent and without attaching, so the root view is standalone until
        // setContentView installs it below.
        View view = this.getLayoutInflater().inflate(R.layout.activity_cast_tv, null, false);
        // Every required child must be present; id holds the one looked up last, which is reported if missing.
        ActivityCastTvBinding inflated = null;
        // The chain below looks each id up in a fixed order and stops at the first one missing. id
        // then names the view that failed, or the last id checked if all were found.
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.castingBtn;
            ConstraintLayout castingBtn = ViewBindings.findChildViewById(view, id);
            if (castingBtn != null) {
                id = R.id.docs;
                ConstraintLayout docs = ViewBindings.findChildViewById(view, id);
                if (docs != null) {
                    id = R.id.drawBtn;
                    ConstraintLayout drawBtn = ViewBindings.findChildViewById(view, id);
                    if (drawBtn != null) {
                        id = R.id.imageView11;
                        // imageView11 and imageView12 are only checked for presence and are not
                        // passed to the binding. Removing either from the layout still makes
                        // onCreate throw.
                        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.imageView12;
                            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                                // The root is cast without a check, so a layout whose root is not
                                // a ConstraintLayout throws ClassCastException here rather than
                                // the missing-view error below.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                id = R.id.photos;
                                ConstraintLayout photos = ViewBindings.findChildViewById(view, id);
                                if (photos != null) {
                                    id = R.id.premium;
                                    // The premium view is a LottieAnimationView, not a
                                    // ConstraintLayout like the other tiles; the binding
                                    // constructor's parameter types must match these local types.
                                    LottieAnimationView premium = ViewBindings.findChildViewById(view, id);
                                    if (premium != null) {
                                        id = R.id.title;
                                        // The title TextView is required in the layout but not
                                        // kept in the binding.
                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.tvDocs;
                                            TextView tvDocs = ViewBindings.findChildViewById(view, id);
                                            if (tvDocs != null) {
                                                id = R.id.tvDraw;
                                                TextView tvDraw = ViewBindings.findChildViewById(view, id);
                                                if (tvDraw != null) {
                                                    id = R.id.tvPhoto;
                                                    TextView tvPhoto = ViewBindings.findChildViewById(view, id);
                                                    if (tvPhoto != null) {
                                                        id = R.id.tvScreen;
                                                        TextView tvScreen = ViewBindings.findChildViewById(view, id);
                                                        if (tvScreen != null) {
                                                            id = R.id.tvVideos;
                                                            TextView tvVideos = ViewBindings.findChildViewById(view, id);
                                                            if (tvVideos != null) {
                                                                id = R.id.videos;
                                                                ConstraintLayout videos = ViewBindings.findChildViewById(view, id);
                                                                if (videos != null) {
                                                                    // Reached only when all sixteen lookups found a
                                                                    // view. Argument order must match the
                                                                    // ActivityCastTvBinding constructor: root, back, the
                                                                    // four tiles castingBtn, docs, drawBtn and photos,
                                                                    // premium, the five labels, then videos.
                                                                    inflated = new ActivityCastTvBinding(rootLayout, back,
                                                                            castingBtn, docs, drawBtn, photos, premium,
                                                                            tvDocs, tvDraw, tvPhoto, tvScreen, tvVideos,
                                                                            videos);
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
        // Example: if tvDraw is missing, the chain stops with id equal to R.id.tvDraw.
        // getResourceName turns that into the package-qualified entry name, and the exception
        // message ends with that name.
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The binding is stored before setContentView and before any listener setup, because every
        // step below rereads the field.
        this.binding = inflated;
        this.setContentView(view);
        Window window = this.getWindow();
        // Sets a flag on the decor view's system UI visibility before the status bar color is set;
        // the value replaces any flags already set there rather than adding to them.
        window.getDecorView().setSystemUiVisibility(8192);
        // Uses the theme-less getColor(int) overload, so the color comes straight from resources
        // and theme attributes are not applied.
        int color = this.getResources().getColor(R.color.bg_color);
        window.setStatusBarColor(color);
        // Premium state lives in its own preferences file, separate from the language file read
        // below. A missing key reads as false, so a fresh install is treated as not premium.
        SharedPreferences preferences = this.getSharedPreferences("MyAppPreferences", 0);
        Intrinsics.checkNotNull(preferences);
        this.isPremium = preferences.getBoolean("isPremiumPurchased", false);
        // Same file and key that attachBaseContext reads, with the same default of "en", so both
        // places see the same code.
        SharedPreferences languagePreferences = this.getSharedPreferences("preferences", 0);
        String lang = languagePreferences.getString("LanguageCode", "en");
        if (lang != null) {
            // Right-to-left languages mirror the back arrow.
            switch (lang.hashCode()) {
                // Java switches on the hash first, then confirms with equals. For "ar" the hash is
                // 'a'(97)*31 + 'r'(114) = 3121, so only strings with that hash reach the equals
                // test.
                case 3121:
                    if (lang.equals("ar")) {
                        ActivityCastTvBinding current = this.binding;
                        if (current != null) {
                            // A 180-degree rotation flips the back image horizontally, which works
                            // only if the image is symmetric top to bottom.
                            current.back.setRotation(180.0F);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // A string that has the same hash but fails equals breaks out here, and the
                    // arrow keeps its default orientation.
                    break;
                // 'f'(102)*31 + 'a'(97) = 3259.
                case 3259:
                    if (lang.equals("fa")) {
                        ActivityCastTvBinding current = this.binding;
                        if (current != null) {
                            current.back.setRotation(180.0F);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    break;
                // 'i'(105)*31 + 'w'(119) = 3374. attachBaseContext has no case for this code.
                case 3374:
                    if (lang.equals("iw")) {
                        ActivityCastTvBinding current = this.binding;
                        if (current != null) {
                            current.back.setRotation(180.0F);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    break;
                // 'u'(117)*31 + 'r'(114) = 3741. The four cases are identical apart from the code;
                // any new right-to-left language needs its own case here too.
                case 3741:
                    if (lang.equals("ur")) {
                        ActivityCastTvBinding current = this.binding;
                        if (current != null) {
                            current.back.setRotation(180.0F);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
            }
        }

        // Each step rereads this.binding. If it were null,
        // Intrinsics.throwUninitializedPropertyAccessException("binding") would throw.
        ActivityCastTvBinding binding = this.binding;
        // All five labels are marked selected before any listener is attached. Everything from
        // here down is plain setup and does not depend on the language branch above.
        if (binding != null) {
            // setSelected only changes the view's selected state; any visual effect depends on how
            // the layout styles these TextViews.
            binding.tvScreen.setSelected(true);
            binding = this.binding;
            if (binding != null) {
                binding.tvDraw.setSelected(true);
                binding = this.binding;
                if (binding != null) {
                    binding.tvPhoto.setSelected(true);
                    binding = this.binding;
                    if (binding != null) {
                        binding.tvVideos.setSelected(true);
                        binding = this.binding;
                        if (binding != null) {
                            binding.tvDocs.setSelected(true);
                            binding = this.binding;
                            if (binding != null) {
                                // The back arrow's listener gets 1 as its integer argument, while
                                // every listener below gets 0. Each listener receives this
                                // activity, so it can call the activity's methods and read its
                                // public fields.
                                binding.back.setOnClickListener(new BackClickListener(this, 1));
                                binding = this.binding;
                                if (binding != null) {
                                    // castingBtn takes a NavigateClickListener built with this
                                    // activity and 0.
                                    binding.castingBtn.setOnClickListener(new NavigateClickListener(this, 0));
                                    binding = this.binding;
                                    if (binding != null) {
                                        // drawBtn takes a MultiClickListener built the same way.
                                        binding.drawBtn.setOnClickListener(new MultiClickListener(this, 0));
                                        binding = this.binding;
                                        if (binding != null) {
                                            // The premium animation view is clickable through a
                                            // MenuClickListener.
                                            binding.premium.setOnClickListener(new MenuClickListener(this, 0));
                                            binding = this.binding;
                                            if (binding != null) {
                                                // The photos tile is wired here; the image picker
                                                // itself is started through StartCastAction and
                                                // castPermissionLauncher.
                                                binding.photos.setOnClickListener(new FeedbackClickListener(this, 0));
                                                binding = this.binding;
                                                if (binding != null) {
                                                    // The videos tile is wired here; the video picker is
                                                    // started through StartDrawAction and
                                                    // mirrorPermissionLauncher.
                                                    binding.videos.setOnClickListener(new ReportSendClickListener(this, 0));
                                                    binding = this.binding;
                                                    if (binding != null) {
                                                        // The docs tile is the last listener set; if the
                                                        // binding were null, the throw branches below would
                                                        // end onCreate at the first step that reads it.
                                                        binding.docs.setOnClickListener(new HeaderClickListener(this, 0));
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Reached only if binding was still null at the first read.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Called before onCreate with the raw base context. Whatever context is passed to super here
     * backs getResources for the rest of the activity, so the layout and strings follow the stored
     * language.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Throws at once if the platform passes a null context.
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // Reads the context it was given, because this activity's own context is not attached yet.
        SharedPreferences preferences = newBase.getSharedPreferences("preferences", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        // A missing key reads as "en".
        String lanCode = preferences.getString("LanguageCode", "en");
        Context context;
        if (lanCode != null) {
// The labeled block lets each matching case jump past the fallback below with break resolved; a
// plain break leaves the switch and lands on the fallback.
resolved:
            {
                switch (lanCode.hashCode()) {
                    // 'a'(97)*31 + 'f'(102) = 3109. Each case repeats the code from its equals
                    // test as the argument to LocaleHelper.wrap.
                    case 3109:
                        if (lanCode.equals("af")) {
                            context = LocaleHelper.wrap(newBase, "af");
                            break resolved;
                        }
                        break;
                    case 3121:
                        if (lanCode.equals("ar")) {
                            context = LocaleHelper.wrap(newBase, "ar");
                            break resolved;
                        }
                        break;
                    case 3141:
                        if (lanCode.equals("bg")) {
                            context = LocaleHelper.wrap(newBase, "bg");
                            break resolved;
                        }
                        break;
                    case 3148:
                        if (lanCode.equals("bn")) {
                            context = LocaleHelper.wrap(newBase, "bn");
                            break resolved;
                        }
                        break;
                    case 3166:
                        if (lanCode.equals("ca")) {
                            context = LocaleHelper.wrap(newBase, "ca");
                            break resolved;
                        }
                        break;
                    case 3184:
                        if (lanCode.equals("cs")) {
                            context = LocaleHelper.wrap(newBase, "cs");
                            break resolved;
                        }
                        break;
                    case 3197:
                        if (lanCode.equals("da")) {
                            context = LocaleHelper.wrap(newBase, "da");
                            break resolved;
                        }
                        break;
                    case 3201:
                        if (lanCode.equals("de")) {
                            context = LocaleHelper.wrap(newBase, "de");
                            break resolved;
                        }
                        break;
                    case 3239:
                        if (lanCode.equals("el")) {
                            context = LocaleHelper.wrap(newBase, "el");
                            break resolved;
                        }
                        break;
                    // "en" has no early exit: the equals result is discarded and control falls to
                    // the fallback, which wraps with "en" anyway.
                    case 3241:
                        // Whether or not this matches, the outcome is the same "en" context.
                        lanCode.equals("en");
                        break;
                    case 3246:
                        if (lanCode.equals("es")) {
                            context = LocaleHelper.wrap(newBase, "es");
                            break resolved;
                        }
                        break;
                    case 3247:
                        if (lanCode.equals("et")) {
                            context = LocaleHelper.wrap(newBase, "et");
                            break resolved;
                        }
                        break;
                    case 3259:
                        if (lanCode.equals("fa")) {
                            context = LocaleHelper.wrap(newBase, "fa");
                            break resolved;
                        }
                        break;
                    case 3267:
                        if (lanCode.equals("fi")) {
                            context = LocaleHelper.wrap(newBase, "fi");
                            break resolved;
                        }
                        break;
                    case 3276:
                        if (lanCode.equals("fr")) {
                            context = LocaleHelper.wrap(newBase, "fr");
                            break resolved;
                        }
                        break;
                    case 3329:
                        if (lanCode.equals("hi")) {
                            context = LocaleHelper.wrap(newBase, "hi");
                            break resolved;
                        }
                        break;
                    case 3338:
                        if (lanCode.equals("hr")) {
                            context = LocaleHelper.wrap(newBase, "hr");
                            break resolved;
                        }
                        break;
                    case 3341:
                        if (lanCode.equals("hu")) {
                            context = LocaleHelper.wrap(newBase, "hu");
                            break resolved;
                        }
                        break;
                    case 3365:
                        if (lanCode.equals("in")) {
                            context = LocaleHelper.wrap(newBase, "in");
                            break resolved;
                        }
                        break;
                    case 3370:
                        if (lanCode.equals("is")) {
                            context = LocaleHelper.wrap(newBase, "is");
                            break resolved;
                        }
                        break;
                    case 3371:
                        if (lanCode.equals("it")) {
                            context = LocaleHelper.wrap(newBase, "it");
                            break resolved;
                        }
                        break;
                    case 3383:
                        if (lanCode.equals("ja")) {
                            context = LocaleHelper.wrap(newBase, "ja");
                            break resolved;
                        }
                        break;
                    case 3428:
                        if (lanCode.equals("ko")) {
                            context = LocaleHelper.wrap(newBase, "ko");
                            break resolved;
                        }
                        break;
                    case 3464:
                        if (lanCode.equals("lt")) {
                            context = LocaleHelper.wrap(newBase, "lt");
                            break resolved;
                        }
                        break;
                    case 3466:
                        if (lanCode.equals("lv")) {
                            context = LocaleHelper.wrap(newBase, "lv");
                            break resolved;
                        }
                        break;
                    case 3494:
                        if (lanCode.equals("ms")) {
                            context = LocaleHelper.wrap(newBase, "ms");
                            break resolved;
                        }
                        break;
                    case 3518:
                        if (lanCode.equals("nl")) {
                            context = LocaleHelper.wrap(newBase, "nl");
                            break resolved;
                        }
                        break;
                    case 3521:
                        if (lanCode.equals("no")) {
                            context = LocaleHelper.wrap(newBase, "no");
                            break resolved;
                        }
                        break;
                    case 3580:
                        if (lanCode.equals("pl")) {
                            context = LocaleHelper.wrap(newBase, "pl");
                            break resolved;
                        }
                        break;
                    case 3588:
                        if (lanCode.equals("pt")) {
                            context = LocaleHelper.wrap(newBase, "pt");
                            break resolved;
                        }
                        break;
                    case 3645:
                        if (lanCode.equals("ro")) {
                            context = LocaleHelper.wrap(newBase, "ro");
                            break resolved;
                        }
                        break;
                    case 3651:
                        if (lanCode.equals("ru")) {
                            context = LocaleHelper.wrap(newBase, "ru");
                            break resolved;
                        }
                        break;
                    case 3673:
                        if (lanCode.equals("sl")) {
                            context = LocaleHelper.wrap(newBase, "sl");
                            break resolved;
                        }
                        break;
                    case 3683:
                        if (lanCode.equals("sv")) {
                            context = LocaleHelper.wrap(newBase, "sv");
                            break resolved;
                        }
                        break;
                    case 3700:
                        if (lanCode.equals("th")) {
                            context = LocaleHelper.wrap(newBase, "th");
                            break resolved;
                        }
                        break;
                    case 3710:
                        if (lanCode.equals("tr")) {
                            context = LocaleHelper.wrap(newBase, "tr");
                            break resolved;
                        }
                        break;
                    case 3734:
                        if (lanCode.equals("uk")) {
                            context = LocaleHelper.wrap(newBase, "uk");
                            break resolved;
                        }
                        break;
                    case 3741:
                        if (lanCode.equals("ur")) {
                            context = LocaleHelper.wrap(newBase, "ur");
                            break resolved;
                        }
                        break;
                    case 3763:
                        if (lanCode.equals("vi")) {
                            context = LocaleHelper.wrap(newBase, "vi");
                            break resolved;
                        }
                        break;
                    case 3886:
                        if (lanCode.equals("zh")) {
                            context = LocaleHelper.wrap(newBase, "zh");
                            break resolved;
                        }
                        break;
                    // The one three-letter code: 'f'(102)*961 + 'i'(105)*31 + 'l'(108) = 98022 +
                    // 3255 + 108 = 101385.
                    case 101385:
                        if (lanCode.equals("fil")) {
                            context = LocaleHelper.wrap(newBase, "fil");
                            break resolved;
                        }
                }

                // Fallback for "en", for any code without a case, and for a hash match whose
                // equals fails. Example: a stored "xx" hits no case and gets the "en" context.
                context = LocaleHelper.wrap(newBase, "en");
            }

            // Inside the non-null branch, so the super call is made only when a language string
            // was read.
            super.attachBaseContext(context);
        }
    }

    /**
     * Back opens HomeActivity in a new task-stack entry instead of returning to whatever screen
     * sat below this one.
     */
    @Override
    public final void onBackPressed() {
        this.startActivity(new Intent(this, HomeActivity.class));
        // Finishing after starting HomeActivity removes this screen, so pressing back on
        // HomeActivity does not return here.
        this.finish();
    }

    /**
     * Holds one mutable static flag, false by default and shared process-wide by all code that
     * reads it; nothing in this class reads or writes it.
     */
    public static final class Flags {
        public static boolean flag;
    }
}
