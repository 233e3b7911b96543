package app.splash;

import android.animation.Animator;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.connectsdk.service.capability.ScreenMirroringControl;
import com.connectsdk.service.webos.lgcast.common.utils.LocalBroadcastEx;
import com.connectsdk.service.webos.lgcast.screenmirroring.api.ScreenMirroringApi;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import app.appopen.SplashAdLoadCallback;
import app.appopen.SplashAppOpenManager;
import app.interstitial.AdManager;
import app.interstitial.InterstitialLoadCallback;
import app.listeners.SplashFlagFunction;
import app.util.AppUtils;
import config.ConfigRepository;
import configparams.ParameterHandler;
import fragments.EffectsController;
import fragments.FragmentRegistry;

/**
 * Serves several callback roles; target and helper are cast differently per method, so their types
 * must match the role in use.
 */
public final class MultiTaskListener implements functions.Transformer, LocalBroadcastEx.BroadcastListener, connection.ConnectionTracker.Callback, tasks.CompletionListener, cancellation.CancelSignal.Listener, deferred.DeferredValue.Handler {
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
        animator.end();
        // Level 2 matches the verbose Log.v call below.
        if (FragmentRegistry.isLogEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }
    @Override
    public final Object transform(Object obj) {
        sqlite.Database database = (sqlite.Database) obj;
        Object obj2 = this.helper;
        // helper must be the bind-argument array for the SQL statement in target.
        database.executeWithArgs((String) this.target, (Object[]) obj2);
        return null;
    }
    @Override
    public final void onReceive(Intent intent) {
        ScreenMirroringApi.c((ScreenMirroringApi) this.target, (ScreenMirroringControl.ScreenMirroringStartListener) this.helper, intent);
    }
    @Override
    public void onComplete(tasks.TaskHandle task) {
        SplashActivity splashActivity = (SplashActivity) this.target;
        ConfigRepository repository = (ConfigRepository) this.helper;
        boolean isSplashAdLoaded = SplashActivity.isSplashAdLoaded;
        if (task.succeeded()) {
            // The task result must be a Boolean; a null result would throw when unboxed.
            Log.d("TAG", "Config params updated: " + ((Boolean) task.result()).booleanValue());
            ParameterHandler handler = repository.parameterHandler;
            String activatedValue = ParameterHandler.getFromCache(handler.activatedCache, "ads_enable");
            boolean z;
            // A valid activated value wins, and listeners are notified only in that case.
            if (activatedValue != null && ParameterHandler.TRUE_PATTERN.matcher(activatedValue).matches()) {
                handler.notifyListeners("ads_enable", ParameterHandler.getCachedConfigs(handler.activatedCache));
                z = true;
            } else if (activatedValue != null && ParameterHandler.FALSE_PATTERN.matcher(activatedValue).matches()) {
                handler.notifyListeners("ads_enable", ParameterHandler.getCachedConfigs(handler.activatedCache));
                z = false;
            } else {
                // No usable activated value, fall back to the defaults
                String defaultValue = ParameterHandler.getFromCache(handler.defaultsCache, "ads_enable");
                if (defaultValue != null) {
                    if (ParameterHandler.TRUE_PATTERN.matcher(defaultValue).matches()) {
                        z = true;
                    } else {
                        // A default that is neither true nor false is logged and treated as false.
                        if (!ParameterHandler.FALSE_PATTERN.matcher(defaultValue).matches()) {
                            ParameterHandler.logMissingValue("ads_enable", "Boolean");
                        }
                        z = false;
                    }
                } else {
                    // With no value anywhere, this is logged and ads stay off.
                    ParameterHandler.logMissingValue("ads_enable", "Boolean");
                    z = false;
                }
            }
            AppUtils.enabled = z;
            // Ad unit ids are read only after a successful fetch and feed the loads below.
            AppUtils.firstString = repository.getString("app_open_id_new");
            AppUtils.secondString = repository.getString("adaptive_banner_id_new");
            AppUtils.thirdString = repository.getString("interstitial_id_new");
            AppUtils.fourthString = repository.getString("inline_adaptive_banner_id_new");
            AppUtils.fifthString = repository.getString("native_id_new");
            SplashFlagFunction splashFlagFunction = SplashFlagFunction.INSTANCE;
            // The interstitial is preloaded only when none is held yet.
            if (AdManager.loadedAd == null) {
                ads.AdRequestConfig.Builder builder = new ads.AdRequestConfig.Builder();
                ads.AdRequestConfig request = new ads.AdRequestConfig(builder);
                adloading.InterstitialLoader.load(splashActivity, AppUtils.thirdString, request, new InterstitialLoadCallback(splashFlagFunction));
            }
            SplashAppOpenManager appOpenManager = splashActivity.appOpenManager;
            SplashActivity.AppOpenListener listener = new SplashActivity.AppOpenListener(splashActivity);
            // An app open ad that is already loaded lets the splash finish at once.
            if (appOpenManager.appOpenAd != null) {
                listener.onFinished();
            } else {
                appOpenManager.loadCallback = new SplashAdLoadCallback(appOpenManager, listener);
                ads.AdRequestConfig.Builder openBuilder = new ads.AdRequestConfig.Builder();
                ads.AdRequestConfig openRequest = new ads.AdRequestConfig(openBuilder);
                // The callback is installed even when no request is made because ads are off or a
                // load is already running.
                if (AppUtils.enabled && !appOpenManager.isLoadingAd) {
                    openads.AppOpenAdLoader.load(appOpenManager.context, AppUtils.firstString, openRequest, appOpenManager.loadCallback);
                }
            }
        } else {
            // On a failed fetch nothing is applied from the config, and the splash continues after
            // 1500 ms.
            new Handler().postDelayed(new activity.ActivityTask(splashActivity, 5), 1500);
        }
    }
    @Override
    public final void dispatch(deferred.ValueProvider provider) {
        deferred.DeferredValue.Handler first = (deferred.DeferredValue.Handler) this.target;
        deferred.DeferredValue.Handler second = (deferred.DeferredValue.Handler) this.helper;
        int code = components.OptionalValue.code;
        // The provider is dispatched to first and then to second, in that order.
        first.dispatch(provider);
        second.dispatch(provider);
    }
}
