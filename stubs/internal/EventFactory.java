// Stand-in for the cast framework's sender-analytics event factory: each event of a session
// carries the session's ids and the next sequence number.
package internal;

import java.util.Map;

public final class EventFactory {
    /** Cast status codes mapped to the reported codes; none are mapped here. */
    public Map<Integer, Integer> codeMap;

    public AnalyticsEvent.Builder createEventBuilder(ApplicationAnalyticsSession session) {
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
        if (session != null) {
            builder.applicationId = session.applicationId;
            builder.analyticsSessionId = session.analyticsSessionId;
            builder.eventSequenceNumber = ++session.eventSequenceNumber;
            builder.receiverSessionId = session.receiverSessionId;
        }
        return builder;
    }

    public AnalyticsEvent createEvent(ApplicationAnalyticsSession session) {
        return createEventBuilder(session).build();
    }

    public static void setFlag(AnalyticsEvent.Builder builder, boolean flag) {
        builder.flag = flag;
    }
}
