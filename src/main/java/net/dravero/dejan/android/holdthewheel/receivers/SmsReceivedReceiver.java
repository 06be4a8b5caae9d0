/*
 * For each PDU in an incoming SMS broadcast, starts SendSmsService with the sender's number as
 * recipient and sms type 2.
 */
package net.dravero.dejan.android.holdthewheel.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import net.dravero.dejan.android.holdthewheel.services.SendSmsService;

public class SmsReceivedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Object[] pdus = (Object[]) intent.getExtras().get("pdus");
		for (Object pdu : pdus) {
			SmsMessage message = SmsMessage
					.createFromPdu((byte[]) pdu);
			String senderNumber = message.getOriginatingAddress();
			// Type 2 selects the SMS-reply branch in SendSmsService, which decides whether a reply
			// is actually sent.
			context.startService(new Intent(context, SendSmsService.class)
					.putExtra("extra_recipient", senderNumber).putExtra(
							"extra_sms_type", 2));
		}
	}

}
