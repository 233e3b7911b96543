package app.ads;

/**
 * Opaque part of an ad response: the session an ad response belongs to.
 */
public interface ResponseSession {
}
