/*
 * Starts the activity-detection screen's watch lookup as soon as its API client connects.
 */
package net.dravero.dejan.android.holdthewheel;

import android.os.Bundle;

/**
 * The builder's only listener: connection callbacks. A failed connection (no watch paired)
 * leaves the toggle disabled.
 */
final class ActivityDetectionConnectionCallbacks implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
    final ActivityDetectionActivity activity;

    ActivityDetectionConnectionCallbacks(ActivityDetectionActivity activityDetectionActivity) {
        activity = activityDetectionActivity;
    }

    /**
     * Every successful connect calls ActivityDetectionActivity.requestConnectedNodes with the
     * screen, so each reconnect asks for the watch again.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        ActivityDetectionActivity.requestConnectedNodes(activity);
    }

    /**
     * A suspension is ignored; the toggle keeps its last shown state.
     */
    @Override
    public final void onConnectionSuspended(int i) {

    }
}
