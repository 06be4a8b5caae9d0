/*
 * Sets modeToggle from the current_running_mode data item, or from the local preference when no
 * item exists, with wearModeListener detached during setChecked so the restored value is not
 * handled as a user change.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi.DataItemResult;
import com.google.android.gms.wearable.DataMapItem;

final class RunningModeResultCallback implements ResultCallback {

	final WearConnectedCallback parent;
	
	RunningModeResultCallback(WearConnectedCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onResult(Result result) {
		DataItemResult dataItemResult = (DataItemResult) result;
		// On a failed read nothing is touched; enabling the toggle is left to
		// ActivityDetectionResultCallback.
		if(dataItemResult.getStatus().isSuccess()) {
			parent.fragment.modeToggle.setOnCheckedChangeListener(null);
			if (dataItemResult.getDataItem() != null) {
				DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItemResult.getDataItem());
				// Any nonzero value counts as checked: 1 gives true, 0 gives false.
				parent.fragment.modeToggle.setChecked(dataMapItem.getDataMap().getInt("value") != 0);
			} else {
				parent.fragment.modeToggle.setChecked(parent.fragment.preferences.getInt("current_running_mode", 0) != 0);
			}
			parent.fragment.modeToggle.setOnCheckedChangeListener(parent.fragment.wearModeListener);
		}
	}
	
}
