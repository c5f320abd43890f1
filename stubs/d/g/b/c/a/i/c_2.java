package d.g.b.c.a.i;

/**
 * Stand-in for Play Core's success listener: it gets the result of a task that succeeded.
 */
public interface c_2<T> {
    void a(T result);
}
