package app.ads;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for an internal piece of the Google Mobile Ads SDK (not served): a queue of tasks: current the running one, state 1 when it may run more; drain() takes the next task as current.
 */
public class TaskQueue {
    public Object current;
    public final Deque<ChangeTask> tasks = new ArrayDeque<>();
    public int state;

    public void drain() {
        if (current == null && !tasks.isEmpty()) {
            current = tasks.pollFirst();
        }
    }
}
