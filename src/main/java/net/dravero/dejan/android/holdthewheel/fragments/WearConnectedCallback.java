/*
 * Receives the local wearable node, then starts four asynchronous data item reads under that node
 * and fills both reply message fields from preferences. Each read has its own callback holding
 * this object, through which it updates the shared fragment. The replies can arrive in any order,
 * while the message fields are set at once without waiting for them.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.net.Uri;
import android.widget.EditText;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Wearable;

final class WearConnectedCallback implements ResultCallback {

	final MainFragment fragment;
	
	WearConnectedCallback(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onResult(Result result) {
		com.google.android.gms.wearable.NodeApi.GetLocalNodeResult localNode = (com.google.android.gms.wearable.NodeApi.GetLocalNodeResult) result;
		String nodeId = localNode.getNode().getId();

		// The four paths match those WearDataChangedListener watches, so a later change to any of
		// them triggers a reload.
		Wearable.DataApi.getDataItem(fragment.apiClient, Uri.parse("wear://" + nodeId + "/current_running_mode"))
		.setResultCallback(new RunningModeResultCallback(this));
		
		Wearable.DataApi.getDataItem(fragment.apiClient, Uri.parse("wear://" + nodeId + "/activity_detection"))
			.setResultCallback(new ActivityDetectionResultCallback(this));
		
		Wearable.DataApi.getDataItem(fragment.apiClient, Uri.parse("wear://" + nodeId + "/phoneCallsActiveState"))
			.setResultCallback(new PhoneCallsStateResultCallback(this));
		
		Wearable.DataApi.getDataItem(fragment.apiClient, Uri.parse("wear://" + nodeId + "/smssActiveState"))
			.setResultCallback(new SmsStateResultCallback(this));
				
		
		
		((EditText)fragment.phoneCallsEditText).setText(fragment.preferences.getString("phoneCallsMessage", "I am driving. I will call you back later."));
		((EditText)fragment.smssEditText).setText(fragment.preferences.getString("smssMessage", "I am driving. I will read your message later."));
		
	}
	
}
