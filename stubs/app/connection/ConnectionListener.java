package app.connection;

/**
 * Stand-in for the WhisperLink platform host (not served): how the platform tells a client of its connection.
 */
public interface ConnectionListener {
    void onConnected();

    void onDisconnected();

    void onConnectionSuspended();

    void onFailure();
}
