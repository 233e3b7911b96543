// Stand-in for the cast SDK's internal request tracker: holds the one pending request of a kind
// and hands its reply, by request id, to its callback.
package mediachannel;

import castinternal.RequestCallback;

public final class RequestTracker {
    long requestId = -1L;
    RequestCallback callback;

    /** Tracks a new request; one still pending is told it was replaced. */
    public void track(long requestId, RequestCallback callback) {
        RequestCallback previous = this.callback;
        long previousId = this.requestId;
        this.requestId = requestId;
        this.callback = callback;
        if (previous != null) {
            previous.onRequestReplaced(previousId);
        }
    }

    boolean complete(long requestId, int statusCode, Object data) {
        RequestCallback pending = callback;
        if (pending == null || requestId != this.requestId) {
            return false;
        }
        this.callback = null;
        this.requestId = -1L;
        pending.onRequestCompleted(requestId, statusCode, data);
        return true;
    }

    void clear() {
        callback = null;
        requestId = -1L;
    }
}
