/*
 * Opens EditMessageActivity for the phone call reply. It passes extra_message_type as
 * phoneCallsMessage, the same preference key MainFragment.updateViews reads that message from.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.content.Intent;
import android.view.View;

import net.dravero.dejan.android.holdthewheel.EditMessageActivity;

final class EditPhoneCallsMessageClickListener implements View.OnClickListener {
    final MainFragment fragment;

    EditPhoneCallsMessageClickListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(),
                EditMessageActivity.class)
                .putExtra("extra_message_type",
                        "phoneCallsMessage"));
    }
}
