// Stand-in for the Wearable API's DataMapItem (obfuscated name `j`).
package com.google.android.gms.wearable;

public final class j {
    public final DataMap a;
    final String path;

    private j(String path, DataMap map) {
        this.path = path;
        a = map;
    }

    public static j a(g item) {
        return new j(item.path, item.map);
    }
}
