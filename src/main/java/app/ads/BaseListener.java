/*
 * Marker interface with no methods; any class may implement it.
 */
package app.ads;

public interface BaseListener {
}
