/*
 * Sends the automatic reply SMS for an incoming call (type 1) or SMS (type 2) after syncing
 * settings from the wearable. A reply goes out only when the disclaimer is accepted, the running
 * mode is nonzero, that reply kind is switched on, and the recipient starts with
 * respond_only_prefix when one is set.
 */
package net.dravero.dejan.android.holdthewheel.services;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;

import net.dravero.dejan.android.holdthewheel.WearSettingsSync;
import net.dravero.dejan.android.holdthewheel.receivers.SmsSentReceiver;

public class SendSmsService extends IntentService {

	public SendSmsService() {
		super("SendSmsService");
	}
	
	public SendSmsService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		new WearSettingsSync(getApplicationContext()).syncFromWear();
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		SmsManager smsManager = SmsManager.getDefault();

		// Mode 0 means not driving; any nonzero mode allows replies.
		if (prefs.getBoolean("disclaimer_read", false)
				&& prefs.getInt("current_running_mode", 0) != 0) {

			Bundle extras = intent.getExtras();
			if (extras != null) {
				String respondOnly = prefs.getString("respond_only_prefix", null);
				String to = extras.getString("extra_recipient");

				// A null prefix lets every number through; a prefix of +44 lets +441234 through
				// and blocks 01234.
				if(respondOnly == null || to.startsWith(respondOnly)) { 
					switch (extras.getInt("extra_sms_type")) {
						case 1: // Answer to an incoming call.
							if (prefs.getBoolean("phoneCallsActiveState", true)) {
								// A sent-status PendingIntent for SmsSentReceiver is attached only
								// below KitKat; from KitKat on pi is null, so these sends never
								// reach SmsSentReceiver or the sent count. Request code 1 keeps it
								// apart from the SMS-reply intent, and FLAG_UPDATE_CURRENT
								// refreshes its extras.
								PendingIntent pi = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? PendingIntent.getBroadcast(getApplicationContext(), 1,
										new Intent(getApplicationContext(), SmsSentReceiver.class).putExtra("type", 1),
										PendingIntent.FLAG_UPDATE_CURRENT)
										: null;
								// An IllegalArgumentException from sendTextMessage is swallowed,
								// so a rejected reply is dropped without notice.
								try {
									smsManager.sendTextMessage(extras.getString("extra_recipient"), null, prefs.getString("phoneCallsMessage", "I am driving. I will call you back later."), pi, null);
								} catch (IllegalArgumentException e) {
								}
							}
						break;
						case 2: // Answer to an incoming SMS.
							if (prefs.getBoolean("smssActiveState", true)) {
								// Same as case 1, using request code 2, type 2 and the SMS reply
								// text.
								PendingIntent pi = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? PendingIntent.getBroadcast(getApplicationContext(), 2,
										new Intent(getApplicationContext(), SmsSentReceiver.class).putExtra("type", 2),
										PendingIntent.FLAG_UPDATE_CURRENT)
										: null;
								try {
									smsManager.sendTextMessage(extras.getString("extra_recipient"), null, prefs.getString("smssMessage", "I am driving. I will read your message later."), pi, null);
								} catch (IllegalArgumentException e) {
								}
							}
						break;

					}
				}
			} 
		}
	}

}
