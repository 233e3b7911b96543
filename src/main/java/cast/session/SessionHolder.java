package cast.session;

/**
 * Carries no methods. It serves only as the type of the listener callback.
 */
public interface SessionHolder<T extends Session> {
}
