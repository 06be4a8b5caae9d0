package net.dravero.dejan.android.holdthewheel;

final class AskWearableRemoveCallback implements com.google.android.gms.common.api.r {
    final AskWearableActivity activity;

    AskWearableRemoveCallback(AskWearableActivity askWearableActivity) {
        activity = askWearableActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        // Runs once the data listener is removed; onResume connects again.
        activity.apiClient.d();
    }
}
