package d.g.b.c.a.g;

import d.g.b.c.a.i.o;

/**
 * Stand-in for Play Core's review request: the service that asks, and the sources that take the
 * review info. Only a Play Store connection runs one, and none is here.
 */
public class g_2 {

    public final i service;
    public final o<?> source;
    public final o<?> resultSource;

    public g_2(i service, o<?> source, o<?> resultSource) {
        this.service = service;
        this.source = source;
        this.resultSource = resultSource;
    }
}
