// Stand-in for the support library's side-channel manager (obfuscated name `cl`): its handler
// posts each notify task through the platform manager.
package android.support.v4.app;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class cl {
    public final Handler a;

    public cl(final Context context) {
        // Posts to the platform manager, not to bound side-channel services.
        a = new Handler(Looper.getMainLooper(), message -> {
            cj task = (cj) message.obj;
            ce.e.a(context.getSystemService(NotificationManager.class), task.notification);
            return true;
        });
    }
}
