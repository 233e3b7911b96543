package app.transport;

/**
 * What a transport factory tells about itself: the key that orders factories by preference.
 */
public interface TransportInfo {
    SortKey getSortKey();
}
