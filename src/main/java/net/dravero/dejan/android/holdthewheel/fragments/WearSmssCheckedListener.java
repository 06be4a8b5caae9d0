package net.dravero.dejan.android.holdthewheel.fragments;

import android.widget.CompoundButton;

import com.google.android.gms.wearable.t;
import com.google.android.gms.wearable.u;

final class WearSmssCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainFragment fragment;
	
	WearSmssCheckedListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Stored as a boolean under value, which SmsStateResultCallback reads back with default
		// true.
		t putDataMapReq = t.a("/smssActiveState");
		putDataMapReq.a.a("value", isChecked);
		u.a.a(fragment.apiClient, putDataMapReq.a());
	}
}
