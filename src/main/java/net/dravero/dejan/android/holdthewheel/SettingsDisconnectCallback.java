package net.dravero.dejan.android.holdthewheel;

final class SettingsDisconnectCallback implements com.google.android.gms.common.api.r {
    final SettingsActivity activity;

    SettingsDisconnectCallback(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override public final void a(com.google.android.gms.common.api.q result) {
        // Runs whatever status the result carries; the result is not inspected. If the activity was
        // resumed in the meantime, its connect was a no-op on the still connected client, so
        // connect again.
        activity.apiClient.d();
        if (activity.getLifecycle().getCurrentState().isAtLeast(android.arch.lifecycle.Lifecycle.State.RESUMED)) {
            activity.apiClient.b();
        }
    }
}
