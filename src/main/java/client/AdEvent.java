package client;

/**
 * One named event of an ad.
 */
public final class AdEvent {
    public final String name;

    public AdEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AdEvent(" + name + ")";
    }
}
