/*
 * A Result that only carries a Status. noSessionResult fills it with code 17, and EmptyResult uses
 * it for failed results.
 */
package cast.media;

import com.google.android.gms.common.api.Status;

public final class FailureResult implements RemoteMediaClient.Result {
    public final Status status;

    @Override
    public final Status getStatus() {
        return this.status;
    }

    public FailureResult(Status status) {
        this.status = status;
    }
}
