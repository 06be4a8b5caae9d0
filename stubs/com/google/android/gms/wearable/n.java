// Stand-in for the Wearable API's MessageEvent (obfuscated name `n`).
package com.google.android.gms.wearable;

public final class n {
    private final String path;
    private final String sourceNodeId;

    n(String path, String sourceNodeId) {
        this.path = path;
        this.sourceNodeId = sourceNodeId;
    }

    public final String a() {
        return path;
    }

    public final String b() {
        return sourceNodeId;
    }
}
