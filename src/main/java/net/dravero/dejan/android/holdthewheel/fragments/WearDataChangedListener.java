/*
 * Watches wearable data changes and asks the fragment to reload its settings whenever an event
 * touches one of the four synced paths.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import com.google.android.gms.wearable.DataApi.DataListener;
import com.google.android.gms.wearable.DataEventBuffer;

final class WearDataChangedListener implements DataListener {

	final MainFragment fragment;

	WearDataChangedListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDataChanged(DataEventBuffer dataEvents) {

		// Only the path is compared, so changes to these paths from any node count.
		for(int i = 0; i < dataEvents.getCount(); ++i) {
			if(dataEvents.get(i).getDataItem().getUri().getPath().equals("/current_running_mode")
					|| dataEvents.get(i).getDataItem().getUri().getPath().equals("/phoneCallsActiveState")
					|| dataEvents.get(i).getDataItem().getUri().getPath().equals("/smssActiveState")
					|| dataEvents.get(i).getDataItem().getUri().getPath().equals("/activity_detection")) {
				// Called once per matching event, so a buffer holding two matching changes
				// triggers two reloads.
				fragment.onWearSettingsChanged();
			}
		}

	}

}
