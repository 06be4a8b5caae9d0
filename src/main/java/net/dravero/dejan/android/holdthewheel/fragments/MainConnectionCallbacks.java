/*
 * Connection callbacks for MainFragment's Wearable client. On connect they register the fragment's
 * dataListener, then request the local node, and WearConnectedCallback handles the reply.
 * Suspension is ignored.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.os.Bundle;

final class MainConnectionCallbacks implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
    final MainFragment fragment;

    MainConnectionCallbacks(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // dataListener is passed before requestLocalNode runs. onPause hands the same instance
        // back through DataApi.removeListener.
        com.google.android.gms.wearable.Wearable.DataApi.addListener(fragment.apiClient, fragment.dataListener);

        MainFragment.requestLocalNode(fragment);
    }

    @Override
    public final void onConnectionSuspended(int i) {

    }
}
