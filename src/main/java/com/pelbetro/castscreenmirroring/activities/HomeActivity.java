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
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.pelbetro.castscreenmirroring.R;

import tasks.DelayedTask;

import app.splash.DelayedStarter;

import h.e_2;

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
import app.remote.SettingsFragment;

import app.tvremote.DeviceManager;

import databinding.ActivityHomeBinding;

import localization.LocaleHelper;

import app.ads.p1_2;
import app.ads.p51;

import oc.m_2;

/**
 * Home screen with remote, controls, casting and settings cards plus a premium entry. It shows a
 * banner ad unless ads are off or premium was bought.
 */
public final class HomeActivity extends e_2 {

    public static final int FLAG_NONE = 0;
    public ActivityHomeBinding binding;
    public final int notificationRequestCode;
    public final int updateRequestCode;
    public boolean premiumPurchased;
    /**
     * Counts back presses. A press while this is 1 closes the app.
     */
    public int backPressCount;
    public oc.b_2 reviewSource;

    public HomeActivity() {
        super();
        // Sent with the notification permission request and matched in onRequestPermissionsResult.
        this.notificationRequestCode = 24;
        // Matched in onActivityResult to recognise the result of the update flow.
        this.updateRequestCode = 651;
    }

    /**
     * Process-wide static flag; both open methods clear it.
     */
    public static final class FlagHolder {

        public static boolean flag;
    }

    /**
     * Opens MainActivity with ControlFragment marked as opened. It clears the other opened,
     * unlocked and skip flags so state from an earlier visit does not carry over.
     */
    public final void openMain() {
        startActivity(new Intent(HomeActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
        ControlFragment.premiumOpened = true;
        SplashActivity.skipIntro = false;
        int openedSource = SettingsFragment.openedSource;
        CastingFragment.premiumUnlocked = false;
        FlagHolder.flag = false;
        RemoteFragment.premiumOpened = false;
        SplashActivity.adsEnabled = false;
    }

    /**
     * With a connected device this behaves like openMain but marks RemoteFragment instead of
     * ControlFragment. Otherwise it opens TvBrandsActivity and leaves every static flag unchanged.
     */
    public final void openMainOrBrands() {

        Context context = this;
        DeviceManager manager = DeviceManager.getInstance();

        if (manager.isConnected()) {
            startActivity(new Intent(context, MainActivity.class));
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
            RemoteFragment.premiumOpened = true;
            SplashActivity.skipIntro = false;
            int openedSource = SettingsFragment.openedSource;
            CastingFragment.premiumUnlocked = false;
            FlagHolder.flag = false;
            ControlFragment.premiumOpened = false;
            SplashActivity.adsEnabled = false;

        } else {

            startActivity(new Intent(context, TvBrandsActivity.class));

        }

    }

    /**
     * Builds the binding by hand, reads the premium state, prepares the review source, asks for
     * notification permission and wires the card clicks.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);

        // Every view of activity_home must be present; the first missing one is reported
        ActivityHomeBinding homeBinding = null;
        int missingId;
        lookup:
        {
            missingId = R.id.adView;
            RelativeLayout adView = (RelativeLayout) i7.a_2.d(view, R.id.adView);
            if (adView == null) {
                break lookup;
            }
            missingId = R.id.adView2;
            FrameLayout adView2 = (FrameLayout) i7.a_2.d(view, R.id.adView2);
            if (adView2 == null) {
                break lookup;
            }
            missingId = R.id.casting;
            CardView casting = (CardView) i7.a_2.d(view, R.id.casting);
            if (casting == null) {
                break lookup;
            }
            missingId = R.id.controls;
            CardView controls = (CardView) i7.a_2.d(view, R.id.controls);
            if (controls == null) {
                break lookup;
            }
            missingId = R.id.imageView;
            if ((ImageView) i7.a_2.d(view, R.id.imageView) == null) {
                break lookup;
            }
            missingId = R.id.imageView1;
            if ((ImageView) i7.a_2.d(view, R.id.imageView1) == null) {
                break lookup;
            }
            missingId = R.id.imageView2;
            if ((ImageView) i7.a_2.d(view, R.id.imageView2) == null) {
                break lookup;
            }
            missingId = R.id.imageView4;
            if ((ImageView) i7.a_2.d(view, R.id.imageView4) == null) {
                break lookup;
            }
            missingId = R.id.premium;
            TextView premium = (TextView) i7.a_2.d(view, R.id.premium);
            if (premium == null) {
                break lookup;
            }
            missingId = R.id.remote;
            CardView remote = (CardView) i7.a_2.d(view, R.id.remote);
            if (remote == null) {
                break lookup;
            }
            missingId = R.id.settings;
            CardView settings = (CardView) i7.a_2.d(view, R.id.settings);
            if (settings == null) {
                break lookup;
            }
            missingId = R.id.space;
            if ((Space) i7.a_2.d(view, R.id.space) == null) {
                break lookup;
            }
            missingId = R.id.textView10;
            if ((TextView) i7.a_2.d(view, R.id.textView10) == null) {
                break lookup;
            }
            missingId = R.id.textView5;
            TextView textView5 = (TextView) i7.a_2.d(view, R.id.textView5);
            if (textView5 == null) {
                break lookup;
            }
            missingId = R.id.textView7;
            if ((TextView) i7.a_2.d(view, R.id.textView7) == null) {
                break lookup;
            }
            missingId = R.id.textView8;
            if ((TextView) i7.a_2.d(view, R.id.textView8) == null) {
                break lookup;
            }
            missingId = R.id.textView9;
            if ((TextView) i7.a_2.d(view, R.id.textView9) == null) {
                break lookup;
            }
            missingId = R.id.tvAdLoading;
            if ((TextView) i7.a_2.d(view, R.id.tvAdLoading) == null) {
                break lookup;
            }
            homeBinding = new ActivityHomeBinding((ConstraintLayout) view, adView, adView2, casting, controls,
                    premium, remote, settings, textView5);
        }

        // The message names the resource of the first missing ID, so a layout without adView2
        // reports adView2.
        if (homeBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        binding = homeBinding;

        setContentView(view);

        // Sets the light status bar (dark icons) and replaces any other system UI flags on the
        // decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        SharedPreferences sharedPreferences = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);

        // Defaults to false, so a fresh install shows ads whenever AppUtils.enabled is set.
        premiumPurchased = sharedPreferences.getBoolean("isPremiumPurchased", false);

        m_2 component;
        // Creates the shared component lazily, once. Locking the class stops two callers from
        // building it twice. The activity itself is used only when there is no application
        // context.
        synchronized (oc.d_2.class) {
            if (oc.d_2.v == null) {
                Context applicationContext = getApplicationContext();
                Context context = applicationContext == null ? this : applicationContext;
                p51 source = new p51(context);
                oc.d_2.v = new m_2(source);
            }
            component = oc.d_2.v;
        }

        reviewSource = (oc.b_2) ((pc.c_2) component.f).a_8();

        // Runs when notification permission is not granted. adsEnabled is set on every API level,
        // but the request is only made on API 33 and up, where POST_NOTIFICATIONS is a runtime
        // permission.
        if (g0.a_2.a(this, "android.permission.POST_NOTIFICATIONS") != 0 || g0.a_2.a(this, "android.permission.POST_NOTIFICATIONS") == -1) {
            SplashActivity.adsEnabled = true;
            if (Build.VERSION.SDK_INT >= 33) {
                f0.a_2.c(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, notificationRequestCode);
            }
        }

        // A marquee-ellipsized TextView scrolls only while it is selected.
        binding.textView5.setSelected(true);

        q8.j_2 adView = new q8.h_2(this);

        adView.setAdUnitId(AppUtils.fourthString);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        display.getMetrics(displayMetrics);

        // Ad width in dp is the screen width in dp minus 23. For example, 1080 px at density 2.75
        // gives 392 dp, so the width is 369.
        adView.setAdSize(q8.g_2.c(((int) ((displayMetrics.widthPixels) / displayMetrics.density)) - 23));

        q8.f_2.a_2 builder = new q8.f_2.a_2();

        q8.f_2 adRequest = new q8.f_2(builder);

        // The ad is loaded and attached only for non-premium users with ads enabled. Otherwise the
        // second ad container is hidden.
        if (AppUtils.enabled && !this.premiumPurchased) {

            adView.a(adRequest);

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

    @Override
    public final void onResume() {

        super.onResume();

        oc.b_2 reviewSource = this.reviewSource;

        if (reviewSource != null) {

            eb.i_2 task = reviewSource.a();

            if (task != null) {

                task.f(new AppUpdateSuccessListener(this));

            }

        }

        if (MainActivity.remoteSelected) {

            // Cleared first, so each setting of the flag triggers one review request rather than
            // one per resume.
            MainActivity.remoteSelected = false;

            SplashActivity.adsEnabled = true;

            Context context = getApplicationContext();

            if (context == null) {
                context = this;
            }

            // In-app review request
            sc.e_2 reviewManager = new sc.e_2(new sc.h_2(context));

            sc.h_2 impl = reviewManager.a;

            tc.h_2 logger = sc.h_2.c;

            logger.b("requestInAppReview (%s)", impl.b);

            eb.i_2 task;

            // Without a Play Store client the task fails at once with an exception, and the
            // completion listener below still runs.
            if (impl.a == null) {

                Object[] objArr2 = new Object[0];

                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", tc.h_2.c(logger.a,
                            "Play Store app is either not installed or not the official version", objArr2));
                }

                qc.a_2 exception = new qc.a_2();

                task = eb.l_2.d(exception);

            } else {

                eb.j_2 taskCompletionSource = new eb.j_2<>();

                tc.q_2 playCoreClient = impl.a;

                sc.f_2 request = new sc.f_2(impl, taskCompletionSource, taskCompletionSource);

                // Registers the pending source under the client lock, together with a callback on
                // its task.
                synchronized (playCoreClient.f) {

                    playCoreClient.e.add(taskCompletionSource);

                    taskCompletionSource.a.c(new p1_2(playCoreClient, taskCompletionSource, null));

                }

                synchronized (playCoreClient.f) {

                    // A previous count above zero means a connection already exists. This is only
                    // logged; the connect task is posted either way.
                    if (playCoreClient.k.getAndIncrement() > 0) {

                        tc.h_2 logger2 = playCoreClient.b;

                        Object[] objArr3 = new Object[0];

                        if (Log.isLoggable("PlayCore", 3)) {
                            Log.d("PlayCore", tc.h_2.c(logger2.a, "Already connected to the service.", objArr3));
                        }

                    }

                }

                tc.k connectTask = new tc.k(playCoreClient, taskCompletionSource, request);

                // The connection and the request run on the handler the client returns.
                playCoreClient.a().post(connectTask);

                task = taskCompletionSource.a;

            }

            // Attached to both the failed and the pending task, so the listener sees every
            // outcome.
            task.c(new ReviewFlowCompleteListener(reviewManager, this));

        }

    }

    /**
     * Opens SettingActivity and finishes Home, so Back from settings does not return here.
     */
    public final void openSettings() {

        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);

        startActivity(new Intent(this, SettingActivity.class));

        finish();

    }

    /**
     * Applies the saved language before resources load. The stored code defaults to "en", and any
     * code not listed falls back to English.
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

                    context = LocaleHelper.createContext(base, languageCode);

                    break;

                default:

                    context = LocaleHelper.createContext(base, "en");

                    break;

            }

            super.attachBaseContext(context);

        }

    }

    /**
     * Handles only the notification request. Either outcome runs a task after 1.5 s: a grant runs
     * grantedAction, while a denial or an empty result runs DelayedTask.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == this.notificationRequestCode) {

            // An empty grantResults array, as after a cancelled request, is treated as not
            // granted.
            if (!(grantResults.length == 0)) {

                int i = grantResults[0];

                if (i == PackageManager.PERMISSION_GRANTED) {

                    Runnable grantedAction = com.connectsdk.service.webos.lgcast.common.utils.c_2.y;
                    Handler handler = new Handler();

                    handler.postDelayed(grantedAction, 1500L);
                    return;

                }

            }

            DelayedTask task = new DelayedTask(this, 3);

            Handler handler = new Handler();

            handler.postDelayed(task, 1500L);

        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data == null) {
            return;
        }

        // The toast shows for any result of the update request. The result code is logged only
        // when it is not RESULT_OK.
        if (requestCode == this.updateRequestCode) {

            String message = "Downloading Start";

            Context context = this;

            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

            toast.show();

            if (resultCode != Activity.RESULT_OK) {

                tj.a_2.a_3 logger = tj.a_2.a;

                String tag = "MY App";

                logger.b(tag);

                String message2 = "Update flow failed! Result code: " + resultCode;

                logger.a(message2);

            }

        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Implements double press to exit. The first press shows a hint and posts DelayedStarter after
     * 2 s. A press while the count is 1 calls finishAffinity, closing every activity in this task.
     * super is never called, so default back handling does not run.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {

        if (this.backPressCount == 1) {

            finishAffinity();

        } else {

            String message = getResources().getString(R.string.please_press_again);

            Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);

            toast.show();

            this.backPressCount = this.backPressCount + 1;

            Handler handler = new Handler();

            handler.postDelayed(new DelayedStarter(this, 4), 2000L);

        }

    }

    @Override
    public final void onPause() {

        super.onPause();

    }

    @Override
    public final void onStop() {

        super.onStop();

    }

}
