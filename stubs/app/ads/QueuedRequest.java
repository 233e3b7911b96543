// Stand-in for Volley's Request (the ads SDK's network queue; Volley is not served): a request
// with its cache key, debug markers and the listener told when its response arrives.
package app.ads;

import java.util.ArrayList;
import java.util.List;

public class QueuedRequest {
    public final Object lock = new Object();
    public final String cacheKey;
    public final List<String> markers = new ArrayList<>();
    public Object completionListener;

    public QueuedRequest(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void addMarker(String marker) {
        markers.add(marker);
    }
}
