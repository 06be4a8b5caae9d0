/*
 * Restores the phone-call reply switch from the phoneCallsActiveState data item, or from the local
 * preference when no item exists, then enables the switch and, when it is on, the message field.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi.DataItemResult;
import com.google.android.gms.wearable.DataMapItem;

final class PhoneCallsStateResultCallback implements ResultCallback {

	final WearConnectedCallback parent;
	
	PhoneCallsStateResultCallback(WearConnectedCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onResult(Result result) {
		DataItemResult dataItemResult = (DataItemResult) result;
		
		if(dataItemResult.getStatus().isSuccess()) {
			// The listener is detached so that setting the restored state does not fire
			// wearPhoneCallsListener and write it back.
			parent.fragment.phoneCallsSwitch.setOnCheckedChangeListener(null);
			if (dataItemResult.getDataItem() != null) {
				DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItemResult.getDataItem());
				// An item without a value key counts as on, matching the true default of the local
				// preference.
				parent.fragment.phoneCallsSwitch.setChecked(dataMapItem.getDataMap().getBoolean("value", true));
			} else {
				parent.fragment.phoneCallsSwitch.setChecked(parent.fragment.preferences.getBoolean("phoneCallsActiveState", true));
			}
			
			// Reattached only after setChecked, so only later user changes reach
			// wearPhoneCallsListener.
			parent.fragment.phoneCallsSwitch.setOnCheckedChangeListener(parent.fragment.wearPhoneCallsListener);
			
			parent.fragment.phoneCallsSwitch.setEnabled(true);
			
			// The message field follows the restored switch state whichever source supplied it; on
			// a failed read neither view is enabled.
			parent.fragment.phoneCallsEditText.setEnabled(parent.fragment.phoneCallsSwitch.isChecked());
		}
	}
	
}
