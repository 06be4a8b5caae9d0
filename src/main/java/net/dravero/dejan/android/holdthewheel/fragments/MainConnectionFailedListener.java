package net.dravero.dejan.android.holdthewheel.fragments;

final class MainConnectionFailedListener implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    final MainFragment fragment;

    MainConnectionFailedListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        // Wearable API unavailable (16) or any other failure: fill the views from the preferences
        fragment.updateViews();
    }
}
