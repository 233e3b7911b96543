/*
 * Two-field callback whose target and helper are cast differently by each interface method, so
 * each caller must pass the pair that matches the method it will trigger. The pairs are an
 * animator with a pending operation, an SQL string with bind arguments, a mirroring API with a
 * start listener, the splash activity with remote config, or two deferred handlers. A mismatched
 * pair fails with ClassCastException when that method runs.
 */
package app.splash;

import android.animation.Animator;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import com.connectsdk.service.capability.ScreenMirroringControl;
import com.connectsdk.service.webos.lgcast.common.utils.LocalBroadcastEx;
import com.connectsdk.service.webos.lgcast.screenmirroring.api.ScreenMirroringApi;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;
import com.pelbetro.castscreenmirroring.activities.SplashActivityLoadListener;

import app.appopen.SplashAdLoadCallback;
import app.appopen.SplashAppOpenManager;
import ads.AdManager;
import app.interstitial.InterstitialLoadCallback;
import app.listeners.SplashFlagFunction;
import app.startup.SplashDelayedRunnable;
import app.util.AppUtils;
import fragments.EffectsController;
import fragments.FragmentRegistry;

public final class MultiTaskListener implements functions.Transformer, LocalBroadcastEx.BroadcastListener, OnCompleteListener<Boolean>, cancellation.CancelSignal.Listener, deferred.DeferredValue.Handler {
    public final Object target;
    public final Object helper;
    public MultiTaskListener(Object obj, Object obj2) {
        this.target = obj;
        this.helper = obj2;
    }
    @Override
    public final void onAnimationCancel() {
        Animator animator = (Animator) this.target;
        EffectsController.PendingOperation operation = (EffectsController.PendingOperation) this.helper;
        // The animator is ended before the check, so it stops whether or not logging is on; the
        // message is written only when FragmentRegistry enables level 2.
        animator.end();
        if (FragmentRegistry.isLogEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }
    @Override
    public final Object transform(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Object obj2 = this.helper;
        // Target is the SQL text and helper its bind arguments, so the number of array entries
        // must match the statement's placeholders.
        database.execSQL((String) this.target, (Object[]) obj2);
        return null;
    }
    @Override
    public final void onReceive(Intent intent) {
        // Forwards the intent together with the stored API and start listener to the static
        // ScreenMirroringApi.c.
        ScreenMirroringApi.c((ScreenMirroringApi) this.target, (ScreenMirroringControl.ScreenMirroringStartListener) this.helper, intent);
    }
    @Override
    public void onComplete(Task<Boolean> task) {
        SplashActivity splashActivity = (SplashActivity) this.target;
        FirebaseRemoteConfig repository = (FirebaseRemoteConfig) this.helper;
        // A successful fetch copies the ad flag and five ad unit ids into AppUtils statics, and
        // the interstitial and app-open loads below read them, so this order must hold.
        if (task.isSuccessful()) {
            Log.d("TAG", "Config params updated: " + ((Boolean) task.getResult()).booleanValue());
            AppUtils.enabled = repository.getBoolean("ads_enable");
            AppUtils.firstString = repository.getString("app_open_id_new");
            AppUtils.secondString = repository.getString("adaptive_banner_id_new");
            AppUtils.thirdString = repository.getString("interstitial_id_new");
            AppUtils.fourthString = repository.getString("inline_adaptive_banner_id_new");
            AppUtils.fifthString = repository.getString("native_id_new");
            SplashFlagFunction splashFlagFunction = SplashFlagFunction.INSTANCE;
            // An interstitial is requested only when AdManager holds none, using the interstitial
            // id just fetched.
            if (AdManager.loadedAd == null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                InterstitialAd.load(splashActivity, AppUtils.thirdString, request, new InterstitialLoadCallback(splashFlagFunction));
            }
            SplashAppOpenManager appOpenManager = splashActivity.adManager;
            SplashActivityLoadListener listener = new SplashActivityLoadListener(splashActivity);
            // If an app-open ad is already held, the listener is told at once and no request is
            // made.
            if (appOpenManager.appOpenAd != null) {
                listener.onAdLoaded();
            } else {
                appOpenManager.splashAdLoadCallback = new SplashAdLoadCallback(appOpenManager, listener);
                AdRequest.Builder openBuilder = new AdRequest.Builder();
                AdRequest openRequest = openBuilder.build();
                // The callback is installed even when no request is made because a load is
                // already running. With ads off there is no ad to wait for: the splash moves on.
                if (AppUtils.enabled && !appOpenManager.isLoadingAd) {
                    AppOpenAd.load(appOpenManager.application, AppUtils.firstString, openRequest, appOpenManager.splashAdLoadCallback);
                } else if (!AppUtils.enabled) {
                    splashActivity.openNextScreen();
                }
            }
        } else {
            // On a failed fetch the AppUtils values stay as they were, and SplashDelayedRunnable
            // runs with code 5 after 1500 ms.
            new Handler().postDelayed(new SplashDelayedRunnable(splashActivity, 5), 1500);
        }
    }
    @Override
    public final void dispatch(deferred.ValueProvider provider) {
        deferred.DeferredValue.Handler first = (deferred.DeferredValue.Handler) this.target;
        deferred.DeferredValue.Handler second = (deferred.DeferredValue.Handler) this.helper;
        int code = components.OptionalValue.code;
        // The same provider goes to target first and then to helper, in that order.
        first.dispatch(provider);
        second.dispatch(provider);
    }
}
