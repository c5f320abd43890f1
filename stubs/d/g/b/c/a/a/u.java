package d.g.b.c.a.a;

/**
 * Stand-in for Play Core's update component: it holds the update module.
 */
public class u {

    public final g_2 f;

    public u(g_2 module) {
        f = module;
    }
}
