package d.g.b.c.a.i;

/**
 * Stand-in for Play Core's completion listener: it gets the task once it completes.
 */
public interface a {
    void a(e_2<?> task);
}
