/*
 * A broadcast receiver for phone-state changes: when a call rings, it starts SendSmsService with
 * the caller's number as the recipient.
 */
package net.dravero.dejan.android.holdthewheel.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import net.dravero.dejan.android.holdthewheel.services.SendSmsService;

public class IncomingCallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// This is null when the broadcast carries no number, and then nothing is sent.
		String callerNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
		// Only a ringing call with a known number gets a reply; type 1 means a reply to a call.
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
				&& callerNumber != null) {
			// Every qualifying broadcast starts the service again.
			context.startService(new Intent(context, SendSmsService.class)
					.putExtra("extra_recipient", callerNumber).putExtra(
							"extra_sms_type", 1));
		}
	}

}
