// Stand-in for the Wearable API's DataItem (obfuscated name `g`): a path and its values.
package com.google.android.gms.wearable;

import android.net.Uri;

public final class g {
    final String path;
    final DataMap map;
    Uri uri;

    g(String path, DataMap map) {
        this.path = path;
        this.map = map;
    }

    public final Uri b() {
        return uri;
    }
}
