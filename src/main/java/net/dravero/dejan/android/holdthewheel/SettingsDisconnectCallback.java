package net.dravero.dejan.android.holdthewheel;

final class SettingsDisconnectCallback implements com.google.android.gms.common.api.ResultCallback {
    final SettingsActivity activity;

    SettingsDisconnectCallback(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override public final void onResult(com.google.android.gms.common.api.Result result) {
        // Runs whatever status the result carries; the result is not inspected. If the activity was
        // resumed in the meantime, its connect was a no-op on the still connected client, so
        // connect again.
        activity.apiClient.disconnect();
        if (activity.getLifecycle().getCurrentState().isAtLeast(android.arch.lifecycle.Lifecycle.State.RESUMED)) {
            activity.apiClient.connect();
        }
    }
}
