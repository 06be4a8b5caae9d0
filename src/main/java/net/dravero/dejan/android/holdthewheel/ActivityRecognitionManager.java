/*
 * Starts and stops activity recognition updates from Google Play services, which are delivered to
 * ActivityService through a PendingIntent. Each method has two paths. With highAccuracy true, it
 * connects asynchronously and hands the shared apiClient field to a connection callback, which
 * sends the request and later disconnects. Otherwise it connects and waits on the calling thread,
 * sends the request, waits for it and disconnects. When Play services is not available, or the
 * blocking connect fails, the call does nothing.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import net.dravero.dejan.android.holdthewheel.services.ActivityService;

public final class ActivityRecognitionManager {

    /**
     * Client for the asynchronous path. The callbacks read this field when they fire, so it must
     * still hold the client built by the call that registered them.
     */
    com.google.android.gms.common.api.GoogleApiClient apiClient;
    Context context;

    public ActivityRecognitionManager(Context context) {
        this.context = context;
    }

    public final void requestActivityUpdates(boolean highAccuracy) {

        if (highAccuracy) {
            if (com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
                apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(context)
                        .addApi(com.google.android.gms.location.ActivityRecognition.API)
                        .addConnectionCallbacks(new ActivityUpdatesConnectionCallbacks(this))
                        .build();

                apiClient.connect();
            }
        } else {
            if (com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
                // A local client shadows the field, so no callback is involved. blockingConnect
                // and await block, so this path must run off the main thread.
                com.google.android.gms.common.api.GoogleApiClient apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(context)
                        .addApi(com.google.android.gms.location.ActivityRecognition.API)
                        .build();

                if (apiClient.blockingConnect().isSuccess()) {
                    // An interval of 0 asks for updates as often as possible. Request code 1 with
                    // the ActivityService intent must match the PendingIntent used for removal, or
                    // removal will not find this registration.
                    com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(apiClient, 0, PendingIntent.getService(context, 1, new Intent(context, ActivityService.class), PendingIntent.FLAG_UPDATE_CURRENT)).await();
                    apiClient.disconnect();
                }
            }
        }
    }

    public final void removeActivityUpdates(boolean highAccuracy) {
        if (highAccuracy) {
            if (com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
                apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(context)
                        .addApi(com.google.android.gms.location.ActivityRecognition.API)
                        .addConnectionCallbacks(new RemoveUpdatesConnectionCallbacks(this))
                        .build();

                apiClient.connect();
            }
        } else {
            if (com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
                com.google.android.gms.common.api.GoogleApiClient apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(context)
                        .addApi(com.google.android.gms.location.ActivityRecognition.API)
                        .build();

                if (apiClient.blockingConnect().isSuccess()) {
                    com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(apiClient, PendingIntent.getService(context, 1, new Intent(context, ActivityService.class), PendingIntent.FLAG_UPDATE_CURRENT)).await();
                    apiClient.disconnect();
                }
            }
        }
    }



}
