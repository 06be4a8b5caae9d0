// Stand-in for Play services' DetectedActivity: a type (0 = in vehicle) and its confidence.
package com.google.android.gms.location;

import java.io.Serializable;

public final class DetectedActivity implements Serializable {
    private final int type;
    public final int d;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        d = confidence;
    }

    public final int a() {
        return type;
    }
}
