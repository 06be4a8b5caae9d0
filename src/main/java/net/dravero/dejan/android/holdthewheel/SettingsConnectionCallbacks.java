/*
 * Connection callbacks for the settings activity's Wearable client. Once connected, they request
 * the local node, and NodeIdResultCallback handles the reply through this object's activity
 * reference. Suspension is ignored.
 */
package net.dravero.dejan.android.holdthewheel;

import android.os.Bundle;

final class SettingsConnectionCallbacks implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
    final SettingsActivity activity;

    SettingsConnectionCallbacks(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        com.google.android.gms.wearable.Wearable.NodeApi.getLocalNode(activity.apiClient).setResultCallback(new NodeIdResultCallback(this));
    }

    @Override
    public final void onConnectionSuspended(int i) {

    }
}
