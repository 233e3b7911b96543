package cast.session;

/**
 * Exposes the CastOptions through getProvider and has a start hook.
 */
public interface SessionProvider {

    CastOptions getProvider();

    void start();
}
