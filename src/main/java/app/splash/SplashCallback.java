/*
 * Single-field callback whose target is cast by each interface method. It is a DatabaseWrapper
 * refreshed by transform, or the SplashActivity on a consent-update success. It may also be an
 * Intent whose wake lock is released when a task completes, or a mirroring error listener passed
 * along with the error to a WebOSTVService helper.
 */
package app.splash;

import android.content.Intent;

import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.capability.ScreenMirroringControl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import app.listeners.SplashReadyCallback;

public final class SplashCallback implements functions.Transformer, ScreenMirroringControl.ScreenMirroringErrorListener, OnCompleteListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object target;
    @Override
    public final Object transform(Object object) {
        // The input object is ignored; the method refreshes the stored wrapper and returns null.
        DatabaseWrapper wrapper = (DatabaseWrapper) this.target;
        wrapper.refresh();
        return null;
    }
    public SplashCallback(Object obj) {
        this.target = obj;
    }
    @Override
    public final void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = (SplashActivity) this.target;
        SplashReadyCallback showSplashOpenAd = new SplashReadyCallback(splashActivity);
        // Continue right away when ads may already be requested, otherwise go through the consent form first
        if (UserMessagingPlatform.getConsentInformation(splashActivity).canRequestAds()) {
            // A null form error makes the ready callback follow the same path it takes after a
            // consent form is dismissed, so both branches end there.
            showSplashOpenAd.onConsentFormDismissed(null);
            return;
        }
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, showSplashOpenAd);
    }
    @Override
    public final void onComplete(Task task) {
        Intent intent = (Intent) this.target;
        // Runs for both successful and failed tasks, so the wake lock tied to this intent is
        // released in either case.
        messaging.WakeLockHelper.releaseWakeLock(intent);
    }
    @Override
    public final void onError(ScreenMirroringControl.ScreenMirroringError screenMirroringError) {
        // Hands the stored listener and the error to the static WebOSTVService.a.
        WebOSTVService.a((ScreenMirroringControl.ScreenMirroringErrorListener) this.target, screenMirroringError);
    }
}
