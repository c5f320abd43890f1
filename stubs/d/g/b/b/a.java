package d.g.b.b;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import d.g.b.c.a.a.u;
import d.g.b.c.a.i.s;

/**
 * Stand-in for Play Core's shared helpers: the shared update component, a check that a module is
 * set, a component's enabled state, and a task that failed.
 */
public class a {

    public static u a_4;

    public static void r(Object module, Class<?> type) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static void q(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }

    public static <T> s<T> b(Exception exception) {
        s<T> task = new s<>();
        task.d(exception);
        return task;
    }
}
