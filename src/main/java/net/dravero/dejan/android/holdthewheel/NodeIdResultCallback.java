package net.dravero.dejan.android.holdthewheel;

final class NodeIdResultCallback implements com.google.android.gms.common.api.r {
    final SettingsConnectionCallbacks connectionCallbacks;

    NodeIdResultCallback(SettingsConnectionCallbacks settingsConnectionCallbacks) {
        connectionCallbacks = settingsConnectionCallbacks;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        com.google.android.gms.wearable.r nodes = (com.google.android.gms.wearable.r) result;
        // On any other status nothing is stored and the switches keep their current state.
        if (nodes.a().b()) {
            connectionCallbacks.activity.wearNodeId = nodes.b().a();
            com.google.android.gms.wearable.u.a.a(connectionCallbacks.activity.apiClient,
                    connectionCallbacks.activity.dataListener);
            SettingsActivity.syncSettingsFromWear(connectionCallbacks.activity);
        }

    }
}
