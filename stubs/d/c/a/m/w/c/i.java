package d.c.a.m.w.c;

/**
 * Stand-in for the image loader's transformation that crops the image to fill the view.
 */
public class i {
}
