// Stand-in for Google Play services' PendingResult: the stand-in's calls finish at once, so
// await() returns the result and setResultCallback hands it to the callback on the main looper.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public final class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public final R await() {
        // Returns at once, even on the UI thread, unlike Play services.
        return result;
    }

    public final void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
