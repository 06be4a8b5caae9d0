/*
 * Writes the settings screen's silent switch to the same "/silent" path that SilentCheckedListener
 * writes, so both screens share one stored value.
 */
package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class SettingsSilentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    SettingsSilentCheckedListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    /**
     * Uses SettingsActivity's apiClient. Nothing waits on the put's result, so nothing here reacts
     * to a failed write.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Sent under "value" like the other settings. Unlike activity detection, no other switch
        // depends on it.
        com.google.android.gms.wearable.PutDataMapRequest request =
                com.google.android.gms.wearable.PutDataMapRequest.create("/silent");
        request.getDataMap().putBoolean("value", isChecked);
        com.google.android.gms.wearable.Wearable.DataApi.putDataItem(activity.apiClient, request.asPutDataRequest());

    }
}
