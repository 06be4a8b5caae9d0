// Stand-in for the support library's NotificationCompat.Builder (obfuscated name `be`): the
// fields PostSentSmssNotificationService fills.
package android.support.v4.app;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

public final class be {
    final Context context;
    /** Holds the small icon and the time. */
    public final Notification B = new Notification();
    /** Large icon. */
    public Bitmap g;
    /** Title. */
    public CharSequence b;
    /** Text. */
    public CharSequence c;
    /** Number. */
    public int i;

    public be(Context context) {
        this.context = context;
        B.when = System.currentTimeMillis();
    }

    /** Limits a text to the length a notification keeps. */
    public static CharSequence a(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
