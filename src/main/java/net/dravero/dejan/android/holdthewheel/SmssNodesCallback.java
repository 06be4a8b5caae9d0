/*
 * Takes the connected-nodes result and picks a watch, then listens for and reads the
 * "/smssActiveState" item on it.
 */
package net.dravero.dejan.android.holdthewheel;

final class SmssNodesCallback implements com.google.android.gms.common.api.ResultCallback {
    final SmssActivity activity;

    SmssNodesCallback(SmssActivity smssActivity) {
        activity = smssActivity;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        // The cast assumes this callback is set only on a connected-nodes request; any other
        // result type throws ClassCastException.
        com.google.android.gms.wearable.NodeApi.GetConnectedNodesResult nodes = (com.google.android.gms.wearable.NodeApi.GetConnectedNodesResult) result;
        // Without a connected watch nothing is read and the toggle stays disabled.
        if (nodes.getStatus().isSuccess() && !nodes.getNodes().isEmpty()) {
            // Only the first node is used. The id is stored before addListener because
            // onDataChanged passes it to every read.
            activity.nodeId = nodes.getNodes().get(0).getId();
            // onPause removes the same instance.
            com.google.android.gms.wearable.Wearable.DataApi.addListener(activity.apiClient, activity.dataListener);
            WatchToggle.read(activity.apiClient, activity.nodeId, "/smssActiveState",
                    (com.google.android.gms.common.api.ResultCallback) activity.dataListener);
        }
    }
}
