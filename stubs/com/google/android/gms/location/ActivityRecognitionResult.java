// Stand-in for Play services' ActivityRecognitionResult: the detected activities, most probable
// first, carried in an Intent extra.
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ActivityRecognitionResult implements Serializable {
    static final String EXTRA = "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT";

    public final List<DetectedActivity> b;

    public ActivityRecognitionResult(List<DetectedActivity> activities) {
        b = new ArrayList<>(activities);
    }

    /** Puts this result into the intent, as the updates' PendingIntent receives it. */
    public final Intent putInto(Intent intent) {
        return intent.putExtra(EXTRA, this);
    }

    public static boolean a(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA);
    }

    public static ActivityRecognitionResult b(Intent intent) {
        return (ActivityRecognitionResult) intent.getSerializableExtra(EXTRA);
    }
}
