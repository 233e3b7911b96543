/*
 * Abstract base type with no members of its own.
 */
package app.ads;

public abstract class RequestBase {
}
