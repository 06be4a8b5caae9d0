// Stand-in for Google Play services' GoogleApiClient.Builder (obfuscated name `l`).
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class l {
    private final Context context;
    private final List<Api> apis = new ArrayList<>();
    private final List<m> callbacks = new ArrayList<>();
    private final List<n> failedListeners = new ArrayList<>();

    public l(Context context) {
        this.context = context;
    }

    public final l a(Api api) {
        apis.add(api);
        return this;
    }

    public final l a(m connectionCallbacks) {
        callbacks.add(connectionCallbacks);
        return this;
    }

    public final l a(n failedListener) {
        failedListeners.add(failedListener);
        return this;
    }

    public final k a() {
        return new k(context, apis, callbacks, failedListeners);
    }
}
