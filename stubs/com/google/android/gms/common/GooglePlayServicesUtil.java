// Stand-in for Google Play services' availability checker.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
    /** The availability code the stand-in answers; 0 (available) unless a test sets another. */
    public static volatile int code = 0;

    public static int isGooglePlayServicesAvailable(Context context) {
        // Ignores the context and the device, unlike the real Play services check.
        return code;
    }

    /** A dialog that names the problem; the caller shows it. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services is not available (code " + errorCode + ").")
                .create();
    }
}
