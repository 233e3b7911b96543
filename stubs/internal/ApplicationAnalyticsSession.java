// Stand-in for the cast framework's sender-analytics session record.
package internal;

import castutil.Logger;

public final class ApplicationAnalyticsSession {
    public static final Logger LOG = new Logger("ApplicationAnalyticsSession");
    public static long sessionIdCounter;

    public String applicationId;
    public String receiverMetricsId;
    public long analyticsSessionId;
    public int eventSequenceNumber;
    public String receiverSessionId;
}
