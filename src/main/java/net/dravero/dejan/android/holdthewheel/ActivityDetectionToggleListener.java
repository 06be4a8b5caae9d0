package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class ActivityDetectionToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityDetectionActivity activity;

    ActivityDetectionToggleListener(ActivityDetectionActivity activityDetectionActivity) {
        activity = activityDetectionActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Stored under "value", as the phone reads it.
        com.google.android.gms.wearable.t request =
                com.google.android.gms.wearable.t.a("/activity_detection");
        request.a.a("value", b);
        com.google.android.gms.wearable.u.a.a(activity.apiClient, request.a());
    }
}
