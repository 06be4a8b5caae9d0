// Stand-in for Play services' DetectedActivity: a type (0 = in vehicle) and its confidence.
package com.google.android.gms.location;

import java.io.Serializable;

public final class DetectedActivity implements Serializable {
    /**
     * Only IN_VEHICLE is defined, unlike Play services' full set.
     */
    public static final int IN_VEHICLE = 0;

    private final int type;
    private final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public final int getType() {
        return type;
    }

    public final int getConfidence() {
        return confidence;
    }
}
