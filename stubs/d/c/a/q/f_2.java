package d.c.a.q;

/**
 * Stand-in for the image loader's request options that are made on their own and then applied.
 */
public class f_2 extends a {
}
