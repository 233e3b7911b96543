package net;

import java.net.URI;

/**
 * The parts of a URL: host and path are null when the URL has none, and key, the host, names
 * the URL in a store.
 */
public final class UrlInfo {
    public final String url;
    public final String host;
    public final String path;
    public final String key;

    public UrlInfo(String url) {
        URI uri = URI.create(url);
        this.url = url;
        this.host = uri.getHost();
        this.path = uri.getPath();
        this.key = host;
    }

    @Override
    public String toString() {
        return url;
    }
}
