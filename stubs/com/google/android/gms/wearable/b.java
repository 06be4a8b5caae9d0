// Stand-in for the Wearable API's DataItemResult (obfuscated name `b`).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

public final class b implements com.google.android.gms.common.api.q {
    private final g item;

    b(g item) {
        this.item = item;
    }

    @Override
    public final Status a() {
        return Status.SUCCESS;
    }

    /** The item, or null when there is none under the path. */
    public final g b() {
        return item;
    }
}
