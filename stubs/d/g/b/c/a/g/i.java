package d.g.b.c.a.g;

import android.content.Context;

import d.g.b.c.a.e.f_2;

/**
 * Stand-in for Play Core's review service. Its connection to the Play Store is null, as no Play
 * Store is installed here to answer.
 */
public class i {

    public static final f_2 a = new f_2("ReviewService");
    public final String c;
    public final Connection b = null;

    public i(Context context) {
        c = context.getPackageName();
    }

    /** A connection to the Play Store, which runs review requests. */
    public interface Connection {
        void a(g_2 request);
    }
}
