package net.dravero.dejan.android.holdthewheel;

final class SilentRemoveCallback implements com.google.android.gms.common.api.r {
    final SilentActivity activity;

    SilentRemoveCallback(SilentActivity silentActivity) {
        activity = silentActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        // Runs once the data listener is removed; onResume connects again.
        activity.apiClient.d();
    }
}
