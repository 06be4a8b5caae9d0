// Stand-in for the support library's NotificationCompat (obfuscated name `az`): builds a real
// Notification, on a channel of its own, from a `be` builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;

public final class az {
    static final String CHANNEL = "replies";
    private static final az INSTANCE = new az();

    public static az a() {
        return INSTANCE;
    }

    public final Notification a(be builder) {
        // Creates a channel on each build, which NotificationCompat does not, and copies only
        // these six fields.
        builder.context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL, "Replies", NotificationManager.IMPORTANCE_DEFAULT));
        return new Notification.Builder(builder.context, CHANNEL)
                .setSmallIcon(builder.B.icon)
                .setLargeIcon(builder.g)
                .setContentTitle(builder.b)
                .setContentText(builder.c)
                .setNumber(builder.i)
                .setWhen(builder.B.when)
                .build();
    }

    public static Bundle a(Notification notification) {
        return notification.extras;
    }
}
