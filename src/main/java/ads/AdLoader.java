package ads;

/**
 * Loads the ad of a view; listener is the remote ad manager's side, null until it is bound.
 */
public final class AdLoader {
    public AdListener listener;
}
