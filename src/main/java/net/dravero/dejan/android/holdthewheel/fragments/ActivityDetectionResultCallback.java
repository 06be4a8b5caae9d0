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
				parent.fragment.activityDetectionOn = dataMap.a.b("value", false);
			} else {
				parent.fragment.activityDetectionOn = parent.fragment.preferences.getBoolean("activity_detection", true);
			}
			
			// With detection on, the toggle cannot be flipped by hand, and clicks go to
			// modeClickListener instead.
			if(parent.fragment.activityDetectionOn) {
				parent.fragment.modeToggle.setToggleable(false);
				parent.fragment.modeToggle.setOnClickListener(parent.fragment.modeClickListener);
			} else {
				parent.fragment.modeToggle.setToggleable(true);
				parent.fragment.modeToggle.setOnClickListener(null);
			}
			
			parent.fragment.modeToggle.setEnabled(true);
			
		}
	}
	
}
