/*
 * A sink command that carries nothing beyond its kind code.
 */
package app.ads;

public final class SinkNotice extends SinkCommand {

    public SinkNotice(int kind) {
        super(kind);
    }
}
