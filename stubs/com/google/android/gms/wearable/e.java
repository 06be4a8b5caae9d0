// Stand-in for the Wearable API's DataEvent (obfuscated name `e`): a changed item.
package com.google.android.gms.wearable;

public final class e {
    private final g item;

    e(g item) {
        this.item = item;
    }

    public final g b() {
        return item;
    }
}
