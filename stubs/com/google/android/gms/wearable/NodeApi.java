// Stand-in for the Wearable API's NodeApi: this device's node and the paired watch's.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class NodeApi {
    public final PendingResult<GetLocalNodeResult> getLocalNode(GoogleApiClient client) {
        // Always the same fixed id, where a real device reports its own node id.
        return new PendingResult<>(new GetLocalNodeResult(new Node(Wearable.LOCAL_NODE)));
    }

    public final PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        List<Node> nodes = new ArrayList<>();
        // The watch is listed only after Wearable.pair; until then the list is empty.
        if (Wearable.of(client.context).paired) {
            nodes.add(new Node(Wearable.WATCH_NODE));
        }
        return new PendingResult<>(new GetConnectedNodesResult(nodes));
    }

    public static final class GetConnectedNodesResult implements com.google.android.gms.common.api.Result {
        private final List<Node> nodes;

        GetConnectedNodesResult(List<Node> nodes) {
            this.nodes = nodes;
        }

        @Override
        public final Status getStatus() {
            return Status.SUCCESS;
        }

        public final List<Node> getNodes() {
            return nodes;
        }
    }

    public static final class GetLocalNodeResult implements com.google.android.gms.common.api.Result {
        private final Node node;

        GetLocalNodeResult(Node node) {
            this.node = node;
        }

        @Override
        public final Status getStatus() {
            return Status.SUCCESS;
        }

        public final Node getNode() {
            return node;
        }
    }
}
