// Stand-in for Google Play services' availability checker (obfuscated name `e`).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class e {
    /** The availability code the stand-in answers; 0 (available) unless a test sets another. */
    public static volatile int code = 0;

    public static int a(Context context) {
        return code;
    }

    /** A dialog that names the problem; the caller shows it. */
    public static Dialog a(int errorCode, Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services is not available (code " + errorCode + ").")
                .create();
    }
}
