package net.dravero.dejan.android.holdthewheel;

final class ActivityDetectionNodesCallback implements com.google.android.gms.common.api.r {
    final ActivityDetectionActivity activity;

    ActivityDetectionNodesCallback(ActivityDetectionActivity activityDetectionActivity) {
        activity = activityDetectionActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        com.google.android.gms.wearable.q nodes = (com.google.android.gms.wearable.q) result;
        // Without a connected watch nothing is read and the toggle stays disabled.
        if (nodes.a().b() && !nodes.b().isEmpty()) {
            activity.nodeId = nodes.b().get(0).a();
            // onPause removes the same instance.
            com.google.android.gms.wearable.u.a.a(activity.apiClient, activity.dataListener);
            WatchToggle.read(activity.apiClient, activity.nodeId, "/activity_detection",
                    (com.google.android.gms.common.api.r) activity.dataListener);
        }
    }
}
