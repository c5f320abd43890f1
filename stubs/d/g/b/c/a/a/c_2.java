package d.g.b.c.a.a;

/**
 * Stand-in for Play Core's update options: the type of update flow.
 */
public class c_2 {

    private final int type;

    private c_2(int type) {
        this.type = type;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
