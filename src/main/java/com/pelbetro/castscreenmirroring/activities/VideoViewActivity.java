/*
 * Plays the video whose URI string arrives in the "videoUri" intent extra and keeps its playback
 * position across pauses. attachBaseContext runs first and wraps the base context with the
 * language code stored under "LanguageCode" in the "preferences" file, so onCreate inflates the
 * layout with that locale. onCreate binds the back arrow and VideoView by hand, mirrors the arrow
 * for right-to-left codes, attaches a MediaController and starts playback. onPause writes the
 * position and URI to "VideoPrefs" and onResume reads them back, seeking only when the stored URI
 * matches this intent's, so the two methods share that file as state.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelbetro.castscreenmirroring.R;

import androidx.activity.OnBackPressedCallback;

import app.ads.ActivityVideoViewBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PremiumSettingsClickListener;

import locale.LocaleHelper;

public final class VideoViewActivity extends AppCompatActivity {


    /**
     * Assigned once in onCreate after both required child views are found; onResume and onPause
     * dereference it without a check, relying on onCreate having returned normally.
     */
    public ActivityVideoViewBinding binding;


    /**
     * Builds the screen in a fixed order: inflate and bind, style the status bar, orient the back
     * arrow, read the extras, start playback, then wire the back actions. A missing required view
     * ends the method with a NullPointerException naming that view's resource.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the root view is only attached to the
        // window by setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_video_view, null, false);
        // id of the view reported when it is missing from the layout
        int missingId = R.id.back;
        ImageView back = ViewBindings.findChildViewById(view, R.id.back);
        // The lookups run one after another: when back is absent, missingId is still R.id.back;
        // when back is present but videoView is absent, missingId is switched to R.id.videoView
        // before control falls to the throw at the end.
        if (back != null) {
            // The inflated root is a ConstraintLayout and is handed to the binding twice, once as
            // the root and once as a named child.
            ConstraintLayout layout = (ConstraintLayout) view;
            VideoView videoView = ViewBindings.findChildViewById(view, R.id.videoView);
            if (videoView != null) {
                binding = new ActivityVideoViewBinding(layout, back, layout, videoView);
                setContentView(layout);

                // setSystemUiVisibility replaces the whole flag set with this one flag, asking for
                // dark status bar icons over the bg_color background set next.
                getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(getResources().getColor(R.color.bg_color));

                SharedPreferences sharedPreferences = getSharedPreferences("MyAppPreferences", MODE_PRIVATE);
                sharedPreferences.getBoolean("isPremiumPurchased", false);

                SharedPreferences n = getSharedPreferences("preferences", MODE_PRIVATE);
                // Falls back to "en" when no code has been stored.
                String languageCode = n.getString("LanguageCode", "en");
                if (languageCode != null) {
                    // Matching on hashCode and then confirming with equals picks out "ar", "fa",
                    // "iw" and "ur" and turns the back arrow 180 degrees for them; any other code,
                    // or a different string with the same hash, leaves it as laid out. Example:
                    // "ar" is 97 * 31 + 114 = 3121, so it lands in the first case and equals
                    // confirms it.
                    switch (languageCode.hashCode()) {
                        case 3121:
                            if (languageCode.equals("ar")) {
                                ((ImageView) binding.back).setRotation(180);
                                break;
                            }

                            break;
                        case 3259:
                            if (languageCode.equals("fa")) {
                                ((ImageView) binding.back).setRotation(180);
                                break;
                            }

                            break;
                        case 3374:
                            if (languageCode.equals("iw")) {
                                ((ImageView) binding.back).setRotation(180);
                                break;
                            }

                            break;
                        case 3741:
                            if (languageCode.equals("ur")) {
                                ((ImageView) binding.back).setRotation(180);
                                break;
                            }

                            break;
                    }
                }

                // Sets a static flag on SplashActivity that outlives this screen; it is set before
                // the extras check, so it is true even when that check throws.
                SplashActivity.adsEnabled = true;
                Bundle extras = getIntent().getExtras();
                // An intent with no extras at all crashes onCreate with IllegalStateException,
                // while a bundle that only lacks "videoUri" just skips playback below.
                if (extras == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                String videoPath = extras.getString("videoUri");

                // With no URI the VideoView stays empty, but the back actions are still wired.
                if (videoPath != null) {
                    // The controller is anchored to the video view so its playback controls show
                    // over it; start() begins playback from the start here, and onResume, which
                    // follows onCreate, may then seek to a saved position.
                    MediaController mediaController = new MediaController(this);
                    mediaController.setAnchorView((VideoView) binding.videoView);
                    ((VideoView) binding.videoView).setMediaController(mediaController);
                    ((VideoView) binding.videoView).setVideoURI(Uri.parse(videoPath));
                    ((VideoView) binding.videoView).requestFocus();
                    ((VideoView) binding.videoView).start();
                }
                ((ImageView) binding.back).setOnClickListener(new PremiumSettingsClickListener(this, 2));
                // The callback only calls finish(), so this route closes the screen without
                // starting another activity.
                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                    // The callback was added with this activity as its lifecycle owner and enabled
                    // from the start, so it is active while the activity is started and is removed
                    // when the activity is destroyed.
                    @Override
                    public final void handleOnBackPressed() {
                        finish();
                    }
                });
                // Returning here skips the throw; the code below runs only when a required view
                // was not found.
                return;
            }
            // Reached only when back exists but videoView does not.
            missingId = R.id.videoView;
        }
        // getResourceName gives the full package:type/name form used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after onCreate and again whenever the screen returns to the foreground, so the seek and
     * the delayed task below happen on each return, not only the first.
     */
    @Override
    public final void onResume() {
        // VideoPrefs is a separate file from the ones read in onCreate and holds only the last
        // position and the URI it was saved for.
        SharedPreferences sharedPreferences = getSharedPreferences("VideoPrefs", MODE_PRIVATE);
        // Defaults to 0 when nothing was saved; a saved 0 is also skipped, since seeking there
        // would change nothing.
        int savedPosition = sharedPreferences.getInt("videoPosition", 0);
        // The position is kept for the video named in "videoUri" alone; another video starts at 0.
        if (savedPosition > 0 && TextUtils.equals(sharedPreferences.getString("videoUri", null), getIntent().getStringExtra("videoUri"))) {
            ((VideoView) binding.videoView).seekTo(savedPosition);
        }

        // The no-argument Handler uses the current thread's looper, which in onResume is the main
        // thread. ResetSplashTask runs 1.5 seconds later and is posted again on every resume.
        new Handler().postDelayed(new ResetSplashTask(), 1500L);
        // Activity requires the call through to super.onResume, or the framework throws
        // SuperNotCalledException; here it comes after the seek and the posting.
        super.onResume();

    }

    /**
     * Runs before onCreate, so the context returned by LocaleHelper.setLocale becomes this
     * activity's base and every resource loaded afterwards, including the inflated layout, uses
     * the chosen language.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences prefs = newBase.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String lang = prefs.getString("LanguageCode", "en");
        if (lang != null) {
            // Each case confirms the exact code with equals and otherwise falls back to "en", as
            // default does, so only the codes listed here reach LocaleHelper unchanged. "iw" is
            // not among them: it is 105 * 31 + 119 = 3374, which has no case, so a stored "iw"
            // mirrors the back arrow in onCreate but gets the "en" locale here. Example: "fil" is
            // 102 * 961 + 105 * 31 + 108 = 101385, the only three-letter case.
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
            // Hands the locale-wrapped context to the framework; it becomes the context that
            // resource lookups in this activity go through.
            super.attachBaseContext(newBase);
        }
    }


    /**
     * Saves the position together with the URI it belongs to, so onResume can tell whether the
     * position applies to the video it is about to show.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // VideoView reports the position in milliseconds, the same unit seekTo takes in onResume.
        int currentPosition = ((VideoView) binding.videoView).getCurrentPosition();
        SharedPreferences sharedPreferences = getSharedPreferences("VideoPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("videoPosition", currentPosition);
        editor.putString("videoUri", getIntent().getStringExtra("videoUri"));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next onResume read already sees these values.
        editor.apply();
        ((VideoView) binding.videoView).pause();
    }

    public static final int INITIAL_VALUE = 0;


}
