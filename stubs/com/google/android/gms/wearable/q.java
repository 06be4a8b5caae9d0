// Stand-in for the Wearable API's GetConnectedNodesResult (obfuscated name `q`).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class q implements com.google.android.gms.common.api.q {
    private final List<o> nodes;

    q(List<o> nodes) {
        this.nodes = nodes;
    }

    @Override
    public final Status a() {
        return Status.SUCCESS;
    }

    public final List<o> b() {
        return nodes;
    }
}
