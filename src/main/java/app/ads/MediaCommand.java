/*
 * A SinkCommand that keeps no state beyond the kind it passes up.
 */
package app.ads;

public final class MediaCommand extends SinkCommand {

    public MediaCommand(int kind) {
        super(kind);
    }
}
