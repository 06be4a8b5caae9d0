package net.dravero.dejan.android.holdthewheel.fragments;

import android.widget.CompoundButton;

import net.dravero.dejan.android.holdthewheel.DrivingModeManager;

final class DrivingModeCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainFragment settings;
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked)
			new DrivingModeManager(settings.getActivity()).enableDrivingMode();
		else
			new DrivingModeManager(settings.getActivity()).disableDrivingMode();
	    // Runs after either branch so that the views show the mode just set.
	    settings.updateViews();
	}
	
	DrivingModeCheckedListener(MainFragment settings) {
		this.settings = settings;
	}
	
}
