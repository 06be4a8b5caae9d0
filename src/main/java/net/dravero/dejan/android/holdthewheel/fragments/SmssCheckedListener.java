/*
 * Saves the SMS switch to smssActiveState with a synchronous commit. It then reruns
 * MainFragment.updateViews so the SMS message field's enabled state follows the new value.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.widget.CompoundButton;

final class SmssCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MainFragment fragment;

    SmssCheckedListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.preferencesEditor.putBoolean("smssActiveState", isChecked);
        fragment.preferencesEditor.commit();

        fragment.updateViews();
    }
}
