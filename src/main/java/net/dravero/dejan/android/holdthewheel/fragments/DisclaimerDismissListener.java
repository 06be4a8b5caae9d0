/*
 * Dialog button listener that dismisses the ToggleAlertDialog it was built with, whichever button
 * index arrives.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.content.DialogInterface;

final class DisclaimerDismissListener implements DialogInterface.OnClickListener {
    final ToggleAlertDialog dialog;

    DisclaimerDismissListener(ToggleAlertDialog toggleAlertDialog) {
        dialog = toggleAlertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
