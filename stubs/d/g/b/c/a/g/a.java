package d.g.b.c.a.g;

/**
 * Stand-in for Play Core's review manager type.
 */
public interface a {
}
