package app.splash;

import android.content.Intent;

import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.capability.ScreenMirroringControl;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import app.listeners.SplashReadyCallback;

/**
 * Serves four callback roles; each method casts target to the type its role needs, so construct it
 * with the matching object.
 */
public final class SplashCallback implements functions.Transformer, ScreenMirroringControl.ScreenMirroringErrorListener, tasks.CompletionListener, consent.ConsentReadyListener {
    public final Object target;
    @Override
    public final Object transform(Object object) {
        DatabaseWrapper wrapper = (DatabaseWrapper) this.target;
        wrapper.refresh();
        return null;
    }
    public SplashCallback(Object obj) {
        this.target = obj;
    }
    @Override
    public final void loadConsentForm() {
        SplashActivity splashActivity = (SplashActivity) this.target;
        boolean isSplashAdLoaded = SplashActivity.isSplashAdLoaded;
        SplashReadyCallback showSplashOpenAd = new SplashReadyCallback(splashActivity);
        // Continue right away when ads may already be requested, otherwise go through the consent form first
        if (zza.a(splashActivity).b().a()) {
            showSplashOpenAd.proceed();
            return;
        }
        // Both consent callbacks receive showSplashOpenAd, so the splash continues from either
        // path.
        zzbn consentInfo = zza.a(splashActivity).c();
        zzcr.a();
        consentInfo.b(new zzbl(splashActivity, showSplashOpenAd), new zzbm(showSplashOpenAd));
    }
    @Override
    public final void onComplete(tasks.TaskHandle task) {
        // For this role, target must be the Intent whose wake lock is released when the task
        // completes.
        Intent intent = (Intent) this.target;
        messaging.WakeLockHelper.releaseWakeLock(intent);
    }
    @Override
    public final void onError(ScreenMirroringControl.ScreenMirroringError screenMirroringError) {
        // Forwards the error to the listener held in target.
        WebOSTVService.a((ScreenMirroringControl.ScreenMirroringErrorListener) this.target, screenMirroringError);
    }
}
