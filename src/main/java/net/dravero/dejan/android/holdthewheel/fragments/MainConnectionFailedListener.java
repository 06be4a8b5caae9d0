package net.dravero.dejan.android.holdthewheel.fragments;

final class MainConnectionFailedListener implements com.google.android.gms.common.api.n {
    final MainFragment fragment;

    MainConnectionFailedListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void a(com.google.android.gms.common.a result) {
        // Wearable API unavailable (16) or any other failure: fill the views from the preferences
        fragment.updateViews();
    }
}
