/*
 * Local broadcast receiver that InitialRunFragment registers for initial_run_finished. On each
 * broadcast it calls onInitialRunFinished on the fragment's listener, which is the hosting
 * activity.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class InitialRunFinishedReceiver extends BroadcastReceiver {
    final InitialRunFragment fragment;

    InitialRunFinishedReceiver(InitialRunFragment initialRunFragment) {
        fragment = initialRunFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.listener.onInitialRunFinished();
    }
}
