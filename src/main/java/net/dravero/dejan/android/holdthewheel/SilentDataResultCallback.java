package net.dravero.dejan.android.holdthewheel;

/**
 * Same pattern as SettingsDataResultCallback, for the "silent" setting. No further read is chained
 * after it.
 */
final class SilentDataResultCallback implements com.google.android.gms.common.api.r {
    final SettingsActivity activity;

    SilentDataResultCallback(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        com.google.android.gms.wearable.b buffer = (com.google.android.gms.wearable.b) result;
        if (buffer.a().b()) {
            com.google.android.gms.wearable.g item = buffer.b();

            // Detached so the restored value is not pushed back through wearSilentListener.
            activity.silentSwitch.setOnCheckedChangeListener(null);

            if (item != null) {
                activity.silentSwitch.setChecked(
                        com.google.android.gms.wearable.j.a(buffer.b()).a.b("value", false));
            } else {
                activity.silentSwitch.setChecked(
                        activity.prefs.getBoolean("silent", true));
            }
            activity.silentSwitch.setOnCheckedChangeListener(
                    activity.wearSilentListener);

            activity.silentSwitch.setEnabled(true);
        }
    }
}
