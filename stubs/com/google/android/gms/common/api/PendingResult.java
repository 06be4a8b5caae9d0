// Stand-in for Google Play services' PendingResult: the stand-in's calls finish at once, so
// a() returns the result and a(r) hands it to the callback on the main looper.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public final class PendingResult<R extends q> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public final R a() {
        return result;
    }

    public final void a(final r callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(result));
    }
}
