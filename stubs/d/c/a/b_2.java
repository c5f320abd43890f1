package d.c.a;

import android.content.Context;

/**
 * Stand-in for the image loader's entry point: it gives the request manager for a context.
 */
public class b_2 {

    public static i d(Context context) {
        return new i(new b_2(), context);
    }
}
