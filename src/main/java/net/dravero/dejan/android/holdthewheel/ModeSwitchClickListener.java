package net.dravero.dejan.android.holdthewheel;

import android.os.Bundle;
import android.view.View;

import net.dravero.dejan.android.holdthewheel.fragments.ToggleAlertDialog;

/**
 * Set on the mode toggle while activity detection is on: tells why the toggle did not flip.
 */
final class ModeSwitchClickListener implements View.OnClickListener {
    final ModeSwitchActivity activity;

    ModeSwitchClickListener(ModeSwitchActivity modeSwitchActivity) {
        activity = modeSwitchActivity;
    }

    @Override
    public final void onClick(View v) {
        Bundle b = new Bundle();
        b.putString("title", activity.getResources().getString(R.string.toggle_alert_title));
        b.putString("message", activity.getResources().getString(R.string.toggle_alert_message));

        ToggleAlertDialog newFragment = new ToggleAlertDialog();
        newFragment.setArguments(b);
        newFragment.show(activity.getFragmentManager(), "toggleAlert");
    }
}
