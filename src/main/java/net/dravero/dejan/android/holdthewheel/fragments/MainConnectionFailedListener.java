package net.dravero.dejan.android.holdthewheel.fragments;

final class MainConnectionFailedListener implements com.google.android.gms.common.api.n {
    final MainFragment fragment;

    MainConnectionFailedListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void a(com.google.android.gms.common.a result) {
        // Any other failure code leaves the views as onPause left them.
        if (result.c == 16) { // Wearable API unavailable, fill the views from the preferences
            fragment.updateViews();
        }
    }
}
