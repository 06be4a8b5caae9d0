package net.dravero.dejan.android.holdthewheel;

import android.os.Bundle;

/**
 * The builder's only listener: connection callbacks, as the builder's a(m) and a(n) would be
 * ambiguous for a class that is both. A failed connection (no watch paired) leaves the toggle
 * disabled.
 */
final class SmssConnectionFailedListener implements com.google.android.gms.common.api.m {
    final SmssActivity activity;

    SmssConnectionFailedListener(SmssActivity smssActivity) {
        activity = smssActivity;
    }

    @Override
    public final void a(Bundle bundle) {
        SmssActivity.requestConnectedNodes(activity);
    }

    @Override
    public final void a(int i) {

    }
}
