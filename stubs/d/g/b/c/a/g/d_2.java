package d.g.b.c.a.g;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play Core's review manager: its review service, and the main-thread handler on
 * which the review flow's result receiver reports.
 */
public class d_2 implements a {

    public final i a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public d_2(i service) {
        a = service;
    }
}
