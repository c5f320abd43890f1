package d.c.a.q.j;

import android.widget.ImageView;

/**
 * Stand-in for the image loader's target that puts a bitmap into an image view.
 */
public class b_2 extends e_2 {

    public b_2(ImageView view) {
        super(view);
    }
}
