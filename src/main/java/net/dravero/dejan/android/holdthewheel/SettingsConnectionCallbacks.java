package net.dravero.dejan.android.holdthewheel;

import android.os.Bundle;

final class SettingsConnectionCallbacks implements com.google.android.gms.common.api.m {
    final SettingsActivity activity;

    SettingsConnectionCallbacks(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void a(Bundle bundle) {
        // Runs once the client connects; NodeIdResultCallback then sets wearNodeId before any
        // setting is read from the wearable.
        com.google.android.gms.wearable.u.c.a(activity.apiClient).a(new NodeIdResultCallback(this));
    }

    @Override
    public final void a(int i) {

    }
}
