// Stand-in for the Wearable API (obfuscated name `u`) and the watch it talks to. Phone and watch
// screens run in one process here, so they share one store of data items, keyed by path, per
// application. No watch is paired until pair() is called.
package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class u {
    public static final Api g = new Api("Wearable");
    public static final DataApi a = new DataApi();
    public static final MessageApi b = new MessageApi();
    public static final NodeApi c = new NodeApi();

    static final String LOCAL_NODE = "local-node";
    static final String WATCH_NODE = "watch-node";

    static final class State {
        volatile boolean paired;
        final Map<String, g> items = new HashMap<>();
        final List<d> listeners = new CopyOnWriteArrayList<>();
        final List<y> services = new CopyOnWriteArrayList<>();
    }

    private static final Map<Context, State> states = new WeakHashMap<>();

    static synchronized State of(Context context) {
        Context app = context.getApplicationContext();
        State state = states.get(app);
        if (state == null) {
            state = new State();
            states.put(app, state);
        }
        return state;
    }

    /** Pairs the stand-in watch with this application. */
    public static void pair(Context context) {
        of(context).paired = true;
    }

    public static boolean isPaired(Context context) {
        return of(context).paired;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class DataApi {
        /** The item under the Uri's path, or a result without one. */
        public final PendingResult<b> a(k client, Uri uri) {
            State state = of(client.context);
            synchronized (state) {
                return new PendingResult<>(new b(state.items.get(uri.getPath())));
            }
        }

        /** Stores the item; a change reaches every data listener and running listener service. */
        public final PendingResult<b> a(k client, g request) {
            State state = of(client.context);
            request.uri = Uri.parse("wear://" + LOCAL_NODE + request.path);
            g previous;
            synchronized (state) {
                previous = state.items.put(request.path, request);
            }
            if (previous == null || !previous.map.values.equals(request.map.values)) {
                final f events = new f(Collections.singletonList(new e(request)));
                for (d listener : state.listeners) {
                    post(() -> listener.a(events));
                }
                for (y service : state.services) {
                    post(() -> service.a(events));
                }
            }
            return new PendingResult<>(new b(request));
        }

        public final PendingResult<Status> a(k client, d listener) {
            of(client.context).listeners.add(listener);
            return new PendingResult<>(Status.SUCCESS);
        }

        public final PendingResult<Status> b(k client, d listener) {
            of(client.context).listeners.remove(listener);
            return new PendingResult<>(Status.SUCCESS);
        }
    }

    public static final class MessageApi {
        /** Hands the message to every running listener service when the node is the paired watch. */
        public final PendingResult<Status> a(k client, String nodeId, String path) {
            State state = of(client.context);
            if (!state.paired || !WATCH_NODE.equals(nodeId)) {
                return new PendingResult<>(new Status(4000));
            }
            final n event = new n(path, LOCAL_NODE);
            for (y service : state.services) {
                post(() -> service.a(event));
            }
            return new PendingResult<>(Status.SUCCESS);
        }
    }

    public static final class NodeApi {
        public final PendingResult<r> a(k client) {
            return new PendingResult<>(new r(new o(LOCAL_NODE)));
        }

        public final PendingResult<q> b(k client) {
            List<o> nodes = new ArrayList<>();
            if (of(client.context).paired) {
                nodes.add(new o(WATCH_NODE));
            }
            return new PendingResult<>(new q(nodes));
        }
    }
}
