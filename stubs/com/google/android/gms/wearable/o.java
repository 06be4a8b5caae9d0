// Stand-in for the Wearable API's Node (obfuscated name `o`).
package com.google.android.gms.wearable;

public final class o {
    private final String id;

    o(String id) {
        this.id = id;
    }

    public final String a() {
        return id;
    }
}
