package signals;

/**
 * Names one timing signal that the ads SDK reports.
 */
public final class CsiKey {
    public final String name;

    public CsiKey(String name) {
        this.name = name;
    }
}
