package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class ActivityDetectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    ActivityDetectionCheckedListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        com.google.android.gms.wearable.t request =
                com.google.android.gms.wearable.t.a("/activity_detection");
        // "value" is the key the data result callbacks read back.
        request.a.a("value", b);
        com.google.android.gms.wearable.u.a.a(activity.apiClient, request.a());

        // Keeps the ask-wearable switch usable only while detection is on.
        activity.askWearableSwitch.setEnabled(b);
    }
}
