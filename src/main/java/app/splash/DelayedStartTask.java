/*
 * Serves two unrelated roles through one object, and the caller picks the role by what it passes
 * as owner. As a transformer over a cursor it records each row as a dropped event. As a
 * consent-update failure listener it moves the splash flow on without consent.
 */
package app.splash;

import android.database.Cursor;
import android.os.Handler;

import com.pelbetro.castscreenmirroring.activities.SplashActivity;

import app.startup.SplashDelayedRunnable;
import app.util.AppUtils;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * owner is cast per role: a LocalEventStore for transform and a SplashActivity for
 * onConsentInfoUpdateFailure.
 */
public final class DelayedStartTask implements functions.Transformer, eventstore.LocalEventStore.QueryFunction, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int type;
    public final Object owner;
    public DelayedStartTask(Object obj, int typeB) {
        this.type = typeB;
        this.owner = obj;
    }

    @Override
    public final Object transform(Object obj) {
        eventstore.LocalEventStore eventStore = (eventstore.LocalEventStore) this.owner;
        Cursor cursor = (Cursor) obj;
        transport.EncodingFormat encoding = eventstore.LocalEventStore.DEFAULT_ENCODING;
        // Each row is an expired event: record it as dropped
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            metrics.DroppedEvent.Reason reason = metrics.DroppedEvent.Reason.MESSAGE_TOO_OLD;
            eventStore.recordDroppedEvent(i, reason, string);
        }
        // Returns null, so a caller of this transformer gets no result value.
        return null;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity splashActivity = (SplashActivity) this.owner;
        splashActivity.initMobileAds();
        // Premium status is reloaded from preferences before the branch, so a purchase saved
        // earlier is taken into account here.
        splashActivity.isPremium = splashActivity.prefs.getBoolean("isPremiumPurchased", false);
        // With ads disabled or a premium user there is nothing to configure, so the splash waits
        // 1000 ms and runs SplashDelayedRunnable with code 3; otherwise remote config is fetched
        // first.
        if (!AppUtils.enabled || splashActivity.isPremium) {
            new Handler().postDelayed(new SplashDelayedRunnable(splashActivity, 3), 1000);
        } else {
            splashActivity.fetchRemoteConfig();
        }
    }
}
