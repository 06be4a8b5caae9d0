// Stand-in for the Wearable API's PutDataMapRequest.
package com.google.android.gms.wearable;

public final class PutDataMapRequest {
    private final DataMap map = new DataMap();
    private final String path;

    private PutDataMapRequest(String path) {
        this.path = path;
    }

    public static PutDataMapRequest create(String path) {
        // The path is not checked; Play services rejects one that does not start with a slash.
        return new PutDataMapRequest(path);
    }

    /** A request that starts from the values of an existing item. */
    public static PutDataMapRequest createFromDataMapItem(DataMapItem item) {
        PutDataMapRequest request = new PutDataMapRequest(item.path);
        request.map.values.putAll(item.getDataMap().values);
        return request;
    }

    public final DataMap getDataMap() {
        return map;
    }

    /** The request to put: a copy of the values under this path. */
    public final PutDataRequest asPutDataRequest() {
        DataMap copy = new DataMap();
        copy.values.putAll(map.values);
        return new PutDataRequest(path, copy);
    }
}
