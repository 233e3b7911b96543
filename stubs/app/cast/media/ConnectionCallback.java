// Stand-in for the cast SDK's internal connection callbacks of a cast client.
package app.cast.media;

public interface ConnectionCallback {
    void onConnected();

    void onConnectionFailed(int statusCode);

    void onDisconnected(int statusCode);

    /** The connection was suspended for the given cause. */
    void onStateChanged(int cause);
}
