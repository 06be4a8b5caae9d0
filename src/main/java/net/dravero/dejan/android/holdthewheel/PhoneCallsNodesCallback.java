/*
 * Takes the connected-nodes result and picks a watch, then listens for and reads the
 * "/phoneCallsActiveState" item on it.
 */
package net.dravero.dejan.android.holdthewheel;

final class PhoneCallsNodesCallback implements com.google.android.gms.common.api.ResultCallback {
    final PhoneCallsActivity activity;

    PhoneCallsNodesCallback(PhoneCallsActivity phoneCallsActivity) {
        activity = phoneCallsActivity;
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
            WatchToggle.read(activity.apiClient, activity.nodeId, "/phoneCallsActiveState",
                    (com.google.android.gms.common.api.ResultCallback) activity.dataListener);
        }
    }
}
