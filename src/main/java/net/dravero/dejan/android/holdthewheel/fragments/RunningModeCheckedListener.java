package net.dravero.dejan.android.holdthewheel.fragments;

import android.widget.CompoundButton;

import com.google.android.gms.wearable.t;
import com.google.android.gms.wearable.u;

final class RunningModeCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainFragment fragment;
	
	RunningModeCheckedListener(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The mode is stored as an int, 1 for checked and 0 for unchecked, matching the reads in
		// RunningModeResultCallback and ActivityService.
		if(isChecked) {
			t putDataMapReq = t.a("/current_running_mode");
			putDataMapReq.a.a("value", 1);
			u.a.a(fragment.apiClient, putDataMapReq.a());
		} else {
			t putDataMapReq = t.a("/current_running_mode");
			putDataMapReq.a.a("value", 0);
			u.a.a(fragment.apiClient, putDataMapReq.a());
		}
	} 
	
}
