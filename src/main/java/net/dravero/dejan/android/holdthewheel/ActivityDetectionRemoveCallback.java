package net.dravero.dejan.android.holdthewheel;

final class ActivityDetectionRemoveCallback implements com.google.android.gms.common.api.r {
    final ActivityDetectionActivity activity;

    ActivityDetectionRemoveCallback(ActivityDetectionActivity activityDetectionActivity) {
        activity = activityDetectionActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        // Runs once the data listener is removed; onResume connects again.
        activity.apiClient.d();
    }
}
