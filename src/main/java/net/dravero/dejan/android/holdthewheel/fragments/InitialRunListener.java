/*
 * Callback the hosting activity implements to learn that the initial run has finished.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

public interface InitialRunListener {
    void onInitialRunFinished();
}
