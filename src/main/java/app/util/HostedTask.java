package app.util;

/**
 * A task that runs on its host.
 */
public abstract class HostedTask {
    public final Object host;

    public HostedTask(Object host) {
        this.host = host;
    }

    public abstract void execute();
}
