/*
 * Closes the activity when the dialog it is attached to is cancelled; the context given must be an
 * Activity, since it is cast to one.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    final Context context;

    FinishOnCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ((Activity) context).finish();
    }
}
