package net.dravero.dejan.android.holdthewheel.fragments;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.wearable.b;
import com.google.android.gms.wearable.j;

final class RunningModeResultCallback implements r {

	final WearConnectedCallback parent;
	
	RunningModeResultCallback(WearConnectedCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void a(q result) {
		b dataItemResult = (b) result;
		if(dataItemResult.a().b()) {
			// The listener is detached so that restoring the state does not fire it and write the
			// value back.
			parent.fragment.modeToggle.setOnCheckedChangeListener(null);
			// Any nonzero stored value means checked; with no stored item the saved preference,
			// default 0 (unchecked), is used.
			if (dataItemResult.b() != null) {
				j dataMap = j.a(dataItemResult.b());
				parent.fragment.modeToggle.setChecked(dataMap.a.b("value") == 0 ? false : true);
			} else {
				parent.fragment.modeToggle.setChecked(parent.fragment.preferences.getInt("current_running_mode", 0) == 0 ? false : true);
			}
			parent.fragment.modeToggle.setOnCheckedChangeListener(parent.fragment.wearModeListener);
		}
	}
	
}
