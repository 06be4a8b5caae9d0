/*
 * Reports whether Google Play services is usable, returning false for any other status. With
 * showDialog set it also shows the library's error dialog, which needs the context to be an
 * Activity; cancelling the dialog finishes that activity.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class PlayServicesChecker {

    public static boolean isPlayServicesAvailable(Context context, boolean showDialog) {
        int googlePlayServicesAvailable = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (googlePlayServicesAvailable != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            if (showDialog) {
                Dialog dialog = com.google.android.gms.common.GooglePlayServicesUtil.getErrorDialog(googlePlayServicesAvailable, (Activity) context, 0);
                dialog.setOnCancelListener(new FinishOnCancelListener(context));
                dialog.show();
            }
            return false;
        }
        return true;
    }
    
}
