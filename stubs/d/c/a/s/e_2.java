package d.c.a.s;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the image loader's executors: a holds the one that runs on the main thread.
 */
public class e_2 {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
