/*
 * Writes the ask-wearable switch state to the Wearable data layer through the settings activity's
 * apiClient, as a data item at path /settingsAskWearable under key value. It changes no local
 * preference and no view.
 */
package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class AskWearableCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    AskWearableCheckedListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        com.google.android.gms.wearable.PutDataMapRequest request =
                com.google.android.gms.wearable.PutDataMapRequest.create("/settingsAskWearable");
        request.getDataMap().putBoolean("value", isChecked);
        com.google.android.gms.wearable.Wearable.DataApi.putDataItem(activity.apiClient, request.asPutDataRequest());
    }
}
