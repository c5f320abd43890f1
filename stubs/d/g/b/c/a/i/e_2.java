package d.g.b.c.a.i;

/**
 * Stand-in for Play Core's task: work whose outcome comes later.
 */
public abstract class e_2<T> {

    /** Whether the task completed with a result. */
    public abstract boolean c();

    /** The result of a task that succeeded. */
    public abstract T b();
}
