/*
 * Connection callback for the asynchronous path of
 * ActivityRecognitionManager.removeActivityUpdates. Once connected, it unregisters updates for the
 * same ActivityService PendingIntent, request code 1, that was used to request them, and passes
 * the result to RemoveUpdatesResultCallback, which disconnects.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import net.dravero.dejan.android.holdthewheel.services.ActivityService;

final class RemoveUpdatesConnectionCallbacks implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {

    final ActivityRecognitionManager manager;

    RemoveUpdatesConnectionCallbacks(ActivityRecognitionManager manager) {
        this.manager = manager;
    }

    /**
     * Suspension is ignored; removal is only sent from onConnected.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(manager.apiClient, PendingIntent.getService(manager.context, 1, new Intent(manager.context, ActivityService.class), PendingIntent.FLAG_UPDATE_CURRENT))
                .setResultCallback(new RemoveUpdatesResultCallback(this));
    }
}
