// Stand-in for the cast framework's sender analytics (it uploads through Google's logging
// transport, which can't be had here): it keeps the analytics session in the app's preferences
// and logs each event it would send.
package internal;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.cast.framework.CastSession;

import java.util.UUID;

import castutil.Logger;

public final class AnalyticsTracker {
    public static final Logger LOG = new Logger("AnalyticsTracker");

    public final SharedPreferences preferences;
    public final Handler handler;
    public final EventFactory eventFactory = new EventFactory();
    public final Reporter reporter = new Reporter();
    /** Drops the session when nothing happened for a while after it was saved. */
    public final Runnable idleTask = () -> sessionData = null;
    public ApplicationAnalyticsSession sessionData;

    public AnalyticsTracker(SharedPreferences preferences, Handler handler) {
        this.preferences = preferences;
        this.handler = handler;
    }

    public static String createApplicationId() {
        return UUID.randomUUID().toString();
    }

    public void createSessionData(CastSession session) {
        ApplicationAnalyticsSession data = new ApplicationAnalyticsSession();
        data.analyticsSessionId = ++ApplicationAnalyticsSession.sessionIdCounter;
        data.applicationId = createApplicationId();
        data.receiverMetricsId = session.getCategory();
        sessionData = data;
    }

    public void updateSessionData(CastSession session) {
        if (sessionData == null) {
            createSessionData(session);
        }
    }

    public boolean isSessionValid(String receiverSessionId) {
        return sessionData != null && receiverSessionId != null && receiverSessionId.equals(sessionData.receiverSessionId);
    }

    public static void persist(AnalyticsTracker tracker) {
        ApplicationAnalyticsSession data = tracker.sessionData;
        if (data == null || tracker.preferences == null) {
            return;
        }
        tracker.preferences.edit().putString("application_id", data.applicationId)
                .putString("receiver_metrics_id", data.receiverMetricsId)
                .putLong("analytics_session_id", data.analyticsSessionId)
                .putInt("event_sequence_number", data.eventSequenceNumber)
                .putString("receiver_session_id", data.receiverSessionId).apply();
    }

    /** Reports the end of the session with its status code and forgets it. */
    public static void reportSessionEnd(AnalyticsTracker tracker, CastSession session, int statusCode) {
        tracker.updateSessionData(session);
        AnalyticsEvent.Builder builder = tracker.eventFactory.createEventBuilder(tracker.sessionData);
        builder.setDetails(EventDetails.newBuilder(null).setCode(statusCode));
        tracker.reporter.report(builder.build(), 80);
        tracker.handler.removeCallbacks(tracker.idleTask);
        if (tracker.preferences != null) {
            tracker.preferences.edit().clear().apply();
        }
        tracker.sessionData = null;
    }

    public static final class Reporter {
        public int lastEventType;
        public AnalyticsEvent lastEvent;

        public void report(AnalyticsEvent event, int eventType) {
            lastEvent = event;
            lastEventType = eventType;
            Log.i("CastAnalytics", "event " + eventType + ": " + event);
        }
    }
}
