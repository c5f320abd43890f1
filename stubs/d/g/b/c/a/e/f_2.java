package d.g.b.c.a.e;

import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for Play Core's logger: formats a message and writes it to Android's log.
 */
public class f_2 {

    private final String tag;

    public f_2(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
