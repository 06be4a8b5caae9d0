// Stand-in for the Wearable API's DataEventBuffer (obfuscated name `f`).
package com.google.android.gms.wearable;

import java.util.List;

public final class f {
    private final List<e> events;

    f(List<e> events) {
        this.events = events;
    }

    public final int b() {
        return events.size();
    }

    public final e a(int index) {
        return events.get(index);
    }
}
