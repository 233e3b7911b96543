/*
 * An immutable wrapper that exposes a given Status as a RemoteMediaSession.Result.
 */
package app.cast.media;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements RemoteMediaSession.Result {
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
