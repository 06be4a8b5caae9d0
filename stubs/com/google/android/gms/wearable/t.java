// Stand-in for the Wearable API's PutDataMapRequest (obfuscated name `t`).
package com.google.android.gms.wearable;

public final class t {
    public final DataMap a = new DataMap();
    private final String path;

    private t(String path) {
        this.path = path;
    }

    public static t a(String path) {
        return new t(path);
    }

    /** A request that starts from the values of an existing item. */
    public static t a(j item) {
        t request = new t(item.path);
        request.a.values.putAll(item.a.values);
        return request;
    }

    /** The request to put: a copy of the values under this path. */
    public final g a() {
        DataMap copy = new DataMap();
        copy.values.putAll(a.values);
        return new g(path, copy);
    }
}
