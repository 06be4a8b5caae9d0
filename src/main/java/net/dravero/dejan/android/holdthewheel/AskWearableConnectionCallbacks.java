/*
 * Starts the ask-wearable screen's watch lookup once its API client connects.
 */
package net.dravero.dejan.android.holdthewheel;

import android.os.Bundle;

/**
 * The builder's only listener: connection callbacks. A failed connection (no watch paired)
 * leaves the toggle disabled.
 */
final class AskWearableConnectionCallbacks implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
    final AskWearableActivity activity;

    AskWearableConnectionCallbacks(AskWearableActivity askWearableActivity) {
        activity = askWearableActivity;
    }

    /**
     * Every successful connect calls AskWearableActivity.requestConnectedNodes with the screen, so
     * each reconnect asks for the watch again.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        AskWearableActivity.requestConnectedNodes(activity);
    }

    /**
     * A suspension is ignored; the toggle keeps its last shown state.
     */
    @Override
    public final void onConnectionSuspended(int i) {

    }
}
