// Stand-in for the Wearable API and the watch it talks to. Phone and watch
// screens run in one process here, so they share one store of data items, keyed by path, per
// application. No watch is paired until pair() is called.
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Wearable {
    public static final Api API = new Api("Wearable");
    public static final DataApi DataApi = new DataApi();
    public static final MessageApi MessageApi = new MessageApi();
    public static final NodeApi NodeApi = new NodeApi();

    /**
     * Fixed node ids, where Play services reports the ids of real devices.
     */
    static final String LOCAL_NODE = "local-node";
    static final String WATCH_NODE = "watch-node";

    static final class State {
        volatile boolean paired;
        final Map<String, DataItem> items = new HashMap<>();
        final List<DataApi.DataListener> listeners = new CopyOnWriteArrayList<>();
        final List<WearableListenerService> services = new CopyOnWriteArrayList<>();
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

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
