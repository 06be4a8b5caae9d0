// Stand-in for Google Play services' GoogleApiClient. Connecting fails with the availability code
// when Play services is missing, and with 16 (API unavailable) when the client has the Wearable
// API and no watch is paired; otherwise it succeeds.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {
    /** The application context the client works for. */
    public final Context context;
    private final List<Api> apis;
    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private volatile boolean connected;
    private volatile boolean connecting;

    GoogleApiClient(Context context, List<Api> apis, List<ConnectionCallbacks> callbacks,
            List<OnConnectionFailedListener> failedListeners) {
        this.context = context.getApplicationContext();
        this.apis = apis;
        this.callbacks = callbacks;
        this.failedListeners = failedListeners;
    }

    private ConnectionResult attempt() {
        int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (code == 0 && apis.contains(Wearable.API) && !Wearable.isPaired(context)) {
            code = ConnectionResult.API_UNAVAILABLE;
        }
        connected = code == 0;
        return new ConnectionResult(code);
    }

    /** Connects; the callbacks or the failed listeners hear of it on the main looper. */
    public final void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            connecting = false;
            ConnectionResult result = attempt();
            if (result.isSuccess()) {
                for (ConnectionCallbacks callback : callbacks) {
                    callback.onConnected(null);
                }
            } else {
                for (OnConnectionFailedListener listener : failedListeners) {
                    listener.onConnectionFailed(result);
                }
            }
        });
    }

    /** Connects and waits for the result. */
    public final ConnectionResult blockingConnect() {
        // Answers at once on any thread, main included, whereas Play services' blockingConnect
        // must not run on the UI thread.
        return attempt();
    }

    public final void disconnect() {
        connected = false;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final boolean isConnecting() {
        return connecting;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        /**
         * Never called in this stub; Play services calls it when its service connection drops.
         */
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public final Builder addConnectionCallbacks(ConnectionCallbacks connectionCallbacks) {
            callbacks.add(connectionCallbacks);
            return this;
        }

        public final Builder addOnConnectionFailedListener(OnConnectionFailedListener failedListener) {
            failedListeners.add(failedListener);
            return this;
        }

        public final GoogleApiClient build() {
            // Builds even with no API added, whereas Play services' builder rejects an empty API
            // list.
            return new GoogleApiClient(context, apis, callbacks, failedListeners);
        }
    }
}
