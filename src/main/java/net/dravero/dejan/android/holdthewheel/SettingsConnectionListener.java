package net.dravero.dejan.android.holdthewheel;

import com.google.android.gms.common.a;

final class SettingsConnectionListener implements com.google.android.gms.common.api.n {

    final SettingsActivity settingsActivity;

    SettingsConnectionListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void a(a result) {
        // Whatever result.c is (16: Wearable API unavailable), the switches are filled from the
        // stored preferences.
        settingsActivity.refreshSwitches();
    }
}
