/*
 * Builds the disclaimer alert with a title, a message and a single OK button. The button's
 * DisclaimerOkListener records that the disclaimer was read and starts the listener service.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import net.dravero.dejan.android.holdthewheel.R;

public final class DisclaimerDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // The dialog cannot be cancelled, so back presses and outside touches do not close it;
        // only the OK button does.
        setCancelable(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getResources().getString(R.string.disclaimer_title));

        builder.setMessage(getResources().getString(R.string.disclaimer_message));

        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DisclaimerOkListener(this));

        return builder.create();
    }
}
