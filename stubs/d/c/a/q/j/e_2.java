package d.c.a.q.j;

import android.widget.ImageView;

/**
 * Stand-in for the image loader's image view target: the view that gets the image.
 */
public abstract class e_2 {

    public final ImageView a;

    protected e_2(ImageView view) {
        a = view;
    }
}
