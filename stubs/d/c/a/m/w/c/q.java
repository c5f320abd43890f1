package d.c.a.m.w.c;

/**
 * Stand-in for the image loader's transformation that fits the whole image in the view.
 */
public class q {
}
