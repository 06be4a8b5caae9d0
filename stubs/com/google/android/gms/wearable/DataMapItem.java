// Stand-in for the Wearable API's DataMapItem.
package com.google.android.gms.wearable;

public final class DataMapItem {
    private final DataMap map;
    final String path;

    private DataMapItem(String path, DataMap map) {
        this.path = path;
        this.map = map;
    }

    /**
     * Shares the item's map; Play services decodes a copy.
     */
    public static DataMapItem fromDataItem(DataItem item) {
        return new DataMapItem(item.path, item.map);
    }

    public final DataMap getDataMap() {
        return map;
    }
}
