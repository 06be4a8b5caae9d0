package net.dravero.dejan.android.holdthewheel;

final class SmssRemoveCallback implements com.google.android.gms.common.api.r {
    final SmssActivity activity;

    SmssRemoveCallback(SmssActivity smssActivity) {
        activity = smssActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        // Runs once the data listener is removed; onResume connects again.
        activity.apiClient.d();
    }
}
