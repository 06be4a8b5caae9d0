// Stand-in for Google Play services' GoogleApiClient (obfuscated name `k`). Connecting fails with
// the availability code when Play services is missing, and with 16 (API unavailable) when the
// client has the Wearable API and no watch is paired; otherwise it succeeds.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class k {
    /** The application context the client works for. */
    public final Context context;
    private final List<Api> apis;
    private final List<m> callbacks;
    private final List<n> failedListeners;
    private volatile boolean connected;
    private volatile boolean connecting;

    k(Context context, List<Api> apis, List<m> callbacks, List<n> failedListeners) {
        this.context = context.getApplicationContext();
        this.apis = apis;
        this.callbacks = callbacks;
        this.failedListeners = failedListeners;
    }

    private com.google.android.gms.common.a attempt() {
        int code = com.google.android.gms.common.e.a(context);
        if (code == 0 && apis.contains(com.google.android.gms.wearable.u.g)
                && !com.google.android.gms.wearable.u.isPaired(context)) {
            code = 16;
        }
        connected = code == 0;
        return new com.google.android.gms.common.a(code);
    }

    /** Connects; the callbacks or the failed listeners hear of it on the main looper. */
    public final void b() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            connecting = false;
            com.google.android.gms.common.a result = attempt();
            if (result.b()) {
                for (m callback : callbacks) {
                    callback.a((android.os.Bundle) null);
                }
            } else {
                for (n listener : failedListeners) {
                    listener.a(result);
                }
            }
        });
    }

    /** Connects and waits for the result. */
    public final com.google.android.gms.common.a c() {
        return attempt();
    }

    public final void d() {
        connected = false;
    }

    public final boolean e() {
        return connected;
    }

    public final boolean f() {
        return connecting;
    }
}
