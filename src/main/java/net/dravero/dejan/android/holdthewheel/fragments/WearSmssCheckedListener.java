/*
 * A checked-change listener that writes the switch state to the SMS data item through the
 * fragment's client.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.widget.CompoundButton;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

final class WearSmssCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainFragment fragment;
	
	WearSmssCheckedListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Stored as a boolean under value, which SmsStateResultCallback reads back with default
		// true.
		PutDataMapRequest putDataMapReq = PutDataMapRequest.create("/smssActiveState");
		putDataMapReq.getDataMap().putBoolean("value", isChecked);
		// The put is not awaited, and apiClient is read on each change, so whatever client the
		// fragment holds at that moment is used.
		Wearable.DataApi.putDataItem(fragment.apiClient, putDataMapReq.asPutDataRequest());
	}
}
