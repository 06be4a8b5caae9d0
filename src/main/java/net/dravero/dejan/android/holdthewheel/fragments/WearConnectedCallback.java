package net.dravero.dejan.android.holdthewheel.fragments;

import android.net.Uri;
import android.widget.EditText;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.wearable.u;

final class WearConnectedCallback implements r {

	final MainFragment fragment;
	
	WearConnectedCallback(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void a(q result) {
		com.google.android.gms.wearable.r localNode = (com.google.android.gms.wearable.r) result;
		String nodeId = localNode.b().a();

		// These paths must match the ones the checked listeners write and WearDataChangedListener
		// watches.
		u.a.a(fragment.apiClient,Uri.parse("wear://" + nodeId + "/current_running_mode"))
		.a(new RunningModeResultCallback(this));
		
		u.a.a(fragment.apiClient,Uri.parse("wear://" + nodeId + "/activity_detection"))
			.a(new ActivityDetectionResultCallback(this));
		
		u.a.a(fragment.apiClient,Uri.parse("wear://" + nodeId + "/phoneCallsActiveState"))
			.a(new PhoneCallsStateResultCallback(this));
		
		u.a.a(fragment.apiClient,Uri.parse("wear://" + nodeId + "/smssActiveState"))
			.a(new SmsStateResultCallback(this));
				
		
		
		((EditText)fragment.phoneCallsEditText).setText(fragment.preferences.getString("phoneCallsMessage", "I am driving. I will call you back later."));
		((EditText)fragment.smssEditText).setText(fragment.preferences.getString("smssMessage", "I am driving. I will read your message later."));
		
	}
	
}
