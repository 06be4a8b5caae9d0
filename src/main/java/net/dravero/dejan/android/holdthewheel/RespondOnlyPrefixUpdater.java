/*
 * Runnable that copies the respond_only_prefix preference into prefixEditText, showing empty text
 * when the key is unset.
 */
package net.dravero.dejan.android.holdthewheel;

final class RespondOnlyPrefixUpdater implements Runnable {
    final SettingsActivity activity;

    RespondOnlyPrefixUpdater(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void run() {
        activity.prefixEditText.setText(activity.prefs.getString("respond_only_prefix", ""));
    }
}
