package net.dravero.dejan.android.holdthewheel;

final class ModeSwitchRemoveCallback implements com.google.android.gms.common.api.r {
    final ModeSwitchActivity activity;

    ModeSwitchRemoveCallback(ModeSwitchActivity modeSwitchActivity) {
        activity = modeSwitchActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        // Runs once the data listener is removed; onResume connects again.
        activity.apiClient.d();
    }
}
