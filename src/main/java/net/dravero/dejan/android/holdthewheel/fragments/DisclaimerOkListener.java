/*
 * Handles OK on the disclaimer dialog. It commits disclaimer_read as true, starts
 * StartListenerService from the hosting activity, then dismisses the dialog.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.dravero.dejan.android.holdthewheel.services.StartListenerService;

final class DisclaimerOkListener implements DialogInterface.OnClickListener {
    final DisclaimerDialogFragment dialog;

    DisclaimerOkListener(DisclaimerDialogFragment disclaimerDialogFragment) {
        dialog = disclaimerDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Edit the disclaimer_read preference
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(dialog.getActivity()).edit();
        editor.putBoolean("disclaimer_read", true);
        // commit writes synchronously, so the flag is stored before the service is started.
        editor.commit();

        // Start the listener service
        dialog.getActivity().startService(new Intent(dialog.getActivity(),
                StartListenerService.class));

        // The dialog is not cancellable, so this dismiss is how it closes.
        dialog.dismiss();
    }
}
