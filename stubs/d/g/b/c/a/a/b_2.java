package d.g.b.c.a.a;

import android.app.Activity;
import android.content.IntentSender;

import d.g.b.c.a.e.f_2;
import d.g.b.c.a.i.e_2;
import d.g.b.c.a.i.s;

/**
 * Stand-in for the Play Store's update manager. No Play Store is installed here, so it offers no
 * update: its info task fails, unless a test's own call sets the update on offer in info. It
 * downloads nothing, so it never calls the state listeners it is given, and can't start an
 * update flow or complete an update.
 */
public class b_2 {

    private static final f_2 logger = new f_2("AppUpdateManager");
    private static final String NO_PLAY_STORE =
            "Play Store app is either not installed or not the official version";

    /** The update that the Play Store offers: none unless a test sets one. */
    public a info;
    private final String packageName;

    b_2(String packageName) {
        this.packageName = packageName;
    }

    public e_2<a> b() {
        logger.b(4, "requestUpdateInfo(%s)", new Object[]{packageName});
        if (info == null) {
            logger.b(6, NO_PLAY_STORE, new Object[0]);
            return d.g.b.b.a.b(new IllegalStateException(NO_PLAY_STORE));
        }
        s<a> task = new s<>();
        task.e(info);
        return task;
    }

    public void c(a updateInfo, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException(NO_PLAY_STORE);
    }

    public void e(d.g.b.c.a.d.b_2 listener) {
    }

    public void d(d.g.b.c.a.d.b_2 listener) {
    }

    public void a() {
        logger.b(4, "completeUpdate(%s)", new Object[]{packageName});
        logger.b(6, NO_PLAY_STORE, new Object[0]);
    }
}
