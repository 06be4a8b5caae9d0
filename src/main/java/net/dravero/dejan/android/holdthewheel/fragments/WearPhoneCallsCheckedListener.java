package net.dravero.dejan.android.holdthewheel.fragments;

import android.widget.CompoundButton;

import com.google.android.gms.wearable.t;
import com.google.android.gms.wearable.u;

final class WearPhoneCallsCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainFragment fragment;
	
	WearPhoneCallsCheckedListener(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Stored as a boolean under value, which PhoneCallsStateResultCallback reads back with
		// default true.
		t putDataMapReq = t.a("/phoneCallsActiveState");
		putDataMapReq.a.a("value", isChecked);
		u.a.a(fragment.apiClient, putDataMapReq.a());
	}

}
