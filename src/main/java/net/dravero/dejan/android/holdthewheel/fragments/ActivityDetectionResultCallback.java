package net.dravero.dejan.android.holdthewheel.fragments;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.wearable.b;
import com.google.android.gms.wearable.j;

final class ActivityDetectionResultCallback implements r {

	final WearConnectedCallback parent;
	
	ActivityDetectionResultCallback(WearConnectedCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void a(q result) {
		b dataItemResult = (b) result;
		// The toggle is enabled only here, after a successful result; on failure nothing changes.
		if(dataItemResult.a().b()) {
			// The stored item defaults to false, but with no item the preference defaults to true.
			if (dataItemResult.b() != null) {
				j dataMap = j.a(dataItemResult.b());
				parent.settings.activityDetectionOn = dataMap.a.b("value", false);
			} else {
				parent.settings.activityDetectionOn = parent.settings.preferences.getBoolean("activity_detection", true);
			}
			
			// With detection on, the toggle cannot be flipped by hand, and clicks go to
			// modeClickListener instead.
			if(parent.settings.activityDetectionOn) {
				parent.settings.modeToggle.setToggleable(false);
				parent.settings.modeToggle.setOnClickListener(parent.settings.modeClickListener);
			} else {
				parent.settings.modeToggle.setToggleable(true);
				parent.settings.modeToggle.setOnClickListener(null);
			}
			
			parent.settings.modeToggle.setEnabled(true);
			
		}
	}
	
}
