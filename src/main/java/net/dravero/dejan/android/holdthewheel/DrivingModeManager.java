package net.dravero.dejan.android.holdthewheel;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;

/**
 * Sets "current_running_mode" to 1 or 0, resets the per-mode flags and stored numbers, and
 * silences or restores the ringer.
 */
public final class DrivingModeManager {

    private Context context;

    public DrivingModeManager(Context context) {
        this.context = context;
    }

    public final void enableDrivingMode() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        // A saved ringer mode left from an earlier session is dropped; a second enable keeps the
        // mode saved by the first.
        if (prefs.getInt("current_running_mode", 0) != 1) {
            editor.remove("ring_mode_before_change");
        }

        editor.putInt("current_running_mode", 1);

        // Clear the driving mode entryes
        editor.putBoolean("dont_driving_mode", false);

        // Clear the stoped mode entries
        editor.putBoolean("dont_stoped_mode", false);

        editor.remove("phonecallsnumbersentsmss");

        editor.remove("smssnumbersentsmss");

        // Committed before the ringer change. The saved ringer mode goes in a second commit.
        editor.commit();

        // The current ringer mode is saved before silencing so disableDrivingMode can restore it.
        // With "silent" off, nothing is saved or changed.
        if (prefs.getBoolean("silent", true)) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (!prefs.contains("ring_mode_before_change")) {
                editor.putInt("ring_mode_before_change", audioManager.getRingerMode());
                editor.commit();
            }
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        }
    }

    public final void disableDrivingMode() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        // Only a ringer mode that enableDrivingMode saved for the driving mode now ending is
        // restored; without one the ringer is left as it is.
        boolean restoreRinger = prefs.getInt("current_running_mode", 0) == 1
                && prefs.contains("ring_mode_before_change");

        editor.putInt("current_running_mode", 0);

        // Clear the driving mode entryes
        editor.putBoolean("dont_driving_mode", false);

        // Clear the stoped mode entries
        editor.putBoolean("dont_stoped_mode", false);

        editor.remove("phonecallsnumbersentsmss");

        editor.remove("smssnumbersentsmss");

        editor.commit();

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (restoreRinger) {
            audioManager.setRingerMode(prefs.getInt("ring_mode_before_change", AudioManager.RINGER_MODE_NORMAL));
        }
    }
}
