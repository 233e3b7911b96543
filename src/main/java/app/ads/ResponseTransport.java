package app.ads;

/**
 * Opaque part of an ad response: how an ad response was delivered.
 */
public interface ResponseTransport {
}
