/*
 * Loads and shows an app-open ad each time the app as a whole returns to the foreground.
 * Per-activity callbacks track the resumed activity and reread the premium flag. The process-level
 * resume event runs onResume, which either fetches an ad into appOpenAd or shows the one already
 * held. The outcome goes to AppOpenShowCallback, which clears the ad and loads the next one.
 */
package app.appopen;

import app.util.AppUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Set on every resume and cleared when any activity is destroyed, even a different one; the
     * show path needs it to be non-null.
     */
    public Activity currentActivity;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Application application;
    public boolean isPremium;
    /**
     * Static, so AppOpenShowCallback and every instance share one flag, which is true from the ad
     * being shown until it is dismissed.
     */
    public static boolean isShowingAd = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No implementation
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Another listener that observe when an activity is started then check the premium purchase.
        SharedPreferences prefs = activity.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
         // Reread from preferences on each activity start, so a purchase saved under this key
         // takes effect at the next start.
         isPremium = prefs.getBoolean("isPremiumPurchased", false); // default false
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // No implementation
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // No implementation
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // No implementation
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    // Initialize our variables
    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // Method that fatch an ad
    public void loadAd() {
        // A held ad is kept until it is shown; AppOpenShowCallback nulls it after dismissal or
        // failure so that a new one can load.
        if (appOpenAd != null) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("POENAD" , "onAdFailedToLoad: " + loadAdError.getMessage());

            }
        };
        // The callback is built even when this is false, but no request goes out, so appOpenAd
        // stays null for premium users or when ads are off.
        if (AppUtils.enabled && !isPremium) {
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(application, AppUtils.firstString, request, loadCallback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // While an ad is on screen, or none is loaded, only loadAd runs, and loadAd returns at
        // once if an ad is already held.
        if (isShowingAd || appOpenAd == null) {
            loadAd();
        }else {
            appOpenAd.setFullScreenContentCallback(new AppOpenShowCallback(this));
            // Shows only to non-premium users, over a resumed activity that is not the splash, and
            // only while SplashActivity.adsEnabled is false.
            if (!isPremium && currentActivity != null && !(currentActivity instanceof SplashActivity) && !SplashActivity.adsEnabled) {
                // A RuntimeException from show leads to one retry through showAd 500 ms later; any
                // other throwable schedules loadAd and is rethrown.
                try {
                    appOpenAd.show(currentActivity);
                } catch (RuntimeException e) {
                    // Handle the specific exception
                    new Handler(Looper.getMainLooper()).postDelayed(this::showAd, 500);
                    return;
                } catch (Throwable e) {
                    // Handle other exceptions
                    new Handler(Looper.getMainLooper()).postDelayed(() -> loadAd(), 500);
                    throw e;
                }
                // The gray background is applied 500 ms after show, to whichever activity is
                // current at that moment.
                new Handler(Looper.getMainLooper()).postDelayed(() -> setWindowBackground(currentActivity, Color.GRAY), 500);
            }
        }
    }

    /**
     * Unlike onResume, this repeats none of the checks and lets any exception from show propagate.
     */
    private void showAd() {
        setWindowBackground(currentActivity, Color.GRAY);
        appOpenAd.show(currentActivity);
    }

    public void setWindowBackground(Activity activity, int color) {
        if (activity != null) {
            activity.getWindow().getDecorView().getRootView().setBackgroundColor(color);
        }
    }

}
