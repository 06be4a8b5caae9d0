/*
 * Writes the switch state to the /current_running_mode data item through fragment.apiClient: 1
 * when checked, 0 when not.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.widget.CompoundButton;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

final class RunningModeCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainFragment fragment;
	
	RunningModeCheckedListener(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Both branches build the same path and differ only in the int stored; the returned
		// pending result is neither awaited nor checked.
		if(isChecked) {
			PutDataMapRequest putDataMapReq = PutDataMapRequest.create("/current_running_mode");
			putDataMapReq.getDataMap().putInt("value", 1);
			Wearable.DataApi.putDataItem(fragment.apiClient, putDataMapReq.asPutDataRequest());
		} else {
			PutDataMapRequest putDataMapReq = PutDataMapRequest.create("/current_running_mode");
			putDataMapReq.getDataMap().putInt("value", 0);
			Wearable.DataApi.putDataItem(fragment.apiClient, putDataMapReq.asPutDataRequest());
		}
	} 
	
}
