package d.g.b.c.a.g;

/**
 * Stand-in for Play Core's review exception: the review can't be had from the Play Store.
 */
public class f_2 extends Exception {

    public f_2() {
        super("Play Store app is either not installed or not the official version");
    }
}
