/*
 * Home screen that builds its view binding, reads the saved premium flag and language, and gives
 * each of five cards a click listener built with this activity. onCreate shows a banner ad only
 * when AppUtils.enabled is true and premium is not bought, and asks for notification permission
 * when it is missing. onResume queries for an app update on every resume and starts an in-app
 * review once each time MainActivity sets remoteSelected. openMain and openMainOrBrands start
 * MainActivity and set static flags on other classes, differing in which of
 * ControlFragment.premiumOpened and RemoteFragment.premiumOpened is true. Back presses go through
 * a two-step exit that ends in ExitActivity.
 */
package com.pelbetro.castscreenmirroring.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.pelbetro.castscreenmirroring.R;

import app.splash.DelayedStarter;

import app.util.AppUtils;

import app.listeners.AppUpdateSuccessListener;
import app.listeners.BillingClickListener;
import app.listeners.MenuClickListener2;
import app.listeners.NavigationClickListener;
import app.listeners.ReviewFlowCompleteListener;
import app.listeners.ShareClickListener;
import app.listeners.WebsiteClickListener2;

import app.remote.CastingFragment;
import app.remote.ControlFragment;
import app.remote.RemoteFragment;

import app.tvremote.DeviceManager;

import databinding.ActivityHomeBinding;

import locale.LocaleHelper;

import timber.log.Timber;

/**
 * Fields and open methods are public; the three action classes reach the activity only through
 * openMain, openMainOrBrands and openSettings.
 */
public final class HomeActivity extends AppCompatActivity {

    /**
     * Zero constant that the three action classes read before calling an open method; nothing in
     * this class reads it.
     */
    public static final int FLAG_NONE = 0;
    public ActivityHomeBinding binding;
    /**
     * Request code 24, passed to requestPermissions and matched in onRequestPermissionsResult; for
     * any other code that method does nothing beyond calling super.
     */
    public final int notificationRequestCode;
    /**
     * Code 651, which onActivityResult matches to show the download toast and log a failed update;
     * no call in this class passes it.
     */
    public final int updateRequestCode;
    /**
     * Read once in onCreate from MyAppPreferences key isPremiumPurchased, default false; when true
     * no banner ad is loaded and the ad container is hidden.
     */
    public boolean premiumPurchased;
    /**
     * Counts back presses. A press while this is 1 opens the exit screen.
     */
    public int backPressCount;
    /**
     * Created in onCreate from the application context and queried for update info on every
     * onResume.
     */
    public AppUpdateManager appUpdateManager;

    public HomeActivity() {
        super();
        this.notificationRequestCode = 24;
        this.updateRequestCode = 651;
    }

    /**
     * Holds a static flag shared by all instances; openMain and the connected branch of
     * openMainOrBrands both set it to false.
     */
    public static final class FlagHolder {

        public static boolean flag;
    }

    /**
     * Starts MainActivity with a slide animation, then sets ControlFragment.premiumOpened true and
     * RemoteFragment.premiumOpened false while clearing the other four static flags. startActivity
     * only queues the launch, so the values set after it are already in place when MainActivity is
     * created.
     */
    public final void openMain() {
        startActivity(new Intent(HomeActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
        ControlFragment.premiumOpened = true;
        SplashActivity.skipIntro = false;
        CastingFragment.premiumUnlocked = false;
        FlagHolder.flag = false;
        RemoteFragment.premiumOpened = false;
        SplashActivity.adsEnabled = false;
    }

    /**
     * Mirrors openMain but sets RemoteFragment.premiumOpened true and
     * ControlFragment.premiumOpened false, and only when DeviceManager reports a connection.
     * Without a connection, TvBrandsActivity opens with no animation override and every static
     * flag keeps its value.
     */
    public final void openMainOrBrands() {

        Context context = this;
        DeviceManager manager = DeviceManager.getInstance();

        if (manager.isConnected()) {
            startActivity(new Intent(context, MainActivity.class));
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
            RemoteFragment.premiumOpened = true;
            SplashActivity.skipIntro = false;
            CastingFragment.premiumUnlocked = false;
            FlagHolder.flag = false;
            ControlFragment.premiumOpened = false;
            SplashActivity.adsEnabled = false;

        } else {

            startActivity(new Intent(context, TvBrandsActivity.class));

        }

    }

    /**
     * Order matters: the binding must exist before setContentView and before any binding field is
     * used, and premiumPurchased must be read before the ad decision further down.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the root gets no layout params from a container;
        // setContentView attaches it later.
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);

        // Every view of activity_home must be present; the first missing one is reported
        ActivityHomeBinding homeBinding = null;
        int missingId;
        // The labeled block lets a failed lookup jump straight past the binding constructor,
        // leaving homeBinding null. Because missingId is assigned before each lookup, after a
        // break it holds the ID that failed.
        lookup:
        {
            missingId = R.id.adView;
            RelativeLayout adView = ViewBindings.findChildViewById(view, R.id.adView);
            if (adView == null) {
                break lookup;
            }
            missingId = R.id.adView2;
            FrameLayout adView2 = ViewBindings.findChildViewById(view, R.id.adView2);
            if (adView2 == null) {
                break lookup;
            }
            missingId = R.id.casting;
            CardView casting = ViewBindings.findChildViewById(view, R.id.casting);
            if (casting == null) {
                break lookup;
            }
            missingId = R.id.controls;
            CardView controls = ViewBindings.findChildViewById(view, R.id.controls);
            if (controls == null) {
                break lookup;
            }
            missingId = R.id.imageView;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView) == null) {
                break lookup;
            }
            missingId = R.id.imageView1;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView1) == null) {
                break lookup;
            }
            missingId = R.id.imageView2;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView2) == null) {
                break lookup;
            }
            missingId = R.id.imageView4;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView4) == null) {
                break lookup;
            }
            missingId = R.id.premium;
            TextView premium = ViewBindings.findChildViewById(view, R.id.premium);
            if (premium == null) {
                break lookup;
            }
            missingId = R.id.remote;
            CardView remote = ViewBindings.findChildViewById(view, R.id.remote);
            if (remote == null) {
                break lookup;
            }
            missingId = R.id.settings;
            CardView settings = ViewBindings.findChildViewById(view, R.id.settings);
            if (settings == null) {
                break lookup;
            }
            missingId = R.id.space;
            if ((Space) ViewBindings.findChildViewById(view, R.id.space) == null) {
                break lookup;
            }
            missingId = R.id.textView10;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView10) == null) {
                break lookup;
            }
            missingId = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(view, R.id.textView5);
            if (textView5 == null) {
                break lookup;
            }
            missingId = R.id.textView7;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView7) == null) {
                break lookup;
            }
            missingId = R.id.textView8;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView8) == null) {
                break lookup;
            }
            missingId = R.id.textView9;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView9) == null) {
                break lookup;
            }
            missingId = R.id.tvAdLoading;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvAdLoading) == null) {
                break lookup;
            }
            // Only eight of the eighteen checked views, plus the root, go into the binding; the
            // four image views, the space, tvAdLoading and textView7 through textView10 are only
            // checked for presence.
            homeBinding = new ActivityHomeBinding((ConstraintLayout) view, adView, adView2, casting, controls,
                    premium, remote, settings, textView5);
        }

        // getResourceName turns the stored ID into its package:type/name form, so a layout lacking
        // only tvAdLoading yields a message ending in id/tvAdLoading.
        if (homeBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        binding = homeBinding;

        setContentView(view);

        // Asks for dark status bar icons; this call replaces the whole visibility value, so any
        // other system UI flags on the decor view are cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Premium state lives in MyAppPreferences, while attachBaseContext reads the language from
        // a separate file named preferences.
        SharedPreferences sharedPreferences = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);

        premiumPurchased = sharedPreferences.getBoolean("isPremiumPurchased", false);

        // The activity itself is used only when there is no application context.
        Context applicationContext = getApplicationContext();
        Context context = applicationContext == null ? this : applicationContext;

        appUpdateManager = AppUpdateManagerFactory.create(context);

        // When notification permission is not granted, SplashActivity.adsEnabled is set true on
        // every API level, but the system prompt is requested only on API 33 and up, where
        // POST_NOTIFICATIONS is a runtime permission.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED) {
            SplashActivity.adsEnabled = true;
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, notificationRequestCode);
            }
        }

        // Selecting the TextView is what starts marquee scrolling when its layout sets marquee
        // ellipsizing.
        binding.textView5.setSelected(true);

        AdView adView = new AdView(this);

        // The ad unit ID comes from AppUtils.fourthString; the AdView is fully configured even on
        // the path where it is never loaded or attached.
        adView.setAdUnitId(AppUtils.fourthString);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        display.getMetrics(displayMetrics);

        // Width in dp is the screen width in pixels divided by density, truncated, then minus 23.
        // Example: 1080 px at density 2.75 gives 392.7, cast to 392, so the banner is sized for
        // 369 dp.
        adView.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density) - 23));

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();

        // Only this branch loads the ad and attaches the AdView to the adView container; otherwise
        // adView2 is set to GONE and the AdView never joins the view tree.
        if (AppUtils.enabled && !this.premiumPurchased) {

            adView.loadAd(adRequest);

            binding.adView.addView(adView);

            binding.adView2.setVisibility(View.VISIBLE);

        } else {
            binding.adView2.setVisibility(View.GONE);
        }

        binding.premium.setOnClickListener(new NavigationClickListener(this, 0));

        binding.remote.setOnClickListener(new MenuClickListener2(this, 0));

        binding.controls.setOnClickListener(new WebsiteClickListener2(this, 0));

        binding.casting.setOnClickListener(new ShareClickListener(this, 0));

        binding.settings.setOnClickListener(new BillingClickListener(this, 0));

    }

    /**
     * The update query runs on every resume; the null checks mean a missing manager or task simply
     * skips it, and AppUpdateSuccessListener receives this activity when the query succeeds.
     */
    @Override
    public final void onResume() {

        super.onResume();

        AppUpdateManager appUpdateManager = this.appUpdateManager;

        if (appUpdateManager != null) {

            Task<AppUpdateInfo> task = appUpdateManager.getAppUpdateInfo();

            if (task != null) {

                task.addOnSuccessListener(new AppUpdateSuccessListener(this));

            }

        }

        // remoteSelected is cleared first, so later resumes do not ask for a review again until
        // MainActivity sets it once more; adsEnabled is set true in the same step.
        if (MainActivity.remoteSelected) {

            MainActivity.remoteSelected = false;

            SplashActivity.adsEnabled = true;

            Context context = getApplicationContext();

            if (context == null) {
                context = this;
            }

            // In-app review request
            ReviewManager reviewManager = ReviewManagerFactory.create(context);

            // requestReviewFlow completes asynchronously; ReviewFlowCompleteListener receives the
            // manager and this activity when the task finishes.
            Task<ReviewInfo> task = reviewManager.requestReviewFlow();

            task.addOnCompleteListener(new ReviewFlowCompleteListener(reviewManager, this));

        }

    }

    /**
     * Sets the slide transition, starts SettingActivity and then finishes, so this home screen is
     * no longer in the task once settings opens.
     */
    public final void openSettings() {

        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);

        startActivity(new Intent(this, SettingActivity.class));

        finish();

    }

    /**
     * Runs before onCreate, so the locale chosen here applies to every resource the activity
     * loads. LanguageCode defaults to en; a stored code such as xx matches none of the listed
     * cases and also gives English.
     */
    @Override
    public final void attachBaseContext(Context base) {

        SharedPreferences sharedPreferences = base.getSharedPreferences("preferences", Context.MODE_PRIVATE);

        String languageCode = sharedPreferences.getString("LanguageCode", "en");

        if (languageCode != null) {

            Context context;

            // Supported languages use their own locale, everything else falls back to English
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

                    context = LocaleHelper.setLocale(base, languageCode);

                    break;

                default:

                    context = LocaleHelper.setLocale(base, "en");

                    break;

            }

            super.attachBaseContext(context);

        }

    }

    /**
     * The granted path and the denied or empty-result path both post a new ResetSplashTask after
     * 1.5 s, so the user's choice does not change what runs. The no-argument Handler binds to the
     * calling thread's looper, here the main thread.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == this.notificationRequestCode) {

            // An empty array, which the system returns when the request is cancelled, falls
            // through to the shared path below.
            if (!(grantResults.length == 0)) {

                int i = grantResults[0];

                if (i == PackageManager.PERMISSION_GRANTED) {

                    Runnable grantedAction = new ResetSplashTask();
                    Handler handler = new Handler();

                    handler.postDelayed(grantedAction, 1500L);
                    return;

                }

            }

            Runnable task = new ResetSplashTask();

            Handler handler = new Handler();

            handler.postDelayed(task, 1500L);

        }

    }

    /**
     * Returns at once when data is null, so a null result intent produces no toast or log, even
     * for the update request code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data == null) {
            return;
        }

        if (requestCode == this.updateRequestCode) {

            String message = "Downloading Start";

            Context context = this;

            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

            toast.show();

            // The toast appears for every result code of the update request; a code other than
            // RESULT_OK is also logged under the tag MY App.
            if (resultCode != Activity.RESULT_OK) {

                String tag = "MY App";

                Timber.Tree logger = Timber.tag(tag);

                String message2 = "Update flow failed! Result code: " + resultCode;

                logger.d(message2);

            }

        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Implements double press to exit. The first press shows a hint and posts DelayedStarter after
     * 2 s. A press while the count is 1 opens the exit screen, whose Exit button closes every
     * activity in this task.
     * super is never called, so default back handling does not run.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {

        if (this.backPressCount == 1) {

            startActivity(new Intent(this, ExitActivity.class));

        } else {

            String message = getResources().getString(R.string.please_press_again);

            Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);

            toast.show();

            // From 0 this gives 1, so the next press takes the ExitActivity branch above.
            this.backPressCount = this.backPressCount + 1;

            Handler handler = new Handler();

            handler.postDelayed(new DelayedStarter(this, 4), 2000L);

        }

    }

    /**
     * onPause and onStop only forward to super; backPressCount and the static flags keep their
     * values through pause and stop.
     */
    @Override
    public final void onPause() {

        super.onPause();

    }

    @Override
    public final void onStop() {

        super.onStop();

    }

}
