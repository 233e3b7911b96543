/*
 * Runs a task whose execute hands the work to its host's runner by calling process.
 */
package app.util;

public class DelegatingTask extends HostedTask {

    public DelegatingTask(TaskHost host) {
        super(host);
    }

    @Override
    public final void execute() {
        ((TaskHost) this.host).getRunner().process();
    }
}
