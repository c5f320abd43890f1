package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * Stand-in for Play Core's review info: the intent that confirms the review flow.
 */
public class ReviewInfo {

    private final PendingIntent confirmationIntent;

    public ReviewInfo(PendingIntent confirmationIntent) {
        this.confirmationIntent = confirmationIntent;
    }

    public PendingIntent a() {
        return confirmationIntent;
    }
}
