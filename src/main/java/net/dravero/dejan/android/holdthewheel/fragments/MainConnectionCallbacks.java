package net.dravero.dejan.android.holdthewheel.fragments;

import android.os.Bundle;

final class MainConnectionCallbacks implements com.google.android.gms.common.api.m {
    final MainFragment fragment;

    MainConnectionCallbacks(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void a(Bundle bundle) {
        // dataListener is passed before requestLocalNode runs. onPause hands the same instance
        // back through u.a.b.
        com.google.android.gms.wearable.u.a.a(fragment.apiClient, fragment.dataListener);

        MainFragment.requestLocalNode(fragment);
    }

    @Override
    public final void a(int i) {

    }
}
