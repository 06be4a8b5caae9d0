/*
 * Keeps the ask-wearable toggle in step with the stored setting, using the activity's apiClient,
 * nodeId, toggleButton and checkedChangeListener.
 */
package net.dravero.dejan.android.holdthewheel;

/**
 * Shows the "/settingsAskWearable" item on the toggle. As a result callback it takes the item read; as a
 * data listener it reads the item again when it changes.
 */
final class AskWearableDataListener implements com.google.android.gms.wearable.DataApi.DataListener,
        com.google.android.gms.common.api.ResultCallback {
    final AskWearableActivity activity;

    AskWearableDataListener(AskWearableActivity askWearableActivity) {
        activity = askWearableActivity;
    }

    /**
     * Reached by each read that names this object as its callback, including the ones started in
     * onDataChanged below.
     */
    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        WatchToggle.show(result, activity.toggleButton, activity.checkedChangeListener);
    }

    /**
     * Relies on nodeId, which the nodes callback stores before it registers this listener.
     */
    @Override
    public final void onDataChanged(com.google.android.gms.wearable.DataEventBuffer dataEventBuffer) {
        WatchToggle.readOnChange(dataEventBuffer, activity.apiClient, activity.nodeId,
                "/settingsAskWearable", this);
    }
}
