package d.c.a.r;

import d.c.a.m.m;

/**
 * Stand-in for the image loader's key made of a string, here the app's version.
 */
public class d_2 implements m {

    private final String key;

    public d_2(String key) {
        this.key = key;
    }
}
