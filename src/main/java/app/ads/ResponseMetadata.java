package app.ads;

/**
 * Opaque part of an ad response: the metadata of an ad response.
 */
public interface ResponseMetadata {
}
