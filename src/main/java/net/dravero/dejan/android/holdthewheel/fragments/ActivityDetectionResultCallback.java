/*
 * Handles the reply to the activity_detection data item read that WearConnectedCallback starts: it
 * stores the resolved flag on the fragment and then sets how modeToggle reacts to the user.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi.DataItemResult;
import com.google.android.gms.wearable.DataMapItem;

final class ActivityDetectionResultCallback implements ResultCallback {

	final WearConnectedCallback parent;
	
	ActivityDetectionResultCallback(WearConnectedCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(Result result) {
		// The cast relies on this callback being attached only to a DataApi.getDataItem result.
		DataItemResult dataItemResult = (DataItemResult) result;
		if(dataItemResult.getStatus().isSuccess()) {
			if (dataItemResult.getDataItem() != null) {
				DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItemResult.getDataItem());
				parent.fragment.activityDetectionOn = dataMapItem.getDataMap().getBoolean("value", false);
			} else {
				// With no item stored yet, the local preference is used and defaults to true,
				// unlike the false default when an item lacks its value key.
				parent.fragment.activityDetectionOn = parent.fragment.preferences.getBoolean("activity_detection", true);
			}
			
			// With detection on, the toggle cannot be flipped by hand and clicks go to
			// modeClickListener; with it off, it flips directly and has no click listener.
			if(parent.fragment.activityDetectionOn) {
				parent.fragment.modeToggle.setToggleable(false);
				parent.fragment.modeToggle.setOnClickListener(parent.fragment.modeClickListener);
			} else {
				parent.fragment.modeToggle.setToggleable(true);
				parent.fragment.modeToggle.setOnClickListener(null);
			}
			
			// Enabled only after a successful read; a failed read leaves the toggle as it was.
			parent.fragment.modeToggle.setEnabled(true);
			
		}
	}
	
}
