/*
 * Counts successfully sent auto-reply SMS per kind in preferences and posts a notification showing
 * both totals. Type 1 adds to the call-reply count and type 2 to the SMS-reply count; the
 * notification is built and delivered with classes from android.support.v4.app. The counts only
 * grow; nothing here resets them.
 */
package net.dravero.dejan.android.holdthewheel.services;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.az;
import android.support.v4.app.be;
import android.support.v4.app.ce;
import android.support.v4.app.cj;
import android.support.v4.app.cl;

import net.dravero.dejan.android.holdthewheel.R;

public class PostSentSmssNotificationService extends IntentService {

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public PostSentSmssNotificationService() {
		super("PostSentSmssNotificationService");
	}
	
	public PostSentSmssNotificationService(String name) {
		super(name);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = prefs.edit();
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		
		// Both counts are read first so the text can show the updated one next to the unchanged
		// one.
		int nPhoneCallsSentSmss = prefs.getInt("phonecallsnumbersentsmss", 0);
		
		int nSmssSentSmss = prefs.getInt("smssnumbersentsmss", 0);
		
		// Any other type leaves both counts as read, yet a notification is still posted.
		if(intent.getExtras().getInt("type") == 1) {
			nPhoneCallsSentSmss++;
			editor.putInt("phonecallsnumbersentsmss", nPhoneCallsSentSmss);
		} else if(intent.getExtras().getInt("type") == 2) {
			nSmssSentSmss++;
			editor.putInt("smssnumbersentsmss", nSmssSentSmss);			
		}
		
		be builder = new be(getApplicationContext());
		builder.B.icon = R.drawable.ic_launcher;
		builder.g = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		builder.b = be.a(getString(R.string.sent_smss_notification_title));
		// Example: with 3 call replies and 2 SMS replies the text is the phone-calls label, then
		// 3, the SMS label, then 2, with no separators added.
		builder.c = be.a(getString(R.string.sent_smss_notification_phone_calls) + nPhoneCallsSentSmss + getString(R.string.sent_smss_notification_smss) + nSmssSentSmss);

		// The incremented count is saved before the notification is posted.
		editor.commit();
		
		// Set to the sum of both counts, 5 in the example above.
		builder.i = nPhoneCallsSentSmss + nSmssSentSmss;
		
		ce ns = ce.a(getApplicationContext());
		Notification notification = az.a().a(builder);
		Bundle notificationExtras = az.a(notification);
		// Notifications flagged for the side channel are posted through it instead of the manager
		if (notificationExtras != null && notificationExtras.getBoolean("android.support.useSideChannel")) {
			cj notifyTask = new cj(ns.a.getPackageName(), notification);
			// The cl instance in ce.d is created at most once, under the lock on ce.c.
			synchronized (ce.c) {
				if (ce.d == null) {
					ce.d = new cl(ns.a.getApplicationContext());
				}
			}
			ce.d.a.obtainMessage(0, notifyTask).sendToTarget();
			ce.e.a(ns.b);
		} else {
			ce.e.a(ns.b, notification);
		}
	}

}
