// Stand-in for the cast SDK's internal request-tracker callback.
package castinternal;

public interface RequestCallback {
    void onRequestReplaced(long requestId);

    void onRequestCompleted(long requestId, int statusCode, Object data);
}
