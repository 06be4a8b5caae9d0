// Stand-in for the support library's NotificationManagerCompat (obfuscated name `ce`), with the
// notification id its callers inlined.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class ce {
    /**
     * Every post and cancel uses this id, whereas NotificationManagerCompat takes one from its
     * caller.
     */
    static final int ID = 0;
    /** Lock for the side channel manager. */
    public static final Object c = new Object();
    /** The side channel manager, made once. */
    public static cl d;
    /** Posts and cancels through the platform manager. */
    public static final Impl e = new Impl();

    public final Context a;
    public final NotificationManager b;

    private ce(Context context) {
        a = context;
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static ce a(Context context) {
        return new ce(context);
    }

    public static final class Impl {
        public final void a(NotificationManager manager) {
            manager.cancel(ID);
        }

        public final void a(NotificationManager manager, Notification notification) {
            manager.notify(ID, notification);
        }
    }
}
