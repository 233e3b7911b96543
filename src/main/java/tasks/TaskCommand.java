/*
 * A sink command that carries one value of any type, printed after the base text by toString.
 */
package tasks;

import app.ads.SinkCommand;

public final class TaskCommand extends SinkCommand {
    public final Object value;

    public TaskCommand(int kind, Object value) {
        super(kind);
        this.value = value;
    }

    @Override
    public String toString() {
        return super.toString() + " " + value;
    }
}
