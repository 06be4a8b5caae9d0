// Stand-in for the Wearable API's GetLocalNodeResult (obfuscated name `r`).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

public final class r implements com.google.android.gms.common.api.q {
    private final o node;

    r(o node) {
        this.node = node;
    }

    @Override
    public final Status a() {
        return Status.SUCCESS;
    }

    public final o b() {
        return node;
    }
}
