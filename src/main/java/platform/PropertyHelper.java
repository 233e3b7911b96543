package platform;

/**
 * Reading system properties; INIT is read to load this class first.
 */
public final class PropertyHelper {
    public static final int INIT = 0;
}
