/*
 * Starts the silent screen's watch lookup once its API client connects.
 */
package net.dravero.dejan.android.holdthewheel;

import android.os.Bundle;

/**
 * The builder's only listener: connection callbacks. A failed connection (no watch paired)
 * leaves the toggle disabled.
 */
final class SilentConnectionCallbacks implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
    final SilentActivity activity;

    SilentConnectionCallbacks(SilentActivity silentActivity) {
        activity = silentActivity;
    }

    /**
     * Every successful connect calls SilentActivity.requestConnectedNodes, so each reconnect asks
     * for the watch again.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        SilentActivity.requestConnectedNodes(activity);
    }

    /**
     * A suspension is ignored; the toggle keeps its last state.
     */
    @Override
    public final void onConnectionSuspended(int i) {

    }
}
