package d.g.b.c.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play Core's executors: a holds the one that runs on the main thread.
 */
public class f_2 {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
