package d.c.a.m.w.c;

/**
 * Stand-in for the image loader's downsample strategies: a fits the whole image, b fits it inside
 * without enlarging, c fills the view.
 */
public class l {

    public static final l a = new l();
    public static final l b = new l();
    public static final l c = new l();

    private l() {
    }
}
