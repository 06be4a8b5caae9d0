package net.dravero.dejan.android.holdthewheel;

import android.os.Bundle;

/**
 * The builder's only listener: connection callbacks, as the builder's a(m) and a(n) would be
 * ambiguous for a class that is both. A failed connection (no watch paired) leaves the toggle
 * disabled.
 */
final class ModeSwitchConnectionFailedListener implements com.google.android.gms.common.api.m {
    final ModeSwitchActivity activity;

    ModeSwitchConnectionFailedListener(ModeSwitchActivity modeSwitchActivity) {
        activity = modeSwitchActivity;
    }

    @Override
    public final void a(Bundle bundle) {
        ModeSwitchActivity.requestConnectedNodes(activity);
    }

    @Override
    public final void a(int i) {

    }
}
