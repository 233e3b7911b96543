package app.ads;

/**
 * The device volume last published, and the registry of the sessions it is published to.
 */
public final class VolumeState {
    public float level;
    public ObserverRegistry registry;
}
