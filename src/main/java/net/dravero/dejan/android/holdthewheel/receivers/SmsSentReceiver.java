/*
 * On a successful send, forwards the reply kind to PostSentSmssNotificationService so it can count
 * it and update the notification.
 */
package net.dravero.dejan.android.holdthewheel.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dravero.dejan.android.holdthewheel.services.PostSentSmssNotificationService;

public class SmsSentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only RESULT_OK is acted on, and only types 1 (call reply) and 2 (SMS reply); anything
		// else is ignored.
		switch (getResultCode()) {
		case android.app.Activity.RESULT_OK:
			if (intent.getExtras().getInt("type") == 1) { 
				context.startService(new Intent(context, PostSentSmssNotificationService.class).putExtra("type", 1));
	        } else if (intent.getExtras().getInt("type") == 2) { 
	        	context.startService(new Intent(context, PostSentSmssNotificationService.class).putExtra("type", 2));
	        }
		} 
	}

}
