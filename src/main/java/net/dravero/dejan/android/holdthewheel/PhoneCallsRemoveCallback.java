package net.dravero.dejan.android.holdthewheel;

final class PhoneCallsRemoveCallback implements com.google.android.gms.common.api.r {
    final PhoneCallsActivity activity;

    PhoneCallsRemoveCallback(PhoneCallsActivity phoneCallsActivity) {
        activity = phoneCallsActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        // Runs once the data listener is removed; onResume connects again.
        activity.apiClient.d();
    }
}
