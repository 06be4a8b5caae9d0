/*
 * Saves every flip of the silent toggle as a boolean data item.
 */
package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class SilentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SilentActivity activity;

    SilentCheckedListener(SilentActivity silentActivity) {
        activity = silentActivity;
    }

    /**
     * Each put replaces the item at "/silent", which SettingsSilentCheckedListener also writes.
     * Nothing waits on the put's result.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stored under "value", as the phone reads it.
        com.google.android.gms.wearable.PutDataMapRequest request =
                com.google.android.gms.wearable.PutDataMapRequest.create("/silent");
        request.getDataMap().putBoolean("value", isChecked);
        com.google.android.gms.wearable.Wearable.DataApi.putDataItem(activity.apiClient, request.asPutDataRequest());
    }
}
