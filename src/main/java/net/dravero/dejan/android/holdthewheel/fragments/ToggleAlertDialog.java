package net.dravero.dejan.android.holdthewheel.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import net.dravero.dejan.android.holdthewheel.R;

/**
 * Tells why the mode toggle did not flip. The title and message come from the arguments that
 * ToggleAlertClickListener sets.
 */
public final class ToggleAlertDialog extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getArguments().getString("title"));

        builder.setMessage(getArguments().getString("message"));

        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DisclaimerDismissListener(this));

        return builder.create();
    }
}
