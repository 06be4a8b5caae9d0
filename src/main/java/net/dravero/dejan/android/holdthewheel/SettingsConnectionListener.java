package net.dravero.dejan.android.holdthewheel;

import com.google.android.gms.common.ConnectionResult;

final class SettingsConnectionListener implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

    final SettingsActivity settingsActivity;

    SettingsConnectionListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // Whatever the error code is (16: Wearable API unavailable), the switches are filled
        // from the stored preferences.
        settingsActivity.refreshSwitches();
    }
}
