package net.dravero.dejan.android.holdthewheel.fragments;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.wearable.b;
import com.google.android.gms.wearable.j;

final class SmsStateResultCallback implements r {

	final WearConnectedCallback parent;
	
	SmsStateResultCallback(WearConnectedCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void a(q result) {
		b dataItemResult = (b) result;
		
		if(dataItemResult.a().b()) {
			// The listener is detached so that restoring the state does not fire wearSmssListener
			// and write it back.
			parent.fragment.smssSwitch.setOnCheckedChangeListener(null);
			if (dataItemResult.b() != null) {
				j dataMap = j.a(dataItemResult.b());
				parent.fragment.smssSwitch.setChecked(dataMap.a.b("value", true));
			} else {
				parent.fragment.smssSwitch.setChecked(parent.fragment.preferences.getBoolean("smssActiveState", true));
			}
			
			parent.fragment.smssSwitch.setOnCheckedChangeListener(parent.fragment.wearSmssListener);
			
			parent.fragment.smssSwitch.setEnabled(true);
			
			// The message field is editable only while SMS replies are on, so this is read after
			// the switch is set.
			parent.fragment.smssEditText.setEnabled(parent.fragment.smssSwitch.isChecked());
		}
		
	}
	
}
