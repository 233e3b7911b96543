/*
 * Runs the launch screen. onCreate builds the splash view binding by hand, paints the window,
 * reads the stored premium flag, and starts the ad manager, the billing processor, Firebase and a
 * consent update; it initializes Mobile Ads at once when consent already allows ads.
 * attachBaseContext runs before all of that and wraps the context in the stored language, and each
 * onResume connects a new BillingClient. Consent, remote-config and ad callbacks in other classes
 * receive this activity. openNextScreen, called from SplashActivityLoadListener when showing the
 * ad throws, picks PremiumActivity or LanguageSelectionActivity and finishes the splash.
 */
package com.pelbetro.castscreenmirroring.activities;

import app.appopen.SplashAppOpenManager;
import databinding.ActivitySplashBinding;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.pelbetro.castscreenmirroring.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Also acts as the BillingProcessor handler: the processor created in onCreate reports
 * initialization, restored history, purchases and errors back through the four overridden
 * callbacks below.
 */
public class SplashActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Assigned in onCreate only once all five child views are found; until then, or if onCreate
     * throws, it stays null.
     */
    public ActivitySplashBinding binding;
    /**
     * Passed to the BillingProcessor constructor in onCreate.
     */
    public String licenseKey = "YOUR_PLAY_LICENSE_KEY";
    /**
     * Queried together with yearlyProductId as subscription IDs once the billing processor reports
     * it is initialized.
     */
    public String monthlyProductId = "monthly_4.99";
    public String yearlyProductId = "yearly_35.99";
    /**
     * prefs and prefsEditor both open the same "MyAppPreferences" file, from which onCreate reads
     * isPremiumPurchased; the language code comes from a separate "preferences" file in
     * attachBaseContext.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Static, so the values openNextScreen sets outlive this activity and later screens can read
     * them; both branches there set skipIntro false and introShown true.
     */
    public static boolean skipIntro = false;
    public static boolean introShown = false;
    /**
     * Loaded from isPremiumPurchased in onCreate; openNextScreen sends a premium user past
     * PremiumActivity even when AppUtils.enabled is true.
     */
    public boolean isPremium = false;

    /**
     * Created and initialized in onCreate; onBillingInitialized relies on it being assigned before
     * the processor calls back.
     */
    public BillingProcessor billingProcessor;

    /**
     * Built from the Application in onCreate; SplashActivityLoadListener reads it and throws if it
     * is still null.
     */
    public SplashAppOpenManager adManager;

    /**
     * Despite its name: set while the app sends the user to an ad or an outside screen (and on
     * the way in), so that AppOpenManager shows no app-open ad on the return; screens clear it.
     */
    public static boolean adsEnabled = true;
    public static int launchCount = 0;
    public static String lastError = "";
    public static String lastMessage = "";

    /**
     * Obtained from UserMessagingPlatform in onCreate; its canRequestAds is checked right after
     * the update request is sent, without waiting for that request to answer.
     */
    public ConsentInformation consentForm;
    /**
     * Held per instance, so a newly created SplashActivity starts with false and may call
     * MobileAds.initialize again.
     */
    public AtomicBoolean initStarted = new AtomicBoolean(false);

    public SplashActivity() {
        Handler mainHandler = new Handler();
        Handler wakeupHandler = new Handler();
    }

    /**
     * Restored purchase history is not acted on here; the premium state comes from the stored
     * isPremiumPurchased flag.
     */
    @Override
    public final void onPurchaseHistoryRestored() {}

    /**
     * Applies fetch settings, builds in-app defaults from R.xml.remote_config_defaults and starts
     * fetchAndActivate, whose completion goes to MultiTaskListener with this activity and the
     * config instance. The listener is registered with this activity, so the Tasks API removes it
     * when the activity stops, and a result that arrives later is not delivered to it.
     */
    public final void fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A fetch within 1000 seconds (about 16.7 minutes) of the last successful one is answered
        // from cached values instead of the server.
        settingsBuilder.setMinimumFetchIntervalInSeconds(1000L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();

        // Neither this call nor setDefaultsAsync is awaited before fetchAndActivate is called.
        remoteConfig.setConfigSettingsAsync(settings);

        // Load in-app defaults from the remote config XML resource
        Context context = this;
        // Every value goes in as the raw String text of its value element.
        HashMap<String, Object> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Expects entry elements that each hold one key element and one value element.
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // Trace for an entry with key k and value v: the key start tag sets currentTag,
                // its text sets key, and its end tag clears currentTag. The value element is
                // handled the same way. The entry end tag then stores k to v and resets both.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Only the closing entry tag commits a pair. Resetting key and value
                        // afterwards keeps one entry's text from carrying into the next entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                // An entry missing either child is dropped with this warning
                                // instead of being stored half-filled.
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing after every end tag means text that follows a closing tag is
                        // ignored instead of being credited to the element just closed.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        // Text is only taken while a start tag is open.
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            // Text directly inside any other element, including entry itself, is
                            // logged and skipped.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error the loop stops, but the pairs collected so far are still passed to
            // setDefaultsAsync below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        remoteConfig.setDefaultsAsync(defaults);

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new MultiTaskListener(this, remoteConfig));

    }

    /**
     * Both branches set the same three flags and differ only in target. With AppUtils.enabled true
     * and isPremium false the user goes to PremiumActivity; if either condition fails, for example
     * for a premium user, the user goes to LanguageSelectionActivity.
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
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();

    }

    /**
     * The atomic flag stops repeat calls from this activity, so the consent callbacks and onCreate
     * may all reach it.
     */
    public final void initMobileAds() {
        // getAndSet returns the old value: the first call sees false and proceeds, and every later
        // call on this instance sees true and returns.
        if (initStarted.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
    }


    /**
     * Purchases and billing errors reported through this callback and onBillingError are not acted
     * on in this activity.
     */
    @Override
    public final void onProductPurchased(String str, PurchaseInfo purchaseInfo) {

    }

    @Override
    public final void onBillingError(int errorCode, Throwable error) {

    }

    /**
     * Queries subscription ("subs") details for the monthly and yearly IDs. The request is
     * asynchronous; the answer, or the error text, goes to SplashActivityCallback.
     */
    @Override
    public final void onBillingInitialized() {
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add(monthlyProductId);
        productIds.add(yearlyProductId);
        SplashActivityCallback callback = new SplashActivityCallback();
        billingProcessor.getSubscriptionListingDetailsAsync(productIds, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets light mode app-wide, not only for this screen, and does so before super.onCreate so
        // this activity is created with it already in place.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // missingId always names the view about to be looked up. If loading is absent, for
        // example, the exception reports R.id.loading rather than an earlier or later id.
        int missingId = R.id.imageView10;
        LottieAnimationView imageView10 = ViewBindings.findChildViewById(view, R.id.imageView10);
        if (imageView10 != null) {
            missingId = R.id.loading;
            LottieAnimationView loading = ViewBindings.findChildViewById(view, R.id.loading);
            if (loading != null) {
                missingId = R.id.textView;
                TextView textView = ViewBindings.findChildViewById(view, R.id.textView);
                if (textView != null) {
                    missingId = R.id.textView14;
                    TextView textView14 = ViewBindings.findChildViewById(view, R.id.textView14);
                    if (textView14 != null) {
                        missingId = R.id.textview;
                        TextView textview = ViewBindings.findChildViewById(view, R.id.textview);
                        if (textview != null) {
                            // The layout root must be a ConstraintLayout for this cast to succeed.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new ActivitySplashBinding(root, imageView10, loading, textView, textView14, textview);
                            setContentView(root);
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                            // Create a GradientDrawable object
                            GradientDrawable gradientDrawable = new GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    new int[] {getResources().getColor(R.color.colorStart), getResources().getColor(R.color.colorEnd)}
                            );


                            // A transparent status bar with a stable fullscreen layout lets the
                            // gradient background show behind the status bar;
                            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window apply the status
                            // bar color.
                            getWindow().setStatusBarColor(Color.TRANSPARENT);
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                            // Use the gradient as the window background
                            getWindow().setBackgroundDrawable(gradientDrawable);
                            prefsEditor = getSharedPreferences("MyAppPreferences", MODE_PRIVATE).edit();
                            prefs = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
                            // Defaults to false, so a user with no stored purchase is treated as
                            // not premium.
                            isPremium = prefs.getBoolean("isPremiumPurchased", false);

                            Application application = SplashActivity.this.getApplication();
                            // Built from the Application rather than this activity;
                            // SplashActivityLoadListener later reads its holder, its ad and its
                            // current activity.
                            adManager = new SplashAppOpenManager(application);


                            // This activity serves as both context and handler. initialize starts
                            // the connection, and onBillingInitialized follows asynchronously.
                            billingProcessor = new BillingProcessor(this, licenseKey, SplashActivity.this);
                            billingProcessor.initialize();

                            FirebaseApp.initializeApp(this); // Initialize Firebase
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

                            new ConsentDebugSettings.Builder(this).build();
                            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
                            // With null debug settings the request carries no debug geography or
                            // test device, so the real consent status is requested.
                            paramsBuilder.setConsentDebugSettings(null);
                            ConsentRequestParameters params = paramsBuilder.build();

                            // Request a consent information update
                            consentForm = UserMessagingPlatform.getConsentInformation(this);
                            // SplashCallback receives a successful update and DelayedStartTask a
                            // failure; both are given this activity.
                            consentForm.requestConsentInfoUpdate(
                                    this,
                                    params,
                                    new SplashCallback(SplashActivity.this),
                                    new DelayedStartTask(this, 2)
                            );

                            // Because it is checked without waiting for the update, this reflects
                            // consent stored from an earlier session, so a returning user can
                            // start ad initialization at once.
                            if (consentForm.canRequestAds()) {
                                initMobileAds();
                            }
                            // The only exit from onCreate that does not throw.
                            return;
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the missing id, in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // Every resume builds and connects a fresh client, handed to SplashBillingListener
        // together with this activity.
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // build() requires pending purchases to be enabled, so this call must come first.
        builder.enablePendingPurchases();
        // A new AppUtils instance receives purchase updates for this client.
        builder.setListener(new AppUtils());
        BillingClient client = builder.build();
        client.startConnection(new SplashBillingListener(this, client));


        super.onResume();

    }

    /**
     * Runs before onCreate, so the locale chosen here governs every resource this activity loads.
     * The code comes from LanguageCode in the "preferences" file and defaults to "en" when the key
     * is absent. Each listed code goes to LocaleHelper unchanged: a stored "de" yields
     * setLocale(base, "de"), while an unlisted "xx" yields "en".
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
            // The wrapped context becomes this activity's base here, so getResources in onCreate
            // already resolves strings in the chosen language.
            super.attachBaseContext(base);
        }
    }
}
