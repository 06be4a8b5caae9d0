package net.dravero.dejan.android.holdthewheel;

import android.net.Uri;

final class SettingsDataResultCallback implements com.google.android.gms.common.api.r {
    final SettingsActivity activity;

    SettingsDataResultCallback(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        com.google.android.gms.wearable.b buffer = (com.google.android.gms.wearable.b) result;
        if (buffer.a().b()) {
            com.google.android.gms.wearable.g item = buffer.b();

            // Detached first so the setChecked below does not fire the listener and send the value
            // straight back.
            activity.activityDetectionSwitch.setOnCheckedChangeListener(null);

            if (item != null) {
                activity.activityDetectionSwitch.setChecked(
                        com.google.android.gms.wearable.j.a(buffer.b()).a.b("value", false));
            } else {
                // With no stored item, the local preference is shown, defaulting to true.
                activity.activityDetectionSwitch.setChecked(
                        activity.prefs.getBoolean("activity_detection", true));
            }
            activity.activityDetectionSwitch.setOnCheckedChangeListener(
                    activity.wearActivityDetectionListener);
            activity.activityDetectionSwitch.setEnabled(true);

            // Read only after activity detection is set, because AskWearableDataResultCallback
            // enables its switch from that state.
            com.google.android.gms.wearable.u.a.a(activity.apiClient, Uri.parse("wear://" +
                    activity.wearNodeId + "/settingsAskWearable"))
                    .a(new AskWearableDataResultCallback(this));
        }
    }
}
