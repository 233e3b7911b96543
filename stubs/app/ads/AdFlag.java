package app.ads;

/**
 * Stand-in for the ads SDK's server-driven flag (the ad server is not reached here): a flag keeps
 * its key and its default value, which is the value in force.
 */
public final class AdFlag {
    public final String key;
    public final Object defaultValue;

    private AdFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static AdFlag ofBoolean(String key, boolean defaultValue) {
        return new AdFlag(key, defaultValue);
    }

    public static AdFlag ofDouble(String key, double defaultValue) {
        return new AdFlag(key, defaultValue);
    }
}
