/*
 * Saves the phone call switch to phoneCallsActiveState with a synchronous commit. It then reruns
 * MainFragment.updateViews so the message field's enabled state follows the new value.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.widget.CompoundButton;

final class PhoneCallsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MainFragment fragment;

    PhoneCallsCheckedListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        fragment.preferencesEditor.putBoolean("phoneCallsActiveState", isChecked);
        fragment.preferencesEditor.commit();

        fragment.updateViews();
    }
}
