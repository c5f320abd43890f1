package d.c.a.m.w.c;

/**
 * Stand-in for the image loader's transformation that fits the image inside the view without enlarging it.
 */
public class j {
}
