/*
 * Restores silentSwitch from a Wearable data item reply. On success it takes the item's value key,
 * defaulting to false, or without an item the local silent preference, defaulting to true. It then
 * reattaches wearSilentListener and enables the switch.
 */
package net.dravero.dejan.android.holdthewheel;

final class SilentDataResultCallback implements com.google.android.gms.common.api.ResultCallback {
    final SettingsActivity activity;

    SilentDataResultCallback(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        com.google.android.gms.wearable.DataApi.DataItemResult itemResult = (com.google.android.gms.wearable.DataApi.DataItemResult) result;
        if (itemResult.getStatus().isSuccess()) {
            com.google.android.gms.wearable.DataItem item = itemResult.getDataItem();

            // Detached so the restored value is not pushed back through wearSilentListener.
            activity.silentSwitch.setOnCheckedChangeListener(null);

            if (item != null) {
                activity.silentSwitch.setChecked(
                        com.google.android.gms.wearable.DataMapItem.fromDataItem(itemResult.getDataItem()).getDataMap().getBoolean("value", false));
            } else {
                activity.silentSwitch.setChecked(
                        activity.prefs.getBoolean("silent", true));
            }
            activity.silentSwitch.setOnCheckedChangeListener(
                    activity.wearSilentListener);

            // Enabling happens only on success, so a failed read leaves the switch's enabled state
            // as it was.
            activity.silentSwitch.setEnabled(true);
        }
    }
}
