// Stand-in for the Wearable API's DataItem: a path and its values.
package com.google.android.gms.wearable;

import android.net.Uri;

/**
 * A class with only getUri(), unlike the Play services interface.
 */
public final class DataItem {
    final String path;
    final DataMap map;
    Uri uri;

    DataItem(String path, DataMap map) {
        this.path = path;
        this.map = map;
    }

    public final Uri getUri() {
        return uri;
    }
}
