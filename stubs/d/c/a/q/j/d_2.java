package d.c.a.q.j;

import android.widget.ImageView;

/**
 * Stand-in for the image loader's target that puts a drawable into an image view.
 */
public class d_2 extends e_2 {

    public d_2(ImageView view) {
        super(view);
    }
}
