package d.c.a.q;

import d.c.a.m.m;
import d.c.a.m.w.c.l;

/**
 * Stand-in for the image loader's request options: the flags that are set, in e, and the
 * signature key that the request carries.
 */
public class a implements Cloneable {

    /** The flag of a signature key. */
    public static final int SIGNATURE = 1024;
    /** The flag of a transformation. */
    public static final int TRANSFORMATION = 2048;

    public int e;
    /** Whether a transformation may be picked from the view's scale type. */
    public boolean r = true;
    /** Whether the transformation is optional. */
    public boolean C;
    public m signature;

    public static boolean e(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public a k(m key) {
        signature = key;
        e |= SIGNATURE;
        return this;
    }

    public a f(l strategy, Object transformation) {
        e |= TRANSFORMATION;
        return this;
    }

    @Override
    public a clone() {
        try {
            return (a) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
