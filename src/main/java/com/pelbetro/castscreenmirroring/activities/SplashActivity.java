package com.pelbetro.castscreenmirroring.activities;

import app.appopen.SplashAppOpenManager;
import app.ads.ar;
import app.ads.bz;
import app.ads.kp;
import app.ads.pm0;
import app.splash.DelayedStartTask;
import app.splash.MultiTaskListener;
import app.splash.SplashCallback;
import app.util.AppUtils;
import locale.LocaleHelper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelbetro.castscreenmirroring.R;

import fd.p_2;

import h.e_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import l8.r_2;

import le.h_2;
import le.l_2;

import me.f_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import r5.k;
import r5.o_2;

import s0.i0_2;

import v6.v_2;

import x8.q2_2;
import x8.r2;
import x8.s2_2;
import x8.t2_2;
import x8.t_2;

/**
 * Launch screen. It applies the saved language, builds the splash layout, reads the premium flag,
 * starts billing, Firebase and the consent request, and finally hands off to the premium or
 * language screen.
 */
public class SplashActivity extends e_2 implements k.h_2 {

    public pm0 binding;
    public String licenseKey = "YOUR_PLAY_LICENSE_KEY";
    public String monthlyProductId = "monthly_4.99";
    public String yearlyProductId = "yearly_35.99";
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public static boolean skipIntro = false;
    public static boolean introShown = false;
    public boolean isPremium = false;

    public k billingProcessor;

    public SplashAppOpenManager adManager;

    public static boolean adsEnabled = true;
    public static int launchCount = 0;
    public static String lastError = "";
    public static String lastMessage = "";

    public zzj consentForm;
    /**
     * Set by the first initMobileAds call and never reset, so ads setup runs at most once per
     * activity instance.
     */
    public AtomicBoolean initStarted = new AtomicBoolean(false);

    public SplashActivity() {
        Handler mainHandler = new Handler();
        Handler wakeupHandler = new Handler();
    }

    @Override
    public final void d() {}

    /**
     * Loads in-app remote config defaults from R.xml.remote_config_defaults, then starts a fetch
     * whose completion goes to MultiTaskListener.
     */
    public final void fetchRemoteConfig() {
        p_2 executor = p_2.INSTANCE;
        le.c_2 remoteConfig = xc.e_2.c().b(l_2.class).c();

        h_2.a_2 settingsBuilder = new h_2.a_2();
        settingsBuilder.a = 1000L;
        h_2 settings = new h_2(settingsBuilder);

        eb.l_2.c(remoteConfig.c, new le.b_2(remoteConfig, settings));

        // Load in-app defaults from the remote config XML resource
        Context context = remoteConfig.a;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // With no resources the defaults map stays empty, but it is still wrapped and pushed
            // below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // Each entry must hold both a key and a value child before its end tag, or it is
                // logged and dropped.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Cleared after every entry so one entry's text never carries into the
                            // next.
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag so whitespace text between tags is not read as
                        // a key or value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries read before the error stay in the map and are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            // The map may be empty or partial here; whatever was parsed is handed on as the
            // defaults.
            me.e_2 defaultsContainer = new me.e_2(new JSONObject(defaults), me.e_2.g, new JSONArray(),
                    new JSONObject(), 0L);
            remoteConfig.f.c(defaultsContainer).s(executor, v_2.y);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            eb.l_2.e(null);
        }

        com.google.firebase.remoteconfig.internal.b_2 configSettings = remoteConfig.g;
        // The stored minimum fetch interval is used if present; otherwise the class default
        // applies.
        long minimumFetchInterval = configSettings.g_4.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.b_2.i);
        // Headers are copied first, so adding the fetch-type header leaves the stored map
        // unchanged.
        HashMap customHeaders = new HashMap<>(configSettings.h);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        configSettings.e.b().k(configSettings.c, new f_2(configSettings, minimumFetchInterval, customHeaders))
                .s(executor, r_2.w)
                .s(remoteConfig.c, new i0_2(remoteConfig, 7))
                .b(this, new MultiTaskListener(this, remoteConfig));

    }

    /**
     * Non-premium users go to PremiumActivity only while AppUtils.enabled is set. Everyone else
     * goes to LanguageSelectionActivity. Both paths set the same three flags first.
     */
    public final void openNextScreen() {
        Intent intent;

        if (AppUtils.enabled && !isPremium) {
            skipIntro = false;
            introShown = true;
            SettingActivity.SettingActivityFlags.flag = true;
            intent = new Intent(SplashActivity.this, PremiumActivity.class);
        } else {
            skipIntro = false;
            introShown = true;
            SettingActivity.SettingActivityFlags.flag = true;
            intent = new Intent(SplashActivity.this, LanguageSelectionActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();

    }

    /**
     * Guarded twice. The atomic flag stops repeat calls from this activity. The shared manager
     * also returns if either of its two flags is already set, and sets the first one under its
     * lock so later callers return too.
     */
    public final void initMobileAds() {
        if (initStarted.getAndSet(true)) {
            return;
        }
        t2_2 adsManager = t2_2.b();
        synchronized (adsManager.a) {
            if (adsManager.c || adsManager.d) {
                return;
            }
            adsManager.c = true;
        }
        synchronized (adsManager.e) {
            try {
                // The SDK calls below may raise RemoteException without declaring it
                if (false) {
                    throw (RemoteException) null;
                }
                adsManager.a(this);
                adsManager.f.f3(new s2_2(adsManager));
                adsManager.f.Z3(new bz());
                Objects.requireNonNull(adsManager.g);
                Objects.requireNonNull(adsManager.g);
            } catch (RemoteException e) {
                b9.l_2.h("MobileAdsSettingManager initialization failed", e);
            }

            kp.a(this);
            // Two paths hand initialization to an executor when their flag and the kp.ja setting
            // are both true. Otherwise it runs synchronously on the calling thread.
            if (((Boolean) ar.a.e()).booleanValue() && ((Boolean) t_2.d.c.a(kp.ja)).booleanValue()) {
                b9.l_2.b("Initializing on bg thread");
                b9.c_2.a.execute(new q2_2(adsManager, this));
            } else if (((Boolean) ar.b.e()).booleanValue() && ((Boolean) t_2.d.c.a(kp.ja)).booleanValue()) {
                b9.c_2.b.execute(new r2(adsManager, this));
            } else {
                b9.l_2.b("Initializing on calling thread");
                adsManager.d(this);
            }
        }
    }


    @Override
    public final void w(String str, o_2 purchaseInfo) {

    }

    @Override
    public final void m() {

    }

    /**
     * Queries subscription ("subs") details for the monthly and yearly IDs. On success the request
     * is asynchronous and the method returns at once. On a missing or disconnected client, or a
     * thrown exception, the error text goes to processor.o with the same callback.
     */
    @Override
    public final void g() {
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add(monthlyProductId);
        productIds.add(yearlyProductId);
        k processor = billingProcessor;
        SplashActivityCallback callback = new SplashActivityCallback();
        BillingClient client = processor.c;
        String error;
        // A null client and a client that is not ready both end in the same error message.
        if (client != null && client.c()) {
            if (productIds.isEmpty()) {
                error = "Empty products list";
            } else {
                try {
                    SkuDetailsParams.Builder builder = new SkuDetailsParams.Builder(null);
                    // The builder gets its own copy, so later changes to productIds do not affect
                    // the request.
                    builder.b = new ArrayList<>(productIds);
                    builder.a = "subs";
                    SkuDetailsParams params = builder.a();
                    ArrayList results = new ArrayList<>();
                    processor.c.h(params, new r5.h_2(processor, results, callback, productIds));
                    return;
                } catch (Exception e) {
                    Log.e("iabv3", "Failed to call getSkuDetails", e);
                    processor.n(112, e);
                    error = e.getLocalizedMessage();
                }
            }
        } else {
            error = "Failed to call getSkuDetails. Service may not be connected";
        }
        processor.o(error, callback);
    }

    /**
     * Binds the splash views, styles the window, and reads the premium flag. It then starts the ad
     * manager, billing, Firebase and the consent request.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        h.h_2.y();
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // missingId always holds the ID of the view being looked up, so the exception at the end
        // names the first absent view.
        int missingId = R.id.imageView10;
        LottieAnimationView imageView10 = (LottieAnimationView) i7.a_2.d(view, R.id.imageView10);
        if (imageView10 != null) {
            missingId = R.id.loading;
            LottieAnimationView loading = (LottieAnimationView) i7.a_2.d(view, R.id.loading);
            if (loading != null) {
                missingId = R.id.textView;
                TextView textView = (TextView) i7.a_2.d(view, R.id.textView);
                if (textView != null) {
                    missingId = R.id.textView14;
                    TextView textView14 = (TextView) i7.a_2.d(view, R.id.textView14);
                    if (textView14 != null) {
                        missingId = R.id.textview;
                        TextView textview = (TextView) i7.a_2.d(view, R.id.textview);
                        if (textview != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new pm0(root, imageView10, loading, textView, textView14, textview);
                            setContentView(root);
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                            // Create a GradientDrawable object
                            GradientDrawable gradientDrawable = new GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    new int[] {getResources().getColor(R.color.colorStart), getResources().getColor(R.color.colorEnd)}
                            );


                            getWindow().setStatusBarColor(Color.TRANSPARENT);
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                            // Use the gradient as the window background
                            getWindow().setBackgroundDrawable(gradientDrawable);
                            // A fresh install has no stored flag, so it is treated as non-premium.
                            prefsEditor = getSharedPreferences("MyAppPreferences", MODE_PRIVATE).edit();
                            prefs = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
                            isPremium = prefs.getBoolean("isPremiumPurchased", false);

                            Application application = SplashActivity.this.getApplication();
                            adManager = new SplashAppOpenManager(application);


                            billingProcessor = new k(this, licenseKey, SplashActivity.this);
                            billingProcessor.j();

                            // Firebase is initialized before FirebaseAnalytics.getInstance is
                            // called.
                            xc.e_2.f(this); // Initialize Firebase
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

                            new vc.a_2.a_3(this).a();
                            vc.f_2.a_2 paramsBuilder = new vc.f_2.a_2();
                            paramsBuilder.a = null;
                            vc.f_2 params = new vc.f_2(paramsBuilder);

                            // Request a consent information update
                            consentForm = zza.a(this).b();
                            consentForm.d(
                                    this,
                                    params,
                                    new SplashCallback(SplashActivity.this),
                                    new DelayedStartTask(this, 2)
                            );

                            // If this check fails, ads setup is left to the callbacks passed
                            // above. initMobileAds returns early on a repeat call, so both routes
                            // may reach it.
                            if (consentForm.a()) {
                                initMobileAds();
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // Every resume builds and connects a fresh client, handed to BillingConnectionListener
        // together with this activity.
        BillingClient.Builder builder = new BillingClient.Builder(this);
        builder.b();
        builder.c = new AppUtils();
        BillingClient client = builder.a();
        client.i(new BillingConnectionListener(this, client));


        super.onResume();

    }

    /**
     * Runs before onCreate, so every resource loaded later uses the chosen locale. The code comes
     * from the "preferences" file under "LanguageCode", defaulting to "en". Any code not listed
     * falls back to English.
     */
    @Override
    public final void attachBaseContext(Context base) {
        SharedPreferences preferences = base.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String languageCode = preferences.getString("LanguageCode", "en");

        if (languageCode != null) {
            switch (languageCode) {
                case "af":
                    base = LocaleHelper.setLocale(base, "af");
                    break;
                case "ar":
                    base = LocaleHelper.setLocale(base, "ar");
                    break;
                case "cs":
                    base = LocaleHelper.setLocale(base, "cs");
                    break;
                case "da":
                    base = LocaleHelper.setLocale(base, "da");
                    break;
                case "de":
                    base = LocaleHelper.setLocale(base, "de");
                    break;
                case "en":
                    base = LocaleHelper.setLocale(base, "en");
                    break;
                case "es":
                    base = LocaleHelper.setLocale(base, "es");
                    break;
                case "et":
                    base = LocaleHelper.setLocale(base, "et");
                    break;
                case "fa":
                    base = LocaleHelper.setLocale(base, "fa");
                    break;
                case "fi":
                    base = LocaleHelper.setLocale(base, "fi");
                    break;
                case "fr":
                    base = LocaleHelper.setLocale(base, "fr");
                    break;
                case "hi":
                    base = LocaleHelper.setLocale(base, "hi");
                    break;
                case "hr":
                    base = LocaleHelper.setLocale(base, "hr");
                    break;
                case "hu":
                    base = LocaleHelper.setLocale(base, "hu");
                    break;
                case "in":
                    base = LocaleHelper.setLocale(base, "in");
                    break;
                case "is":
                    base = LocaleHelper.setLocale(base, "is");
                    break;
                case "it":
                    base = LocaleHelper.setLocale(base, "it");
                    break;
                case "ja":
                    base = LocaleHelper.setLocale(base, "ja");
                    break;
                case "ko":
                    base = LocaleHelper.setLocale(base, "ko");
                    break;
                case "lt":
                    base = LocaleHelper.setLocale(base, "lt");
                    break;
                case "lv":
                    base = LocaleHelper.setLocale(base, "lv");
                    break;
                case "ms":
                    base = LocaleHelper.setLocale(base, "ms");
                    break;
                case "nl":
                    base = LocaleHelper.setLocale(base, "nl");
                    break;
                case "no":
                    base = LocaleHelper.setLocale(base, "no");
                    break;
                case "pl":
                    base = LocaleHelper.setLocale(base, "pl");
                    break;
                case "pt":
                    base = LocaleHelper.setLocale(base, "pt");
                    break;
                case "ro":
                    base = LocaleHelper.setLocale(base, "ro");
                    break;
                case "ru":
                    base = LocaleHelper.setLocale(base, "ru");
                    break;
                case "sl":
                    base = LocaleHelper.setLocale(base, "sl");
                    break;
                case "sv":
                    base = LocaleHelper.setLocale(base, "sv");
                    break;
                case "th":
                    base = LocaleHelper.setLocale(base, "th");
                    break;
                case "tr":
                    base = LocaleHelper.setLocale(base, "tr");
                    break;
                case "uk":
                    base = LocaleHelper.setLocale(base, "uk");
                    break;
                case "ur":
                    base = LocaleHelper.setLocale(base, "ur");
                    break;
                case "vi":
                    base = LocaleHelper.setLocale(base, "vi");
                    break;
                case "zh":
                    base = LocaleHelper.setLocale(base, "zh");
                    break;
                case "bg":
                    base = LocaleHelper.setLocale(base, "bg");
                    break;
                case "ca":
                    base = LocaleHelper.setLocale(base, "ca");
                    break;
                case "el":
                    base = LocaleHelper.setLocale(base, "el");
                    break;
                case "bn":
                    base = LocaleHelper.setLocale(base, "bn");
                    break;
                case "fil":
                    base = LocaleHelper.setLocale(base, "fil");
                    break;
                default:
                    // Set English as the default language
                    base = LocaleHelper.setLocale(base, "en");
                    break;
            }
            super.attachBaseContext(base);
        }
    }
}
