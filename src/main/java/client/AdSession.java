package client;

/**
 * An ad session, named by its id.
 */
public final class AdSession {
    public final String id;

    public AdSession(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "AdSession(" + id + ")";
    }
}
