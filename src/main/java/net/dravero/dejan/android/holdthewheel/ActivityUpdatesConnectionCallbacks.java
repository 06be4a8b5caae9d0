/*
 * Connection callback for the asynchronous path of
 * ActivityRecognitionManager.requestActivityUpdates. Once the manager's client connects, it
 * registers activity updates for ActivityService and passes the pending result to
 * ActivityUpdatesResultCallback, which disconnects the client.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import net.dravero.dejan.android.holdthewheel.services.ActivityService;

final class ActivityUpdatesConnectionCallbacks implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {

    final ActivityRecognitionManager manager;

    ActivityUpdatesConnectionCallbacks(ActivityRecognitionManager manager) {
        this.manager = manager;
    }

    /**
     * A suspended connection is ignored; the request is only sent from onConnected.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(manager.apiClient, 0, PendingIntent.getService(manager.context, 1, new Intent(manager.context, ActivityService.class), PendingIntent.FLAG_UPDATE_CURRENT))
                .setResultCallback(new ActivityUpdatesResultCallback(this));
    }
}
