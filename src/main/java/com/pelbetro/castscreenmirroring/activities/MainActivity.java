/*
 * Hosts the app's main screen. A bottom navigation bar swaps fragments into the host_fragment
 * container, and a banner ad is added when AppUtils.enabled is set and premium has not been
 * bought. Two broadcast receivers send the user to SearchActivity after a reconnect request or a
 * Roku network error. onCreate picks the first fragment from static flags left by the fragments.
 * onResume rebuilds the bottom menu for the connected device type once per DeviceManager launch,
 * and tab taps share a static counter in SplashActivity that triggers an AdManager ad once two
 * counted taps have built up.
 */
package com.pelbetro.castscreenmirroring.activities;

import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelbetro.castscreenmirroring.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import app.listeners.ClearMainFlagCallback1;
import app.listeners.ClearMainFlagCallback2;
import app.listeners.ClearMainFlagCallback3;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdManager;

import app.remote.AppsFragment;
import app.remote.CastingFragment;
import app.remote.ControlFragment;
import app.remote.RemoteFragment;
import app.remote.RokuRemoteFragment;
import app.remote.SettingsFragment;

import locale.LocaleHelper;

import app.tvremote.DeviceManager;
import app.tvremote.DeviceSessionManager;
import app.tvremote.LaunchCounter;

/**
 * The activity is its own bottom-navigation listener, registered in onCreate, so every tab tap
 * goes through onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Receives the AdView built in onCreate, but only when ads are enabled and premium is not
     * purchased.
     */
    public RelativeLayout adContainer;
    public AdView adView;
    /**
     * Read from the "isPremiumPurchased" preference in onCreate and again in onResume, so a
     * purchase made elsewhere stops tab-tap ads on return; the banner decision is made only in
     * onCreate.
     */
    public boolean premiumPurchased;


    public FrameLayout fragmentContainer;


    /**
     * Registered in onCreate for the "ANDROID_RECONNECT" action; it opens SearchActivity on top of
     * this activity without finishing it.
     */
    public BroadcastReceiver reconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(() -> {
                // Open SearchActivity so the user can reconnect to a device
                Intent reconnectIntent = new Intent(MainActivity.this, SearchActivity.class);
                startActivity(reconnectIntent);
            });

        }
    };

    /**
     * Replaces whatever fragment is in host_fragment without adding to the back stack, which is
     * why onBackPressed simply finishes. Exceptions are printed and that switch is dropped, such
     * as the IllegalStateException commit throws once state has been saved.
     */
    public void showFragment(Fragment fragment) {

        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.host_fragment, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Forces day mode before super.onCreate so the theme resolved during creation is the light
        // one; the light status bar flag below then makes status-bar icons dark to match.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        SharedPreferences sharedPreferences = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        premiumPurchased = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).getBoolean("isPremiumPurchased", false);

        // Reset on every creation; onNavigationItemSelected sets it back to true just before
        // asking AdManager to show an ad.
        SplashActivity.adsEnabled = false;


        fragmentContainer = findViewById(R.id.host_fragment);
        bottomNavigationView = findViewById(R.id.bottom_view);
        adContainer = findViewById(R.id.adView);
        adContainer2 = findViewById(R.id.adView2);

        bottomNavigationView.setOnNavigationItemSelectedListener(this);


        adView = new AdView(this);
        // The ad unit id comes from AppUtils.secondString.
        adView.setAdUnitId(AppUtils.secondString);

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the pixel width to dp, as the adaptive banner size expects; for example, 1080
        // px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get an ad size with appropriate height based on the screen width.
        AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        // Start loading the ad.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // The banner is loaded and attached only when ads are enabled and premium is not bought;
        // otherwise the second container is set to GONE so it takes no layout space.
        if (AppUtils.enabled && !premiumPurchased) {
            adView.loadAd(adRequest);
            adContainer.addView(adView);
            adContainer2.setVisibility(View.VISIBLE);


        } else {
            adContainer2.setVisibility(View.GONE);
        }


        MediaPlayer.create(this, R.raw.btn_click);
        SharedPreferences vibrationPreferences = getSharedPreferences("VibrationPreferences", MODE_PRIVATE);
        boolean isVibrationEnabled = vibrationPreferences.getBoolean("vibration", false);
        SharedPreferences preferences = getSharedPreferences("SoundPreferences", MODE_PRIVATE);
        boolean isSoundEnabled = preferences.getBoolean("sound", false);

        // Both receivers are registered only on API 26 and above; below that they stay
        // unregistered, and onDestroy swallows the IllegalArgumentException that
        // unregisterReceiver then throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(reconnectReceiver, new IntentFilter("ANDROID_RECONNECT"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(rokuErrorReceiver, new IntentFilter("ROKU_NETWORK_ERROR"), Context.RECEIVER_NOT_EXPORTED);
        }

        // Count app launches
        LaunchCounter launchCounter = LaunchCounter.getInstance(this);
        SharedPreferences launchPreferences = LaunchCounter.getInstance(this).preferences;
        // Null preferences count as zero stored launches, so a stored 4 becomes 5 and a missing
        // value becomes 1. commit writes synchronously, so later reads see the new count.
        int launchesCount = (launchPreferences != null ? launchPreferences.getInt("launchesCount", 0) : 0) + 1;
        SharedPreferences.Editor launchEditor = launchCounter.preferences.edit();
        launchEditor.putInt("launchesCount", launchesCount);
        launchEditor.commit();

        // Static flags set by the fragments before this activity was recreated. The first flag
        // found is cleared so a later onCreate does not reopen that tab, and the matching tab
        // index (0, 1 or 2) is checked; with no flag set, the remote tab opens.
        if (RemoteFragment.premiumOpened) {
            RemoteFragment.premiumOpened = false;
            showFragment(new RemoteFragment());
            bottomNavigationView.getMenu().getItem(0).setChecked(true);
        } else if (ControlFragment.premiumOpened) {
            ControlFragment.premiumOpened = false;
            showFragment(new ControlFragment());
            bottomNavigationView.getMenu().getItem(1).setChecked(true);
        } else if (CastingFragment.premiumUnlocked) {
            CastingFragment.premiumUnlocked = false;
            showFragment(new CastingFragment());
            bottomNavigationView.getMenu().getItem(2).setChecked(true);
        } else {
            showFragment(new RemoteFragment());
            bottomNavigationView.getMenu().getItem(0).setChecked(true);
        }



    }

    @Override
    public void onResume() {
        premiumPurchased = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).getBoolean("isPremiumPurchased", false);
        // launching works as a one-shot flag: clearing it means the menu is rebuilt only once per
        // device launch, not on every resume.
        if (DeviceManager.getInstance().launching) {
            DeviceManager.getInstance().launching = false;
            // Clearing first stops the previous device type's items from staying next to the newly
            // inflated ones.
            bottomNavigationView.getMenu().clear();
            Objects.requireNonNull(DeviceManager.getInstance());
            // Pick the bottom menu that matches the connected device type
            if (DeviceManager.getInstance().isRoku()) {
                bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu_roku);
            } else if (DeviceManager.getInstance().isFireTv()) {
                bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu_firetv);
            } else if (DeviceManager.getInstance().isPanasonic() || DeviceManager.getInstance().isPhilips() || DeviceManager.getInstance().isSony()) {
                bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu_ir);
            } else {
                bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu);


                // Only the default menu gets its first item checked here, and only when
                // SplashActivity.skipIntro is false.
                if (!SplashActivity.skipIntro) {
                    bottomNavigationView.getMenu().getItem(0).setChecked(true);

                }
            }

            // After the rebuild, a selected remote tab gets a fresh fragment, because Roku devices
            // use RokuRemoteFragment instead of RemoteFragment.
            if (bottomNavigationView.getSelectedItemId() == R.id.remote) {
                if (DeviceManager.getInstance().isRoku()) {
                    showFragment(new RokuRemoteFragment());
                } else
                    showFragment(new RemoteFragment());
            }
        }


        // super.onResume runs after the menu and fragment work, so the rebuilt navigation is
        // already in place when the activity resumes.
        super.onResume();


    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Reads from the "preferences" file, not MyAppPreferences; a missing key defaults to "en".
        SharedPreferences sharedPreferences = newBase.getSharedPreferences("preferences", MODE_PRIVATE);
        String languageCode = sharedPreferences.getString("LanguageCode", "en");
        // Ensure languageCode is not null before using it in the switch statement
        if (languageCode != null) {
            Context context;
            // Each listed code is passed to LocaleHelper unchanged; any other code falls to the
            // default branch and the activity runs in English.
            switch (languageCode) {
                case "en":
                    context = LocaleHelper.setLocale(newBase, "en");
                    break;
                case "es":
                    context = LocaleHelper.setLocale(newBase, "es");
                    break;
                case "da":
                    context = LocaleHelper.setLocale(newBase, "da");
                    break;
                case "de":
                    context = LocaleHelper.setLocale(newBase, "de");
                    break;
                case "it":
                    context = LocaleHelper.setLocale(newBase, "it");
                    break;
                case "fr":
                    context = LocaleHelper.setLocale(newBase, "fr");
                    break;
                case "sv":
                    context = LocaleHelper.setLocale(newBase, "sv");
                    break;
                case "uk":
                    context = LocaleHelper.setLocale(newBase, "uk");
                    break;
                case "ru":
                    context = LocaleHelper.setLocale(newBase, "ru");
                    break;
                case "pt":
                    context = LocaleHelper.setLocale(newBase, "pt");
                    break;
                case "zh":
                    context = LocaleHelper.setLocale(newBase, "zh");
                    break;
                case "el":
                    context = LocaleHelper.setLocale(newBase, "el");
                    break;
                case "ko":
                    context = LocaleHelper.setLocale(newBase, "ko");
                    break;
                case "ms":
                    context = LocaleHelper.setLocale(newBase, "ms");
                    break;
                case "ca":
                    context = LocaleHelper.setLocale(newBase, "ca");
                    break;
                case "cs":
                    context = LocaleHelper.setLocale(newBase, "cs");
                    break;
                case "nl":
                    context = LocaleHelper.setLocale(newBase, "nl");
                    break;
                case "fil":
                    context = LocaleHelper.setLocale(newBase, "fil");
                    break;
                case "ro":
                    context = LocaleHelper.setLocale(newBase, "ro");
                    break;
                case "tr":
                    context = LocaleHelper.setLocale(newBase, "tr");
                    break;
                case "ja":
                    context = LocaleHelper.setLocale(newBase, "ja");
                    break;
                case "fi":
                    context = LocaleHelper.setLocale(newBase, "fi");
                    break;
                case "af":
                    context = LocaleHelper.setLocale(newBase, "af");
                    break;
                case "hu":
                    context = LocaleHelper.setLocale(newBase, "hu");
                    break;
                case "bg":
                    context = LocaleHelper.setLocale(newBase, "bg");
                    break;
                case "ar":
                    context = LocaleHelper.setLocale(newBase, "ar");
                    break;
                case "hr":
                    context = LocaleHelper.setLocale(newBase, "hr");
                    break;
                case "sl":
                    context = LocaleHelper.setLocale(newBase, "sl");
                    break;
                case "lt":
                    context = LocaleHelper.setLocale(newBase, "lt");
                    break;
                case "th":
                    context = LocaleHelper.setLocale(newBase, "th");
                    break;
                case "lv":
                    context = LocaleHelper.setLocale(newBase, "lv");
                    break;
                case "et":
                    context = LocaleHelper.setLocale(newBase, "et");
                    break;
                case "vi":
                    context = LocaleHelper.setLocale(newBase, "vi");
                    break;
                case "hi":
                    context = LocaleHelper.setLocale(newBase, "hi");
                    break;
                case "in":
                    context = LocaleHelper.setLocale(newBase, "in");
                    break;
                case "no":
                    context = LocaleHelper.setLocale(newBase, "no");
                    break;
                case "pl":
                    context = LocaleHelper.setLocale(newBase, "pl");
                    break;
                case "is":
                    context = LocaleHelper.setLocale(newBase, "is");
                    break;
                case "ur":
                    context = LocaleHelper.setLocale(newBase, "ur");
                    break;
                case "bn":
                    context = LocaleHelper.setLocale(newBase, "bn");
                    break;
                case "fa":
                    context = LocaleHelper.setLocale(newBase, "fa");
                    break;
                default:
                    // Handle default case or unknown language code
                    context = LocaleHelper.setLocale(newBase, "en");
                    break;

            }
            // Wraps the localized context so every resource this activity loads resolves in the
            // chosen language.
            super.attachBaseContext(context);
        }
    }

    public BottomNavigationView bottomNavigationView;
    public FrameLayout adContainer2;
    /**
     * Static and set to true whenever the remote tab is tapped, even when an ad is shown first;
     * nothing in this class sets it back.
     */
    public static boolean remoteSelected;

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;

        if (id == R.id.apps) {
            // Tap counting: with a count below 2, the tap just increments it. At 2 or more without
            // premium, an ad is requested, the flag is set and the count goes back to 0. Trace:
            // count 0 becomes 1, 1 becomes 2, and the third tap shows the ad. While
            // premiumPromptShown stays true, the increment below is skipped.
            if (SplashActivity.launchCount >= 2 && !premiumPurchased) {
                SplashActivity.adsEnabled = true;
                // The flag is static; the ad's continuation (ClearMainFlagCallback1 to 3) clears it
                // once the ad closes, and until then the tab taps are not counted.
                premiumPromptShown = true;

                AdManager.INSTANCE.showAd(MainActivity.this, ClearMainFlagCallback1.INSTANCE);

                SplashActivity.launchCount = 0;
            }
            // Both branches build the same fragment; the only difference is whether this tap is
            // counted.
            if (!premiumPromptShown) {
                SplashActivity.launchCount++;
                fragment = new AppsFragment();
            } else {
                fragment = new AppsFragment();
            }
            showFragment(fragment);
            return true;

        } else if (id == R.id.control) {
            // Same counting rule as the apps tab, with ClearMainFlagCallback2 as the continuation
            // after the ad.
            if (SplashActivity.launchCount >= 2 && !premiumPurchased) {
                SplashActivity.adsEnabled = true;
                premiumPromptShown = true;

                AdManager.INSTANCE.showAd(MainActivity.this, ClearMainFlagCallback2.INSTANCE);
                SplashActivity.launchCount = 0;
            }
            if (!premiumPromptShown) {
                SplashActivity.launchCount++;
                fragment = new ControlFragment();
            } else {
                fragment = new ControlFragment();
            }
            showFragment(fragment);
            return true;

        } else if (id == R.id.remote) {
            // Set before the ad check, so it is true even when an ad interrupts this tap.
            remoteSelected = true;
            if (SplashActivity.launchCount >= 2 && !premiumPurchased) {
                SplashActivity.adsEnabled = true;
                premiumPromptShown = true;

                // Same counting rule as the other tabs, with ClearMainFlagCallback3 as the
                // continuation.
                AdManager.INSTANCE.showAd(MainActivity.this, ClearMainFlagCallback3.INSTANCE);
                SplashActivity.launchCount = 0;
            }
            if (!premiumPromptShown) {
                SplashActivity.launchCount++;
                // The fragment is chosen from the connected device: Roku gets its own remote
                // fragment, all others get RemoteFragment.
                if (DeviceManager.getInstance().isRoku())
                    fragment = new RokuRemoteFragment();
                else
                    fragment = new RemoteFragment();
            } else {
                if (DeviceManager.getInstance().isRoku())
                    fragment = new RokuRemoteFragment();
                else
                    fragment = new RemoteFragment();
            }
            showFragment(fragment);
            return true;

        } else if (id == R.id.casting) {
            // The casting tab of the default menu (item 2, as onCreate restores it)
            showFragment(new CastingFragment());
            return true;
        } else if (id == R.id.settings) {
            // The settings tab, last in every menu
            showFragment(new SettingsFragment());
            return true;
        }
        // Returning false for any other id leaves the tapped item unselected.
        return false;

    }

    /**
     * Static, so its value outlives this activity instance; it is set to true in
     * onNavigationItemSelected and cleared by the ad callbacks.
     */
    public static boolean premiumPromptShown;

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // Finishes instead of walking back, since showFragment keeps no back stack and there is
        // nothing to pop.
        finish();
    }

    /**
     * Registered for "ROKU_NETWORK_ERROR": it clears the stored device session, disconnects only
     * if DeviceManager still reports a connection, then opens SearchActivity to pick a device
     * again.
     */
    public BroadcastReceiver rokuErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DeviceSessionManager.getInstance(MainActivity.this).clear();
            if (DeviceManager.getInstance().isConnected()) {
                DeviceManager.getInstance().disconnect();
            }
            Intent chooserIntent = new Intent(MainActivity.this, SearchActivity.class);
            startActivity(chooserIntent);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered separately, so a failure on the first one does not stop
        // the second from being removed.
        if (reconnectReceiver != null) {
            try {
                unregisterReceiver(reconnectReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (rokuErrorReceiver != null) {
            try {
                unregisterReceiver(rokuErrorReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }

    }
}
