package net.dravero.dejan.android.holdthewheel.fragments;

final class MainDisconnectCallback implements com.google.android.gms.common.api.ResultCallback {
    final MainFragment fragment;

    MainDisconnectCallback(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onResult(com.google.android.gms.common.api.Result result) {
        // Disconnects when the result arrives, whatever its status. If the fragment was resumed in
        // the meantime, its connect was a no-op on the still connected client, so connect again.
        fragment.apiClient.disconnect();
        if (fragment.isResumed()) {
            fragment.apiClient.connect();
        }
    }
}
