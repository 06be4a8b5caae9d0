/*
 * Reacts to the activity detection switch on the settings screen by writing its new state to the
 * Wearable data layer, at path /activity_detection under key value, through the activity's
 * apiClient. It then enables askWearableSwitch exactly when detection is checked.
 */
package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class ActivityDetectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    ActivityDetectionCheckedListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        com.google.android.gms.wearable.PutDataMapRequest request =
                com.google.android.gms.wearable.PutDataMapRequest.create("/activity_detection");
        request.getDataMap().putBoolean("value", isChecked);
        com.google.android.gms.wearable.Wearable.DataApi.putDataItem(activity.apiClient, request.asPutDataRequest());

        activity.askWearableSwitch.setEnabled(isChecked);
    }
}
