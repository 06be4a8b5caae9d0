/*
 * Opens EditRespondOnlyPrefixActivity when its view is clicked. The intent is built from the
 * application context of the settings activity that created this listener.
 */
package net.dravero.dejan.android.holdthewheel;

import android.content.Intent;
import android.view.View;

final class RespondOnlyPrefixClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    RespondOnlyPrefixClickListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(),
                EditRespondOnlyPrefixActivity.class));
    }
}
