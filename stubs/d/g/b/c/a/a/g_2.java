package d.g.b.c.a.a;

import android.content.Context;

/**
 * Stand-in for Play Core's update module: it gives the app's update manager.
 */
public class g_2 {

    private final String packageName;

    public g_2(Context context) {
        packageName = context.getPackageName();
    }

    public b_2 a() {
        return new b_2(packageName);
    }
}
