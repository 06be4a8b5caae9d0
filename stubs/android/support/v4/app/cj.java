// Stand-in for the support library's side-channel notify task (obfuscated name `cj`).
package android.support.v4.app;

import android.app.Notification;

public final class cj {
    /**
     * No id or tag, unlike the support library's notify task.
     */
    final String packageName;
    final Notification notification;

    public cj(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }
}
