package ads;

/**
 * Stand-in for Firebase measurement's holder of the install-referrer tracker (measurement is not
 * served).
 */
public final class AnalyticsHolder {
    public final ReferrerTracker referrerTracker;

    public AnalyticsHolder(ReferrerTracker referrerTracker) {
        this.referrerTracker = referrerTracker;
    }
}
