package lifecycle;

/**
 * Lifecycle callbacks of an ad session.
 */
public interface LifecycleListener {

    void pause();

    void resume();

    void stop();

    void onDestroy();
}
