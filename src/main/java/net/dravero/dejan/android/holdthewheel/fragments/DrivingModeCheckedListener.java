/*
 * Switches driving mode on or off through a new DrivingModeManager when the checked state changes,
 * then has the fragment refresh its views.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.widget.CompoundButton;

import net.dravero.dejan.android.holdthewheel.DrivingModeManager;

final class DrivingModeCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainFragment fragment;
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked)
			new DrivingModeManager(fragment.getActivity()).enableDrivingMode();
		else
			new DrivingModeManager(fragment.getActivity()).disableDrivingMode();
	    // Runs after either branch, so the views always reflect the mode just set.
	    fragment.updateViews();
	}
	
	DrivingModeCheckedListener(MainFragment fragment) {
		this.fragment = fragment;
	}
	
}
