package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class AskWearableCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    AskWearableCheckedListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // The path matches the "/settingsAskWearable" URI that AskWearableDataResultCallback
        // reads, under the same "value" key.
        com.google.android.gms.wearable.t request =
                com.google.android.gms.wearable.t.a("/settingsAskWearable");
        request.a.a("value", b);
        com.google.android.gms.wearable.u.a.a(activity.apiClient, request.a());
    }
}
