/*
 * Ends the ask-wearable screen's API client session once removal of the data listener reports
 * back.
 */
package net.dravero.dejan.android.holdthewheel;

final class AskWearableRemoveCallback implements com.google.android.gms.common.api.ResultCallback {
    final AskWearableActivity activity;

    AskWearableRemoveCallback(AskWearableActivity askWearableActivity) {
        activity = askWearableActivity;
    }

    /**
     * The status is not checked, so the client disconnects even when the removal failed.
     */
    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        // Runs once the data listener is removed; onResume connects again.
        activity.apiClient.disconnect();
    }
}
