// Stand-in for the Wearable API's DataEventBuffer.
package com.google.android.gms.wearable;

import java.util.List;

/**
 * Holds a plain list and has no release(), unlike Play services.
 */
public final class DataEventBuffer {
    private final List<DataEvent> events;

    DataEventBuffer(List<DataEvent> events) {
        this.events = events;
    }

    public final int getCount() {
        return events.size();
    }

    public final DataEvent get(int index) {
        return events.get(index);
    }
}
