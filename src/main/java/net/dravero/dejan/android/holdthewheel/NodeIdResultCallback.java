/*
 * Receives the local Wearable node requested in SettingsConnectionCallbacks.onConnected. On
 * success it records the node id, registers the activity's dataListener and starts reading
 * settings from the wearable. On failure it does nothing.
 */
package net.dravero.dejan.android.holdthewheel;

final class NodeIdResultCallback implements com.google.android.gms.common.api.ResultCallback {
    final SettingsConnectionCallbacks connectionCallbacks;

    NodeIdResultCallback(SettingsConnectionCallbacks settingsConnectionCallbacks) {
        connectionCallbacks = settingsConnectionCallbacks;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        com.google.android.gms.wearable.NodeApi.GetLocalNodeResult localNode = (com.google.android.gms.wearable.NodeApi.GetLocalNodeResult) result;
        if (localNode.getStatus().isSuccess()) {
            connectionCallbacks.activity.wearNodeId = localNode.getNode().getId();
            com.google.android.gms.wearable.Wearable.DataApi.addListener(connectionCallbacks.activity.apiClient,
                    connectionCallbacks.activity.dataListener);
            SettingsActivity.syncSettingsFromWear(connectionCallbacks.activity);
        }

    }
}
