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

import java.util.ArrayList;

import net.dravero.dejan.android.holdthewheel.R;

/**
 * Shows the first-run screen, runs InitialRunLoader, and tells the host activity through
 * InitialRunListener when it finishes.
 */
public final class InitialRunFragment extends Fragment {
    InitialRunListener listener;
    private BroadcastReceiver receiver;
    private LoaderManager.LoaderCallbacks loaderCallbacks;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails early with a clear message if the host activity does not implement
            // InitialRunListener.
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
        android.support.v4.a.k manager =
                android.support.v4.a.k.a(getActivity().getApplicationContext());
        BroadcastReceiver receiver = this.receiver;
        // Removed under the manager's lock so other users of its maps never see a half-removed
        // receiver.
        synchronized (manager.a) {
            ArrayList<IntentFilter> filters = (ArrayList<IntentFilter>) manager.a.remove(receiver);
            // Null means this receiver had no filters registered, so there is nothing to remove.
            if (filters != null) {
                for (int i = 0; i < filters.size(); i++) {
                    IntentFilter filter = filters.get(i);
                    for (int j = 0; j < filter.countActions(); j++) {
                        String action = filter.getAction(j);
                        ArrayList<android.support.v4.a.n> receivers =
                                (ArrayList<android.support.v4.a.n>) manager.b.get(action);
                        if (receivers != null) {
                            for (int k = 0; k < receivers.size(); k++) {
                                if (receivers.get(k).b == receiver) {
                                    receivers.remove(k);
                                    // Steps back after a removal so the element shifted into slot
                                    // k is not skipped.
                                    k--;
                                }
                            }
                            // Actions left with no receivers are dropped from the map.
                            if (receivers.size() <= 0) {
                                manager.b.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Registered before initLoader so a result delivered right away still reaches the
        // receiver.
        android.support.v4.a.k.a(getActivity()).a(receiver, new IntentFilter("initial_run_finished"));
        // If loader 0 already holds finished data, it is delivered again, so the broadcast can
        // repeat after each resume.
        getLoaderManager().initLoader(0, null, loaderCallbacks);
    }
}
