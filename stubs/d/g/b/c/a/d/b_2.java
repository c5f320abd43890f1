package d.g.b.c.a.d;

import com.google.android.play.core.install.InstallState;

/**
 * Stand-in for Play Core's install state listener.
 */
public interface b_2 {
    void onStateUpdate(InstallState state);
}
