// Stand-in for the Wearable API's Node.
package com.google.android.gms.wearable;

public final class Node {
    private final String id;

    /**
     * Only an id, with no display name.
     */
    Node(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }
}
