package d.c.a;

import android.content.Context;

/**
 * Stand-in for the image loader's request manager: the loader and the context its requests use.
 */
public class i {

    public final b_2 f;
    public final Context g;

    i(b_2 loader, Context context) {
        f = loader;
        g = context;
    }
}
