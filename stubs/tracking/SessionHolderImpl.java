// Stand-in for the cast framework's sender-analytics session listener: its events go to the
// analytics tracker.
package tracking;

import com.google.android.gms.cast.framework.CastSession;

import cast.session.SessionHolder;
import internal.AnalyticsTracker;

public final class SessionHolderImpl implements SessionHolder<CastSession> {
    public final AnalyticsTracker tracker;

    public SessionHolderImpl(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }
}
