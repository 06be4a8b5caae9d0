/*
 * Saves the ask-wearable switch to the settingsAskWearable preference with a synchronous commit.
 * It then asks the settings activity to refresh its switches from the stored values.
 */
package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class AskWearableSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    AskWearableSwitchListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.editor.putBoolean("settingsAskWearable", isChecked);
        activity.editor.commit();

        activity.refreshSwitches();
    }
}
