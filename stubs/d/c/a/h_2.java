package d.c.a;

import android.content.Context;

import java.util.concurrent.Executor;

import d.c.a.q.a;
import d.c.a.q.f_2;
import d.c.a.q.j.e_2;

/**
 * Stand-in for the image loader's request builder. Its model is a drawable resource id, which it
 * loads into the target's image view on the executor it is given; the view's own scale type
 * draws it as the options chosen for that scale type would. There is no cache.
 */
public class h_2<T> extends a {

    public final Context E;
    public final Class<T> G;
    private Integer model;

    public h_2(b_2 loader, i requestManager, Class<T> transcodeClass, Context context) {
        E = context;
        G = transcodeClass;
    }

    public h_2<T> v(Integer resourceId) {
        model = resourceId;
        return this;
    }

    public h_2<T> a(f_2 options) {
        e |= options.e;
        signature = options.signature;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public h_2<T> clone() {
        return (h_2<T>) super.clone();
    }

    public void u(e_2 target, Object listener, a options, Executor executor) {
        executor.execute(() -> target.a.setImageDrawable(E.getDrawable(model)));
    }
}
