package d.c.a.m;

/**
 * Stand-in for the image loader's key, which tells loaded images apart.
 */
public interface m {
}
