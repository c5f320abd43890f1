package d.c.a.r;

import d.c.a.m.m;

/**
 * Stand-in for the image loader's resource signature: the night-mode bits joined to the app's
 * version key.
 */
public class a implements m {

    private final int nightMode;
    private final m versionKey;

    public a(int nightMode, m versionKey) {
        this.nightMode = nightMode;
        this.versionKey = versionKey;
    }
}
