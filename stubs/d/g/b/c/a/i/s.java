package d.g.b.c.a.i;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play Core's task. Its listeners wait in b until it completes, then each runs
 * once, on its executor; a listener added to a complete task runs when f() is called, as
 * completing the task calls it too.
 */
public class s<T> extends e_2<T> {

    public final Listeners<T> b = new Listeners<>();
    private boolean complete;
    private T result;
    private Exception exception;

    @Override
    public boolean c() {
        return complete && exception == null;
    }

    @Override
    public T b() {
        return result;
    }

    /** Adds a listener that gets the result, if the task succeeds. */
    public void a(Executor executor, c_2<T> listener) {
        b.a(new h_2<>(executor, task -> {
            if (c()) {
                listener.a(result);
            }
        }));
        f();
    }

    /** Completes the task with its result. */
    public void e(T value) {
        result = value;
        complete = true;
        f();
    }

    /** Completes the task with the exception that failed it. */
    public void d(Exception failure) {
        exception = failure;
        complete = true;
        f();
    }

    /** Runs the waiting listeners once the task is complete. */
    public void f() {
        if (complete) {
            h_2<T> listener;
            while ((listener = b.waiting.poll()) != null) {
                listener.a(this);
            }
        }
    }

    /** The completion listeners that wait for the task. */
    public static class Listeners<T> {

        private final ArrayDeque<h_2<T>> waiting = new ArrayDeque<>();

        public void a(h_2<T> listener) {
            waiting.add(listener);
        }
    }
}
