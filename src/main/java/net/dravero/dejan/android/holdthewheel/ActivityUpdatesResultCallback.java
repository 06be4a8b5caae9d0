/*
 * Disconnects the manager's client, reached through the connection callbacks, once the update
 * request has finished; the result itself, success or failure, is not inspected.
 */
package net.dravero.dejan.android.holdthewheel;

final class ActivityUpdatesResultCallback implements com.google.android.gms.common.api.ResultCallback {

    final ActivityUpdatesConnectionCallbacks connectionCallbacks;

    ActivityUpdatesResultCallback(ActivityUpdatesConnectionCallbacks connectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        connectionCallbacks.manager.apiClient.disconnect();
    }
}
