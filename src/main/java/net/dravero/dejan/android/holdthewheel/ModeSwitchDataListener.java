/*
 * Mirrors the stored running mode onto the mode toggle. On any data change it reads both the mode
 * and the detection setting again. Mode results land in onResult here, while detection results go
 * to a new ModeSwitchDetectionCallback, which sets the lock.
 */
package net.dravero.dejan.android.holdthewheel;

/**
 * Shows the "/current_running_mode" item on the mode toggle. As a result callback it takes the
 * item read; as a data listener it reads that item, or "/activity_detection", again when it
 * changes.
 */
final class ModeSwitchDataListener implements com.google.android.gms.wearable.DataApi.DataListener,
        com.google.android.gms.common.api.ResultCallback {
    final ModeSwitchActivity activity;

    ModeSwitchDataListener(ModeSwitchActivity modeSwitchActivity) {
        activity = modeSwitchActivity;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        com.google.android.gms.wearable.DataApi.DataItemResult itemResult = (com.google.android.gms.wearable.DataApi.DataItemResult) result;
        // A failed read changes nothing, not even the enabled state.
        if (itemResult.getStatus().isSuccess()) {
            // Detached so showing the stored mode does not start ModeSwitchService.
            activity.modeToggleButton.setOnCheckedChangeListener(null);
            // Any nonzero mode means checked; with no item the mode is 0.
            if (itemResult.getDataItem() != null) {
                // For example, a stored value of 2 also shows checked, and an item without the key
                // reads as 0 and shows unchecked.
                activity.modeToggleButton.setChecked(
                        com.google.android.gms.wearable.DataMapItem.fromDataItem(itemResult.getDataItem()).getDataMap().getInt("value") != 0);
            } else {
                activity.modeToggleButton.setChecked(false);
            }
            // The listener comes back only after setChecked, and the toggle is enabled last, so it
            // turns usable only once it shows a stored mode.
            activity.modeToggleButton.setOnCheckedChangeListener(activity.checkedChangeListener);
            activity.modeToggleButton.setEnabled(true);
        }
    }

    @Override
    public final void onDataChanged(com.google.android.gms.wearable.DataEventBuffer dataEventBuffer) {
        // Each path is checked on its own, so a batch that touches both items starts both reads.
        WatchToggle.readOnChange(dataEventBuffer, activity.apiClient, activity.nodeId,
                "/current_running_mode", this);
        WatchToggle.readOnChange(dataEventBuffer, activity.apiClient, activity.nodeId,
                "/activity_detection", new ModeSwitchDetectionCallback(activity));
    }
}
