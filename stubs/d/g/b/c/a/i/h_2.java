package d.g.b.c.a.i;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play Core's queued completion listener: a listener and the executor it runs on.
 */
public class h_2<T> {

    private final Executor executor;
    private final a listener;

    public h_2(Executor executor, a listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(e_2<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
