package d.g.b.c.a.a;

import android.app.PendingIntent;

/**
 * Stand-in for Play Core's update info: the install status and the update's availability.
 */
public class a {

    private final int installStatus;
    private final int availability;

    public a(int installStatus, int availability) {
        this.installStatus = installStatus;
        this.availability = availability;
    }

    public int l() {
        return installStatus;
    }

    public int o() {
        return availability;
    }

    /** The intent that starts the update flow: none, as no Play Store runs it here. */
    public PendingIntent j(c_2 options) {
        return null;
    }
}
