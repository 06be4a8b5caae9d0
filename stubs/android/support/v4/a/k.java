// Stand-in for the support library's LocalBroadcastManager (obfuscated name `k`): one per
// application; a sent Intent reaches, on the main looper, each receiver whose filter matches.
package android.support.v4.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class k {
    private static k instance;

    private final Context context;
    /** Each receiver's filters. */
    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> a = new HashMap<>();
    /** Each action's receiver records. */
    public final HashMap<String, ArrayList<n>> b = new HashMap<>();

    private k(Context context) {
        this.context = context;
    }

    public static synchronized k a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new k(app);
        }
        return instance;
    }

    public final void a(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (a) {
            ArrayList<IntentFilter> filters = a.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>();
                a.put(receiver, filters);
            }
            filters.add(filter);
            for (int i = 0; i < filter.countActions(); i++) {
                ArrayList<n> records = b.get(filter.getAction(i));
                if (records == null) {
                    records = new ArrayList<>();
                    b.put(filter.getAction(i), records);
                }
                records.add(new n(filter, receiver));
            }
        }
    }

    /** Returns whether any receiver matched. */
    public final boolean a(final Intent intent) {
        final ArrayList<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (a) {
            ArrayList<n> records = b.get(intent.getAction());
            if (records != null) {
                for (n record : records) {
                    if (record.a.match(intent.getAction(), intent.resolveTypeIfNeeded(context.getContentResolver()),
                            intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                        targets.add(record.b);
                    }
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BroadcastReceiver receiver : targets) {
                receiver.onReceive(context, intent);
            }
        });
        return !targets.isEmpty();
    }
}
