/*
 * Holds the state shared by the splash-screen ad flow. SplashAdLoadCallback writes the loaded ad
 * and SplashShowCallback clears it, and SplashShowCallback uses the holder to advance the splash.
 * Like AppOpenManager, it tracks the current activity and the premium flag through activity
 * callbacks. It keeps its own static isShowingAd, separate from AppOpenManager's.
 */
package app.appopen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class SplashAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    public boolean isLoadingAd;
    public Application application;
    public boolean isPremium;
    public static boolean isShowingAd = false;
    public SplashAdLoadCallback splashAdLoadCallback;
    public SplashHolder holder;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set on create as well as on resume, so the activity is known before it first resumes.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
        // Read on every activity start from the same preference key that AppOpenManager uses.
        isPremium = prefs.getBoolean("isPremiumPurchased", false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // no-op
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // no-op
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // no-op
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the tracked one, so an earlier activity
        // finishing does not wipe a newer reference.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

    public SplashAppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    //Interfaces for SplashLoadListener and SplashHolder
    public interface SplashLoadListener {}

    /**
     * Both interfaces are empty; before use, the callbacks cast a listener to
     * SplashActivityLoadListener and a holder to f_2.
     */
    public interface SplashHolder {}
}
