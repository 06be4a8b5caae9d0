/*
 * A dialog fragment for the toggle alert. show puts the title and message strings into the
 * arguments, and onCreateDialog builds an AlertDialog from them with a single OK button.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.os.Bundle;

import net.dravero.dejan.android.holdthewheel.R;

/**
 * Tells why the mode toggle did not flip. The title and message come from the arguments that
 * ToggleAlertClickListener sets.
 */
public final class ToggleAlertDialog extends DialogFragment {

    // Shows the toggle alert, its title and message passed as arguments
    public static void show(FragmentManager fragmentManager, Resources resources) {
        // The strings go into the arguments, which the framework keeps when it recreates the
        // fragment, so onCreateDialog needs no Resources from the caller.
        Bundle b = new Bundle();
        b.putString("title", resources.getString(R.string.toggle_alert_title));
        b.putString("message", resources.getString(R.string.toggle_alert_message));

        ToggleAlertDialog newFragment = new ToggleAlertDialog();
        newFragment.setArguments(b);
        // Both test classes find the dialog by this tag.
        newFragment.show(fragmentManager, "toggleAlert");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog returned by super is not used.
        super.onCreateDialog(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getArguments().getString("title"));

        builder.setMessage(getArguments().getString("message"));

        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DisclaimerDismissListener(this));

        return builder.create();
    }
}
