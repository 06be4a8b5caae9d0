package net.dravero.dejan.android.holdthewheel.fragments;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.wearable.b;
import com.google.android.gms.wearable.j;

final class PhoneCallsStateResultCallback implements r {

	final WearConnectedCallback parent;
	
	PhoneCallsStateResultCallback(WearConnectedCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void a(q result) {
		b dataItemResult = (b) result;
		
		if(dataItemResult.a().b()) {
			// The listener is detached so that setting the restored state does not fire
			// wearPhoneCallsListener and write it back.
			parent.fragment.phoneCallsSwitch.setOnCheckedChangeListener(null);
			if (dataItemResult.b() != null) {
				j dataMap = j.a(dataItemResult.b());
				parent.fragment.phoneCallsSwitch.setChecked(dataMap.a.b("value", true));
			} else {
				parent.fragment.phoneCallsSwitch.setChecked(parent.fragment.preferences.getBoolean("phoneCallsActiveState", true));
			}
			
			parent.fragment.phoneCallsSwitch.setOnCheckedChangeListener(parent.fragment.wearPhoneCallsListener);
			
			parent.fragment.phoneCallsSwitch.setEnabled(true);
			
			// The message field is editable only while call replies are on, so this must run after
			// the switch is set.
			parent.fragment.phoneCallsEditText.setEnabled(parent.fragment.phoneCallsSwitch.isChecked());
		}
	}
	
}
