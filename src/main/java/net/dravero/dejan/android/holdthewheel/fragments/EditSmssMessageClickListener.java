/*
 * Opens EditMessageActivity for the SMS reply. It passes extra_message_type as smssMessage, the
 * same preference key MainFragment.updateViews reads that message from.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.content.Intent;
import android.view.View;

import net.dravero.dejan.android.holdthewheel.EditMessageActivity;

final class EditSmssMessageClickListener implements View.OnClickListener {
    final MainFragment fragment;

    EditSmssMessageClickListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(),
                EditMessageActivity.class)
                .putExtra("extra_message_type",
                        "smssMessage"));
    }
}
