/*
 * Saves every flip of the ask-wearable toggle as a boolean data item.
 */
package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class AskWearableToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AskWearableActivity activity;

    AskWearableToggleListener(AskWearableActivity askWearableActivity) {
        activity = askWearableActivity;
    }

    /**
     * Each put targets the same path, so the newest state replaces the last one. Nothing waits on
     * the put's result; the toggle already shows the change.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stored under "value", as the phone reads it.
        com.google.android.gms.wearable.PutDataMapRequest request =
                com.google.android.gms.wearable.PutDataMapRequest.create("/settingsAskWearable");
        request.getDataMap().putBoolean("value", isChecked);
        com.google.android.gms.wearable.Wearable.DataApi.putDataItem(activity.apiClient, request.asPutDataRequest());
    }
}
