/*
 * Stores the activity detection switch in the local activity_detection preference and starts or
 * stops activity recognition updates through ActivityRecognitionManager. It then calls
 * refreshSwitches on the settings activity.
 */
package net.dravero.dejan.android.holdthewheel;

import android.widget.CompoundButton;

final class ActivityDetectionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    ActivityDetectionSwitchListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.editor.putBoolean("activity_detection", isChecked);
        // commit writes synchronously, so the preference is already stored when updates are
        // requested or removed and when refreshSwitches runs.
        activity.editor.commit();
        if (isChecked) {
            new ActivityRecognitionManager(activity.getApplicationContext())
                    .requestActivityUpdates(true);
        } else {
            new ActivityRecognitionManager(activity.getApplicationContext())
                    .removeActivityUpdates(true);
        }

        activity.refreshSwitches();
    }
}
