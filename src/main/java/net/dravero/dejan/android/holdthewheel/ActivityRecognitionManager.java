package net.dravero.dejan.android.holdthewheel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import net.dravero.dejan.android.holdthewheel.services.ActivityService;

/**
 * Starts and stops activity updates sent to ActivityService through a PendingIntent with request
 * code 1.
 */
public final class ActivityRecognitionManager {

    com.google.android.gms.common.api.k apiClient;
    Context context;

    public ActivityRecognitionManager(Context context) {
        this.context = context;
    }

    /**
     * With highAccuracy the work finishes in ActivityUpdatesConnectionCallbacks, which reads the
     * client from the apiClient field. Otherwise the work runs inline with a local client.
     */
    public final void requestActivityUpdates(boolean highAccuracy) {

        if (highAccuracy) {
            // This is the same check PlayServicesChecker uses. A nonzero result silently does
            // nothing.
            if (com.google.android.gms.common.e.a(context) == 0) {
                apiClient = new com.google.android.gms.common.api.l(context)
                        .a(com.google.android.gms.location.a.a)
                        .a(new ActivityUpdatesConnectionCallbacks(this))
                        .a();

                apiClient.b();
            }
        } else {
            if (com.google.android.gms.common.e.a(context) == 0) {
                com.google.android.gms.common.api.k apiClient = new com.google.android.gms.common.api.l(context)
                        .a(com.google.android.gms.location.a.a)
                        .a();

                if (apiClient.c().b()) {
                    // The request code 1 and the ActivityService intent must match in every
                    // request and removal. Only then does FLAG_UPDATE_CURRENT give the same
                    // PendingIntent, so removal matches these updates.
                    com.google.android.gms.location.a.b.a(apiClient, PendingIntent.getService(context, 1, new Intent(context, ActivityService.class), PendingIntent.FLAG_UPDATE_CURRENT)).a();
                    apiClient.d();
                }
            }
        }
    }

    /**
     * Mirrors requestActivityUpdates. The PendingIntent must be built identically, or removal
     * won't match.
     */
    public final void removeActivityUpdates(boolean highAccuracy) {
        if (highAccuracy) {
            if (com.google.android.gms.common.e.a(context) == 0) {
                apiClient = new com.google.android.gms.common.api.l(context)
                        .a(com.google.android.gms.location.a.a)
                        .a(new RemoveUpdatesConnectionCallbacks(this))
                        .a();

                apiClient.b();
            }
        } else {
            if (com.google.android.gms.common.e.a(context) == 0) {
                com.google.android.gms.common.api.k apiClient = new com.google.android.gms.common.api.l(context)
                        .a(com.google.android.gms.location.a.a)
                        .a();

                if (apiClient.c().b()) {
                    com.google.android.gms.location.a.b.b(apiClient, PendingIntent.getService(context, 1, new Intent(context, ActivityService.class), PendingIntent.FLAG_UPDATE_CURRENT)).a();
                    apiClient.d();
                }
            }
        }
    }



}
