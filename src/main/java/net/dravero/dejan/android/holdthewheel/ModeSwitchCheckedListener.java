/*
 * Turns a flip of the mode toggle into a request to ModeSwitchService instead of writing the data
 * item directly.
 */
package net.dravero.dejan.android.holdthewheel;

import android.content.Intent;
import android.widget.CompoundButton;

import net.dravero.dejan.android.holdthewheel.services.ModeSwitchService;

final class ModeSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ModeSwitchActivity activity;

    ModeSwitchCheckedListener(ModeSwitchActivity modeSwitchActivity) {
        activity = modeSwitchActivity;
    }

    /**
     * Checked becomes mode 1 and unchecked becomes mode 0. ModeSwitchDataListener detaches this
     * listener while it shows a stored mode, so only a user flip reaches here.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // ModeSwitchService writes "/current_running_mode" and shows ResultActivity.
        activity.startService(new Intent(activity, ModeSwitchService.class)
                .putExtra("extra_mode", isChecked ? 1 : 0));
    }
}
