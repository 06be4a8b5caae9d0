/*
 * Syncs settings from the wearable, then requests activity updates through
 * ActivityRecognitionManager when activity detection is on.
 */
package net.dravero.dejan.android.holdthewheel.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.dravero.dejan.android.holdthewheel.ActivityRecognitionManager;
import net.dravero.dejan.android.holdthewheel.WearSettingsSync;

public class StartListenerService extends IntentService {

	public StartListenerService(String name) {
		super(name);
	}
	
	public StartListenerService() {
        this("StartListenerService");
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		new WearSettingsSync(getApplicationContext()).syncFromWear();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Read after syncFromWear returns; an unset preference counts as on, so updates are
		// requested by default.
		if(prefs.getBoolean("activity_detection", true))
			new ActivityRecognitionManager(getApplicationContext())
				.requestActivityUpdates(false);
		
	}

}
