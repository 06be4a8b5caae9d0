/*
 * A new instance is created for every detection read, by ModeSwitchNodesCallback and
 * ModeSwitchDataListener. It changes only the mode toggle's toggleable flag, click listener and
 * enabled state, never its checked state.
 */
package net.dravero.dejan.android.holdthewheel;

/**
 * Takes the "/activity_detection" item: while detection is on the mode toggle cannot be flipped
 * by hand, and a tap shows the toggle alert instead.
 */
final class ModeSwitchDetectionCallback implements com.google.android.gms.common.api.ResultCallback {
    final ModeSwitchActivity activity;

    ModeSwitchDetectionCallback(ModeSwitchActivity modeSwitchActivity) {
        activity = modeSwitchActivity;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        com.google.android.gms.wearable.DataApi.DataItemResult itemResult = (com.google.android.gms.wearable.DataApi.DataItemResult) result;
        // On failure the lock and the click listener stay as they were.
        if (itemResult.getStatus().isSuccess()) {
            // With no item, detection is on, the phone's default.
            boolean activityDetectionOn = true;
            if (itemResult.getDataItem() != null) {
                // The default of true also covers an item that lacks the value key, so only an
                // explicit false unlocks the toggle.
                activityDetectionOn =
                        com.google.android.gms.wearable.DataMapItem.fromDataItem(itemResult.getDataItem()).getDataMap().getBoolean("value", true);
            }

            if (activityDetectionOn) {
                activity.modeToggleButton.setToggleable(false);
                activity.modeToggleButton.setOnClickListener(activity.clickListener);
            } else {
                activity.modeToggleButton.setToggleable(true);
                activity.modeToggleButton.setOnClickListener(null);
            }

            // Enabled in both branches, so this read alone can make the toggle usable even before
            // the mode read arrives.
            activity.modeToggleButton.setEnabled(true);
        }
    }
}
