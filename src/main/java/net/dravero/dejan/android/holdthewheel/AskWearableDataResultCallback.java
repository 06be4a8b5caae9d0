package net.dravero.dejan.android.holdthewheel;

final class AskWearableDataResultCallback implements com.google.android.gms.common.api.r {
    final SettingsDataResultCallback parent;

    AskWearableDataResultCallback(SettingsDataResultCallback settingsDataResultCallback) {
        parent = settingsDataResultCallback;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        com.google.android.gms.wearable.b buffer = (com.google.android.gms.wearable.b) result;
        if (buffer.a().b()) {
            com.google.android.gms.wearable.g item = buffer.b();

            // Detached so restoring the value below does not trigger wearAskWearableListener.
            parent.activity.askWearableSwitch.setOnCheckedChangeListener(null);

            if (item != null) {
                parent.activity.askWearableSwitch.setChecked(
                        com.google.android.gms.wearable.j.a(buffer.b()).a.b("value", false));
            } else {
                // With no stored item, this falls back to the local "settingsAskWearable"
                // preference, default true.
                parent.activity.askWearableSwitch.setChecked(
                        parent.activity.prefs.getBoolean("settingsAskWearable", true));
            }
            parent.activity.askWearableSwitch.setOnCheckedChangeListener(
                    parent.activity.wearAskWearableListener);
            // Usable only while activity detection is on, matching
            // ActivityDetectionCheckedListener.
            parent.activity.askWearableSwitch.setEnabled(
                    parent.activity.activityDetectionSwitch.isChecked());
        }
    }
}
