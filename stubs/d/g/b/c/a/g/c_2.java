package d.g.b.c.a.g;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import d.g.b.c.a.i.o;

/**
 * Stand-in for Play Core's review flow receiver: any result from the review dialog completes the
 * flow's task.
 */
public class c_2 extends ResultReceiver {

    private final o<?> source;

    public c_2(Handler handler, o<?> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.e(null);
    }
}
