/*
 * Shows the toggle alert dialog over the mode screen when the locked toggle is tapped.
 */
package net.dravero.dejan.android.holdthewheel;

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

    /**
     * ModeSwitchDetectionCallback attaches this listener while detection is on and clears it when
     * detection is off.
     */
    @Override
    public final void onClick(View v) {
        ToggleAlertDialog.show(activity.getFragmentManager(), activity.getResources());
    }
}
