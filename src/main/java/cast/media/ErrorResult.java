/*
 * A Result that only carries a Status. Both queue and PendingRequest.execute build one with code
 * 2100 when running a request fails.
 */
package cast.media;

import com.google.android.gms.common.api.Status;

public final class ErrorResult implements RemoteMediaClient.Result {
    public final Status status;

    @Override
    public final Status getStatus() {
        return this.status;
    }

    public ErrorResult(Status status) {
        this.status = status;
    }
}
