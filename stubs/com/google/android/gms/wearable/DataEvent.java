// Stand-in for the Wearable API's DataEvent: a changed item.
package com.google.android.gms.wearable;

/**
 * No getType(): every event here is a change, never a deletion.
 */
public final class DataEvent {
    private final DataItem item;

    DataEvent(DataItem item) {
        this.item = item;
    }

    public final DataItem getDataItem() {
        return item;
    }
}
