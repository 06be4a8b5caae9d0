package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class AskWearableToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AskWearableActivity activity;

    AskWearableToggleListener(AskWearableActivity askWearableActivity) {
        activity = askWearableActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Stored under "value", as the phone reads it.
        com.google.android.gms.wearable.t request =
                com.google.android.gms.wearable.t.a("/settingsAskWearable");
        request.a.a("value", b);
        com.google.android.gms.wearable.u.a.a(activity.apiClient, request.a());
    }
}
