/*
 * A checked-change listener that writes the switch state to the phone-calls data item through the
 * fragment's client.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.widget.CompoundButton;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

final class WearPhoneCallsCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainFragment fragment;
	
	WearPhoneCallsCheckedListener(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Stored as a boolean under value, which PhoneCallsStateResultCallback reads back with
		// default true.
		PutDataMapRequest putDataMapReq = PutDataMapRequest.create("/phoneCallsActiveState");
		putDataMapReq.getDataMap().putBoolean("value", isChecked);
		// The put is not awaited, so the method returns before the item is stored; apiClient is
		// read on each change, not at construction.
		Wearable.DataApi.putDataItem(fragment.apiClient, putDataMapReq.asPutDataRequest());
	}

}
