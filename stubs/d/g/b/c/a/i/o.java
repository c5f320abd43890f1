package d.g.b.c.a.i;

/**
 * Stand-in for Play Core's task completion source: it holds the task that it completes.
 */
public class o<T> {

    public final s<T> a = new s<>();
}
