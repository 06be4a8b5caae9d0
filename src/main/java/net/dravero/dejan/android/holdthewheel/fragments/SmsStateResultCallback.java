/*
 * Restores the SMS reply switch from the smssActiveState data item, or from the local preference
 * when no item exists, then enables the switch and, when it is on, the SMS message field.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi.DataItemResult;
import com.google.android.gms.wearable.DataMapItem;

final class SmsStateResultCallback implements ResultCallback {

	final WearConnectedCallback parent;
	
	SmsStateResultCallback(WearConnectedCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onResult(Result result) {
		DataItemResult dataItemResult = (DataItemResult) result;
		
		if(dataItemResult.getStatus().isSuccess()) {
			// The listener is detached so that restoring the state does not fire wearSmssListener
			// and write it back.
			parent.fragment.smssSwitch.setOnCheckedChangeListener(null);
			if (dataItemResult.getDataItem() != null) {
				DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItemResult.getDataItem());
				// An item without a value key counts as on, matching the true default of
				// smssActiveState in preferences.
				parent.fragment.smssSwitch.setChecked(dataMapItem.getDataMap().getBoolean("value", true));
			} else {
				parent.fragment.smssSwitch.setChecked(parent.fragment.preferences.getBoolean("smssActiveState", true));
			}
			
			// Reattached after setChecked, so only later user changes reach wearSmssListener.
			parent.fragment.smssSwitch.setOnCheckedChangeListener(parent.fragment.wearSmssListener);
			
			parent.fragment.smssSwitch.setEnabled(true);
			
			// The message field is editable only while SMS replies are on; after a failed read
			// both views keep their previous state.
			parent.fragment.smssEditText.setEnabled(parent.fragment.smssSwitch.isChecked());
		}
		
	}
	
}
