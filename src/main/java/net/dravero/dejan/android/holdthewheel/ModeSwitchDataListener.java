package net.dravero.dejan.android.holdthewheel;

/**
 * Shows the "/current_running_mode" item on the mode toggle. As a result callback it takes the
 * item read; as a data listener it reads that item, or "/activity_detection", again when it
 * changes.
 */
final class ModeSwitchDataListener implements com.google.android.gms.wearable.d,
        com.google.android.gms.common.api.r {
    final ModeSwitchActivity activity;

    ModeSwitchDataListener(ModeSwitchActivity modeSwitchActivity) {
        activity = modeSwitchActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        com.google.android.gms.wearable.b buffer = (com.google.android.gms.wearable.b) result;
        if (buffer.a().b()) {
            // Detached so showing the stored mode does not start ModeSwitchService.
            activity.modeToggleButton.setOnCheckedChangeListener(null);
            // Any nonzero mode means checked; with no item the mode is 0.
            if (buffer.b() != null) {
                activity.modeToggleButton.setChecked(
                        com.google.android.gms.wearable.j.a(buffer.b()).a.b("value") != 0);
            } else {
                activity.modeToggleButton.setChecked(false);
            }
            activity.modeToggleButton.setOnCheckedChangeListener(activity.checkedChangeListener);
            activity.modeToggleButton.setEnabled(true);
        }
    }

    @Override
    public final void a(com.google.android.gms.wearable.f dataEventBuffer) {
        WatchToggle.readOnChange(dataEventBuffer, activity.apiClient, activity.nodeId,
                "/current_running_mode", this);
        WatchToggle.readOnChange(dataEventBuffer, activity.apiClient, activity.nodeId,
                "/activity_detection", new ModeSwitchDetectionCallback(activity));
    }
}
