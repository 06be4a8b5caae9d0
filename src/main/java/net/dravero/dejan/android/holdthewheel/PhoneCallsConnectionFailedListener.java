package net.dravero.dejan.android.holdthewheel;

import android.os.Bundle;

/**
 * The builder's only listener: connection callbacks, as the builder's a(m) and a(n) would be
 * ambiguous for a class that is both. A failed connection (no watch paired) leaves the toggle
 * disabled.
 */
final class PhoneCallsConnectionFailedListener implements com.google.android.gms.common.api.m {
    final PhoneCallsActivity activity;

    PhoneCallsConnectionFailedListener(PhoneCallsActivity phoneCallsActivity) {
        activity = phoneCallsActivity;
    }

    @Override
    public final void a(Bundle bundle) {
        PhoneCallsActivity.requestConnectedNodes(activity);
    }

    @Override
    public final void a(int i) {

    }
}
