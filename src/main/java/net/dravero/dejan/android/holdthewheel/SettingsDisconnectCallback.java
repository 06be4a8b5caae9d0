package net.dravero.dejan.android.holdthewheel;

final class SettingsDisconnectCallback implements com.google.android.gms.common.api.r {
    final SettingsActivity activity;

    SettingsDisconnectCallback(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override public final void a(com.google.android.gms.common.api.q result) {
        // Runs whatever status the result carries; the result is not inspected.
        activity.apiClient.d();
    }
}
