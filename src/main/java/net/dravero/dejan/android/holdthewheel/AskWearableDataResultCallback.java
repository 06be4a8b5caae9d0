/*
 * Handles the reply to the settingsAskWearable data item request chained from
 * SettingsDataResultCallback, and restores askWearableSwitch from it. Nothing changes unless the
 * status succeeds.
 */
package net.dravero.dejan.android.holdthewheel;

final class AskWearableDataResultCallback implements com.google.android.gms.common.api.ResultCallback {
    final SettingsDataResultCallback parent;

    AskWearableDataResultCallback(SettingsDataResultCallback settingsDataResultCallback) {
        parent = settingsDataResultCallback;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        com.google.android.gms.wearable.DataApi.DataItemResult itemResult = (com.google.android.gms.wearable.DataApi.DataItemResult) result;
        if (itemResult.getStatus().isSuccess()) {
            com.google.android.gms.wearable.DataItem item = itemResult.getDataItem();

            // Detached so restoring the value below does not trigger wearAskWearableListener.
            parent.activity.askWearableSwitch.setOnCheckedChangeListener(null);

            // A stored item wins, and reads as false if it lacks the key. With no item, the local
            // settingsAskWearable preference is used, which defaults to true.
            if (item != null) {
                parent.activity.askWearableSwitch.setChecked(
                        com.google.android.gms.wearable.DataMapItem.fromDataItem(itemResult.getDataItem()).getDataMap().getBoolean("value", false));
            } else {
                parent.activity.askWearableSwitch.setChecked(
                        parent.activity.prefs.getBoolean("settingsAskWearable", true));
            }
            parent.activity.askWearableSwitch.setOnCheckedChangeListener(
                    parent.activity.wearAskWearableListener);
            // The switch is enabled only while activityDetectionSwitch is checked, and the earlier
            // callback has already restored that switch before this one runs.
            parent.activity.askWearableSwitch.setEnabled(
                    parent.activity.activityDetectionSwitch.isChecked());
        }
    }
}
