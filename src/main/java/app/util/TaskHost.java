package app.util;

/**
 * Hosts tasks; its runner processes their work.
 */
public final class TaskHost {
    public final Runner runner;

    public TaskHost(Runner runner) {
        this.runner = runner;
    }

    public Runner getRunner() {
        return runner;
    }

    public interface Runner {

        void process();
    }
}
