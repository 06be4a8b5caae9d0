/*
 * Loader callbacks for InitialRunFragment. They create an InitialRunLoader on the fragment's
 * activity and, when it delivers, broadcast initial_run_finished locally while ignoring the
 * result. Reset does nothing.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;

import net.dravero.dejan.android.holdthewheel.InitialRunLoader;

final class InitialRunLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    final InitialRunFragment fragment;

    InitialRunLoaderCallbacks(InitialRunFragment initialRunFragment) {
        fragment = initialRunFragment;
    }

    @Override
    public final Loader onCreateLoader(int i, Bundle bundle) {
        return new InitialRunLoader(fragment.getActivity());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object o) {
        // The broadcast reaches the activity only through InitialRunFinishedReceiver, which is
        // registered while the fragment is resumed.
        android.support.v4.content.LocalBroadcastManager.getInstance(fragment.getActivity().getApplicationContext())
                .sendBroadcast(new Intent("initial_run_finished"));
    }

    @Override
    public final void onLoaderReset(Loader loader) {

    }
}
