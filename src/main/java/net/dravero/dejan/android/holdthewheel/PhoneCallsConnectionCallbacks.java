/*
 * Starts the phone-calls screen's watch lookup once its API client connects.
 */
package net.dravero.dejan.android.holdthewheel;

import android.os.Bundle;

/**
 * The builder's only listener: connection callbacks. A failed connection (no watch paired)
 * leaves the toggle disabled.
 */
final class PhoneCallsConnectionCallbacks implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
    final PhoneCallsActivity activity;

    PhoneCallsConnectionCallbacks(PhoneCallsActivity phoneCallsActivity) {
        activity = phoneCallsActivity;
    }

    /**
     * Every successful connect calls PhoneCallsActivity.requestConnectedNodes, so each reconnect
     * asks for the watch again.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        PhoneCallsActivity.requestConnectedNodes(activity);
    }

    /**
     * A suspension is ignored; the toggle keeps its last shown state.
     */
    @Override
    public final void onConnectionSuspended(int i) {

    }
}
