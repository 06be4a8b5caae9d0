package net.dravero.dejan.android.holdthewheel;

import com.google.android.gms.common.a;

final class SettingsConnectionListener implements com.google.android.gms.common.api.n {

    final SettingsActivity settingsActivity;

    SettingsConnectionListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void a(a result) {
        // When result.c is 16, the switches are filled from the stored preferences. For any other
        // value they stay disabled as onPause left them.
        if (result.c == 16) {
            settingsActivity.refreshSwitches();
        }
    }
}
