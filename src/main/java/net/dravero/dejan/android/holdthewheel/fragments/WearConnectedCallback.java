package net.dravero.dejan.android.holdthewheel.fragments;

import android.net.Uri;
import android.widget.EditText;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.wearable.u;

final class WearConnectedCallback implements r {

	final MainFragment settings;
	
	WearConnectedCallback(MainFragment settings) {
		this.settings = settings;
	}
	
	@Override
	public final void a(q result) {
		com.google.android.gms.wearable.r nodi = (com.google.android.gms.wearable.r) result;
		String nodo = nodi.b().a();

		// These paths must match the ones the checked listeners write and WearDataChangedListener
		// watches.
		u.a.a(settings.apiClient,Uri.parse("wear://" + nodo + "/current_running_mode"))
		.a(new RunningModeResultCallback(this));
		
		u.a.a(settings.apiClient,Uri.parse("wear://" + nodo + "/activity_detection"))
			.a(new ActivityDetectionResultCallback(this));
		
		u.a.a(settings.apiClient,Uri.parse("wear://" + nodo + "/phoneCallsActiveState"))
			.a(new PhoneCallsStateResultCallback(this));
		
		u.a.a(settings.apiClient,Uri.parse("wear://" + nodo + "/smssActiveState"))
			.a(new SmsStateResultCallback(this));
				
		
		
		((EditText)settings.phoneCallsEditText).setText(settings.preferences.getString("phoneCallsMessage", "I am driving. I will call you back later."));
		((EditText)settings.smssEditText).setText(settings.preferences.getString("smssMessage", "I am driving. I will read your message later."));
		
	}
	
}
