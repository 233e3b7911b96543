package ads;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a request to forward; its payload goes to the service.
 */
public final class Request {
    public final Object payload;

    public Request(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
