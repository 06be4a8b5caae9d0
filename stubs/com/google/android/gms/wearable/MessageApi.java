// Stand-in for the Wearable API's MessageApi: messages to the paired watch.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class MessageApi {
    /** Hands the message to every running listener service when the node is the paired watch. */
    public final PendingResult<Status> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        Wearable.State state = Wearable.of(client.context);
        if (!state.paired || !Wearable.WATCH_NODE.equals(nodeId)) {
            return new PendingResult<>(new Status(4000));
        }
        final MessageEvent event = new MessageEvent(path, Wearable.LOCAL_NODE);
        for (WearableListenerService service : state.services) {
            Wearable.post(() -> service.onMessageReceived(event));
        }
        return new PendingResult<>(Status.SUCCESS);
    }
}
