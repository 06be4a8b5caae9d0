// Stand-in for the Wearable API's MessageEvent.
package com.google.android.gms.wearable;

/**
 * Keeps no data: the message bytes are dropped.
 */
public final class MessageEvent {
    private final String path;
    private final String sourceNodeId;

    MessageEvent(String path, String sourceNodeId) {
        this.path = path;
        this.sourceNodeId = sourceNodeId;
    }

    public final String getPath() {
        return path;
    }

    public final String getSourceNodeId() {
        return sourceNodeId;
    }
}
