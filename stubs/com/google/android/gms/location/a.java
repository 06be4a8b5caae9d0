// Stand-in for Play services' ActivityRecognition (obfuscated name `a`): keeps, per application,
// the PendingIntent that activity updates go to.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.k;

import java.util.Map;
import java.util.WeakHashMap;

public final class a {
    public static final Api a = new Api("ActivityRecognition");
    public static final Updates b = new Updates();

    public static final class Updates {
        private final Map<Context, PendingIntent> requested = new WeakHashMap<>();

        public final synchronized PendingResult<Status> a(k client, PendingIntent callbackIntent) {
            requested.put(client.context, callbackIntent);
            return new PendingResult<>(Status.SUCCESS);
        }

        /** Removes the updates when the PendingIntent matches the one requested. */
        public final synchronized PendingResult<Status> b(k client, PendingIntent callbackIntent) {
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
