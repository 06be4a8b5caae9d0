// Stand-in for the Wearable API's PutDataRequest: the path and values to put.
package com.google.android.gms.wearable;

public final class PutDataRequest {
    final String path;
    final DataMap map;

    PutDataRequest(String path, DataMap map) {
        this.path = path;
        this.map = map;
    }
}
