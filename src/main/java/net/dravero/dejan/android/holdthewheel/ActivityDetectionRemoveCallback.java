/*
 * Ends the detection screen's API client session once removal of the data listener reports back.
 */
package net.dravero.dejan.android.holdthewheel;

final class ActivityDetectionRemoveCallback implements com.google.android.gms.common.api.ResultCallback {
    final ActivityDetectionActivity activity;

    ActivityDetectionRemoveCallback(ActivityDetectionActivity activityDetectionActivity) {
        activity = activityDetectionActivity;
    }

    /**
     * The status is not checked, so the client disconnects even if the removal failed.
     */
    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        // Runs once the data listener is removed; onResume connects again.
        activity.apiClient.disconnect();
    }
}
