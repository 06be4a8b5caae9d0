// Stand-in for Play services' ActivityRecognition: keeps, per application,
// the PendingIntent that activity updates go to.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.WeakHashMap;

public final class ActivityRecognition {
    public static final Api API = new Api("ActivityRecognition");
    public static final ActivityRecognitionApi ActivityRecognitionApi = new ActivityRecognitionApi();

    public static final class ActivityRecognitionApi {
        private final Map<Context, PendingIntent> requested = new WeakHashMap<>();

        /**
         * The interval is ignored and nothing is ever sent to the intent; Play services delivers
         * detected activities there. The status is always SUCCESS.
         */
        public final synchronized PendingResult<Status> requestActivityUpdates(GoogleApiClient client, long detectionIntervalMillis,
                PendingIntent callbackIntent) {
            requested.put(client.context, callbackIntent);
            return new PendingResult<>(Status.SUCCESS);
        }

        /** Removes the updates when the PendingIntent matches the one requested. */
        public final synchronized PendingResult<Status> removeActivityUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
            if (callbackIntent.equals(requested.get(client.context))) {
                requested.remove(client.context);
            }
            return new PendingResult<>(Status.SUCCESS);
        }

        /** The PendingIntent updates go to, or null when none are requested. */
        public final synchronized PendingIntent requested(Context context) {
            return requested.get(context.getApplicationContext());
        }
    }
}
