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
			// askWearableListener and write it back.
			parent.settings.phoneCallsSwitch.setOnCheckedChangeListener(null);
			if (dataItemResult.b() != null) {
				j dataMap = j.a(dataItemResult.b());
				parent.settings.phoneCallsSwitch.setChecked(dataMap.a.b("value", true));
			} else {
				parent.settings.phoneCallsSwitch.setChecked(parent.settings.preferences.getBoolean("phoneCallsActiveState", true));
			}
			
			parent.settings.phoneCallsSwitch.setOnCheckedChangeListener(parent.settings.askWearableListener);
			
			parent.settings.phoneCallsSwitch.setEnabled(true);
			
			// The message field is editable only while call replies are on, so this must run after
			// the switch is set.
			parent.settings.phoneCallsEditText.setEnabled(parent.settings.phoneCallsSwitch.isChecked());
		}
	}
	
}
