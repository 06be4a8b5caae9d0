package net.dravero.dejan.android.holdthewheel.fragments;

import android.widget.CompoundButton;

import com.google.android.gms.wearable.t;
import com.google.android.gms.wearable.u;

final class PhoneCallsCheckedListener2 implements CompoundButton.OnCheckedChangeListener {

	final MainFragment settings;
	
	PhoneCallsCheckedListener2(MainFragment settings) {
		this.settings = settings;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Stored as a boolean under value, which PhoneCallsStateResultCallback reads back with
		// default true.
		t putDataMapReq = t.a("/phoneCallsActiveState");
		putDataMapReq.a.a("value", isChecked);
		u.a.a(settings.apiClient, putDataMapReq.a());
	}

}
