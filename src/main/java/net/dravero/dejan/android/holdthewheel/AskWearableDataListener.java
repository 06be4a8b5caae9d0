package net.dravero.dejan.android.holdthewheel;

/**
 * Shows the "/settingsAskWearable" item on the toggle. As a result callback it takes the item read; as a
 * data listener it reads the item again when it changes.
 */
final class AskWearableDataListener implements com.google.android.gms.wearable.d,
        com.google.android.gms.common.api.r {
    final AskWearableActivity activity;

    AskWearableDataListener(AskWearableActivity askWearableActivity) {
        activity = askWearableActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        WatchToggle.show(result, activity.toggleButton, activity.checkedChangeListener);
    }

    @Override
    public final void a(com.google.android.gms.wearable.f dataEventBuffer) {
        WatchToggle.readOnChange(dataEventBuffer, activity.apiClient, activity.nodeId,
                "/settingsAskWearable", this);
    }
}
