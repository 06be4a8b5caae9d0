// Stand-in for Play services' ActivityRecognitionResult: the detected activities, most probable
// first, carried in an Intent extra.
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Travels as a Serializable extra in this stub; the Play services class is Parcelable.
 */
public final class ActivityRecognitionResult implements Serializable {
    static final String EXTRA = "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT";

    private final List<DetectedActivity> activities;

    public ActivityRecognitionResult(List<DetectedActivity> activities) {
        this.activities = new ArrayList<>(activities);
    }

    /** The detected activities, most probable first. */
    public final List<DetectedActivity> getProbableActivities() {
        return activities;
    }

    /** Puts this result into the intent, as the updates' PendingIntent receives it. */
    public final Intent putInto(Intent intent) {
        return intent.putExtra(EXTRA, this);
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA);
    }

    public static ActivityRecognitionResult extractResult(Intent intent) {
        return (ActivityRecognitionResult) intent.getSerializableExtra(EXTRA);
    }
}
