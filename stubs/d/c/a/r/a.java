package d.c.a.r;

import android.content.res.Configuration;

import d.c.a.m.m;

/**
 * Stand-in for the image loader's resource signature: the night-mode bits, of the configuration
 * bits in b, joined to the app's version key.
 */
public class a implements m {

    public static final int b = Configuration.UI_MODE_NIGHT_MASK;
    private final int nightMode;
    private final m versionKey;

    public a(int nightMode, m versionKey) {
        this.nightMode = nightMode;
        this.versionKey = versionKey;
    }
}
