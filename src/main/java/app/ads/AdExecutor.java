package app.ads;

import java.util.concurrent.Executor;

/**
 * Runs its work on its executor.
 */
public final class AdExecutor {
    public final Executor executor;
    public final Runnable work;

    public AdExecutor(Executor executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
