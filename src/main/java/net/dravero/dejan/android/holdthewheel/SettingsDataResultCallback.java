/*
 * Handles a data item reply that restores activityDetectionSwitch, then chains a read of the
 * settingsAskWearable item on the same node. On a failed status it does nothing, including the
 * chained read.
 */
package net.dravero.dejan.android.holdthewheel;

import android.net.Uri;

final class SettingsDataResultCallback implements com.google.android.gms.common.api.ResultCallback {
    final SettingsActivity activity;

    SettingsDataResultCallback(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        com.google.android.gms.wearable.DataApi.DataItemResult itemResult = (com.google.android.gms.wearable.DataApi.DataItemResult) result;
        if (itemResult.getStatus().isSuccess()) {
            com.google.android.gms.wearable.DataItem item = itemResult.getDataItem();

            // The listener is detached so that setting the restored value does not fire a listener
            // and write the value back. wearActivityDetectionListener is attached again right
            // after.
            activity.activityDetectionSwitch.setOnCheckedChangeListener(null);

            // The item's value key wins, and reads as false if missing. With no item, the
            // activity_detection preference is used, which defaults to true.
            if (item != null) {
                activity.activityDetectionSwitch.setChecked(
                        com.google.android.gms.wearable.DataMapItem.fromDataItem(itemResult.getDataItem()).getDataMap().getBoolean("value", false));
            } else {
                activity.activityDetectionSwitch.setChecked(
                        activity.prefs.getBoolean("activity_detection", true));
            }
            activity.activityDetectionSwitch.setOnCheckedChangeListener(
                    activity.wearActivityDetectionListener);
            activity.activityDetectionSwitch.setEnabled(true);

            com.google.android.gms.wearable.Wearable.DataApi.getDataItem(activity.apiClient, Uri.parse("wear://" +
                    activity.wearNodeId + "/settingsAskWearable"))
                    .setResultCallback(new AskWearableDataResultCallback(this));
        }
    }
}
