// Stand-in for the cast framework's holder of a cast session's cast client.
package internal;

import app.cast.media.CastConnection;

public final class ClientHolder {
    public final CastConnection apiClient;

    public ClientHolder(CastConnection apiClient) {
        this.apiClient = apiClient;
    }
}
