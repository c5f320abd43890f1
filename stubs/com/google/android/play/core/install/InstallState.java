package com.google.android.play.core.install;

/**
 * Stand-in for Play Core's install state: the status of an update's install.
 */
public class InstallState {

    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int c() {
        return status;
    }
}
