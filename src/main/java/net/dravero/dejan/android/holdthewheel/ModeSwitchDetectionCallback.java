package net.dravero.dejan.android.holdthewheel;

/**
 * Takes the "/activity_detection" item: while detection is on the mode toggle cannot be flipped
 * by hand, and a tap shows the toggle alert instead.
 */
final class ModeSwitchDetectionCallback implements com.google.android.gms.common.api.r {
    final ModeSwitchActivity activity;

    ModeSwitchDetectionCallback(ModeSwitchActivity modeSwitchActivity) {
        activity = modeSwitchActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        com.google.android.gms.wearable.b buffer = (com.google.android.gms.wearable.b) result;
        if (buffer.a().b()) {
            // With no item, detection is on, the phone's default.
            boolean activityDetectionOn = true;
            if (buffer.b() != null) {
                activityDetectionOn =
                        com.google.android.gms.wearable.j.a(buffer.b()).a.b("value", true);
            }

            if (activityDetectionOn) {
                activity.modeToggleButton.setToggleable(false);
                activity.modeToggleButton.setOnClickListener(activity.clickListener);
            } else {
                activity.modeToggleButton.setToggleable(true);
                activity.modeToggleButton.setOnClickListener(null);
            }

            activity.modeToggleButton.setEnabled(true);
        }
    }
}
