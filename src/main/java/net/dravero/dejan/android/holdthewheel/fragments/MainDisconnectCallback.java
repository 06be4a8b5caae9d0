package net.dravero.dejan.android.holdthewheel.fragments;

final class MainDisconnectCallback implements com.google.android.gms.common.api.r {
    final MainFragment fragment;

    MainDisconnectCallback(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        // Calls d() when the result arrives, whatever its status. If the fragment was resumed in
        // the meantime, its connect was a no-op on the still connected client, so connect again.
        fragment.apiClient.d();
        if (fragment.isResumed()) {
            fragment.apiClient.b();
        }
    }
}
