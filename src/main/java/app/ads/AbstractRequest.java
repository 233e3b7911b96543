/*
 * Abstract type that adds nothing to RequestBase, so subclasses share that base under this name.
 */
package app.ads;

public abstract class AbstractRequest extends RequestBase {}
