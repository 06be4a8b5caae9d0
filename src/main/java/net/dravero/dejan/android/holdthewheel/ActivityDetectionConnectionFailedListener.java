package net.dravero.dejan.android.holdthewheel;

import android.os.Bundle;

/**
 * The builder's only listener: connection callbacks, as the builder's a(m) and a(n) would be
 * ambiguous for a class that is both. A failed connection (no watch paired) leaves the toggle
 * disabled.
 */
final class ActivityDetectionConnectionFailedListener implements com.google.android.gms.common.api.m {
    final ActivityDetectionActivity activity;

    ActivityDetectionConnectionFailedListener(ActivityDetectionActivity activityDetectionActivity) {
        activity = activityDetectionActivity;
    }

    @Override
    public final void a(Bundle bundle) {
        ActivityDetectionActivity.requestConnectedNodes(activity);
    }

    @Override
    public final void a(int i) {

    }
}
