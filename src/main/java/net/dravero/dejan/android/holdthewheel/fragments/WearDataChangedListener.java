package net.dravero.dejan.android.holdthewheel.fragments;

import com.google.android.gms.wearable.d;
import com.google.android.gms.wearable.f;

final class WearDataChangedListener implements d {

	final MainFragment fragment;

	WearDataChangedListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(f dataEvents) {

		for(int i = 0; i < dataEvents.b(); ++i) {
			// Each matching event calls onWearSettingsChanged again, even when one batch touches
			// several of these paths.
			if(dataEvents.a(i).b().b().getPath().equals("/current_running_mode")
					|| dataEvents.a(i).b().b().getPath().equals("/phoneCallsActiveState")
					|| dataEvents.a(i).b().b().getPath().equals("/smssActiveState")
					|| dataEvents.a(i).b().b().getPath().equals("/activity_detection")) {
				fragment.onWearSettingsChanged();
			}
		}

	}

}
