/*
 * On each boot, clears both suppression flags and, if the disclaimer has been accepted, starts
 * StartListenerService to resume activity updates.
 */
package net.dravero.dejan.android.holdthewheel.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.dravero.dejan.android.holdthewheel.services.StartListenerService;

public class BootCompletedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		// Resetting these to false means suppression set before the reboot does not carry over
		// into it.
		editor.putBoolean("dont_driving_mode", false);
		editor.putBoolean("dont_stoped_mode", false);
		// apply writes asynchronously; the disclaimer read below does not depend on it.
		editor.apply();
		
		if (prefs.getBoolean("disclaimer_read", false)) {
			context.startService(new Intent(context, StartListenerService.class));
		}
	}

}
