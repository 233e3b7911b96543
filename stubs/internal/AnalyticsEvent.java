// Stand-in for the cast framework's sender-analytics event (a protobuf message there).
package internal;

public final class AnalyticsEvent {
    public final String applicationId;
    public final long analyticsSessionId;
    public final int eventSequenceNumber;
    public final String receiverSessionId;
    public final boolean flag;
    public final EventDetails details;

    AnalyticsEvent(Builder builder) {
        this.applicationId = builder.applicationId;
        this.analyticsSessionId = builder.analyticsSessionId;
        this.eventSequenceNumber = builder.eventSequenceNumber;
        this.receiverSessionId = builder.receiverSessionId;
        this.flag = builder.flag;
        this.details = builder.details;
    }

    @Override
    public String toString() {
        return "session " + analyticsSessionId + " #" + eventSequenceNumber + " app " + applicationId + " receiver "
                + receiverSessionId + " flag " + flag + " code " + (details == null ? 0 : details.code);
    }

    public static final class Builder {
        String applicationId;
        long analyticsSessionId;
        int eventSequenceNumber;
        String receiverSessionId;
        boolean flag;
        EventDetails details;

        public EventDetails getDetails() {
            return details;
        }

        public Builder setDetails(EventDetails.Builder details) {
            this.details = details.build();
            return this;
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }
    }
}
