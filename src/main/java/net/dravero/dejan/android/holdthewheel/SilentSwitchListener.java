/*
 * Saves the silent switch to the silent preference with a synchronous commit, then calls
 * refreshSwitches so the settings screen reflects the stored value.
 */
package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class SilentSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    SilentSwitchListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.editor.putBoolean("silent", isChecked);
        activity.editor.commit();

        activity.refreshSwitches();
    }
}
