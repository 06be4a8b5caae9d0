/*
 * Shows the initial run layout while InitialRunLoader works and tells the hosting activity when
 * loading ends. On resume it registers InitialRunFinishedReceiver with the local broadcast manager
 * and starts loader 0. InitialRunLoaderCallbacks broadcasts initial_run_finished when the load
 * finishes, and the receiver then calls onInitialRunFinished on the activity. The receiver is
 * unregistered on pause.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.dravero.dejan.android.holdthewheel.R;

public final class InitialRunFragment extends Fragment {
    InitialRunListener listener;
    private BroadcastReceiver receiver;
    private LoaderManager.LoaderCallbacks loaderCallbacks;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The cast is checked at attach time, so an activity that does not implement
            // InitialRunListener fails here with a clear message rather than later inside the
            // receiver.
            listener = (InitialRunListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement InitialRunListener interface.");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        receiver = new InitialRunFinishedReceiver(this);
        loaderCallbacks = new InitialRunLoaderCallbacks(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.initial_run_fragment, null);
    }

    @Override
    public final void onPause() {
        // Unregister the receiver from the local broadcast manager
        android.support.v4.content.LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
                .unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        android.support.v4.content.LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(receiver, new IntentFilter("initial_run_finished"));
        // initLoader reuses loader 0 if it already exists instead of starting a new load. The
        // receiver is registered first so that it is listening when the finished broadcast is
        // sent.
        getLoaderManager().initLoader(0, null, loaderCallbacks);
    }
}
