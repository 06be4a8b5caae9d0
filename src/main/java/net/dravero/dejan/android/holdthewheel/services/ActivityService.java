/*
 * Reacts to activity recognition results by turning driving mode on or off, either locally through
 * DrivingModeManager or via the wearable, by messaging the first connected node or writing
 * /current_running_mode. Preferences hold the current mode, the time of the last in-vehicle
 * reading and the suppression flags that BootCompletedReceiver clears. Each intent first syncs
 * settings from the wearable and is acted on only while activity_detection is on. The switch-on,
 * switch-off and flag-clearing branches are tried in that order and at most one runs.
 */
package net.dravero.dejan.android.holdthewheel.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.wearable.NodeApi.GetConnectedNodesResult;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import net.dravero.dejan.android.holdthewheel.DrivingModeManager;
import net.dravero.dejan.android.holdthewheel.WearSettingsSync;

public class ActivityService extends IntentService {

	private SharedPreferences prefs;
	/**
	 * Shared editor made in onCreate; the stop branch and the flag-clearing branch commit through
	 * it.
	 */
	private SharedPreferences.Editor editor;
	private GoogleApiClient client;
	
	public ActivityService() {
		super("ActivityService");
	}
	
	public ActivityService(String name) {
		super(name);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Built here but connected only inside onHandleIntent, with blockingConnect on the worker
		// thread.
		client = new Builder(this).addApi(Wearable.API).build();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Disconnects only above API 17, the same condition under which onHandleIntent connects
		// the client.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if(client != null) {
				client.disconnect();
			}
		}
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		new WearSettingsSync(getApplicationContext()).syncFromWear();
		if(prefs.getBoolean("activity_detection", true)) {
			boolean isWearConnected = false;
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
				ConnectionResult connectionResult = client.blockingConnect();
				// isWearConnected is true on success and on any error code except API_UNAVAILABLE;
				// at API 17 and below it stays false and only local switching is used.
				if(connectionResult.isSuccess() || connectionResult.getErrorCode() != ConnectionResult.API_UNAVAILABLE) {
					isWearConnected = true;
				}
			}
			if (ActivityRecognitionResult.hasResult(intent)) {
				// Only the first probable activity is used, taken as the most likely one.
				DetectedActivity mostProbableActivity = ActivityRecognitionResult
						.extractResult(intent).getProbableActivities().get(0);
				int currentRunningMode = prefs.getInt("current_running_mode",
						0);
	
				// Switching on needs a mode other than 1, IN_VEHICLE and a confidence of exactly
				// 100; a reading at 99 falls through to the later branches.
				if ((currentRunningMode != 1) // Check if not already running in driving mode
						&& (mostProbableActivity.getType() == DetectedActivity.IN_VEHICLE) // Check for in vehicle activity
						&& (mostProbableActivity.getConfidence() == 100)) { // Check for 100% certainty
					
					// This local editor shadows the field; both write to the same preferences.
					SharedPreferences.Editor editor = prefs.edit();
					// Saved even when dont_driving_mode then blocks the switch, so the 3-minute
					// checks below count from this reading.
					editor.putLong("lastInVehicleActivity", System.currentTimeMillis());
					editor.commit();
					
					if(!prefs.getBoolean("dont_driving_mode", false)) {
						// Asking mode messages the first connected node and lets it decide; with
						// no connected nodes the mode is written as 1 directly, and if the node
						// query fails nothing happens.
						if(prefs.getBoolean("settingsAskWearable", true) && isWearConnected) {
							GetConnectedNodesResult nodes =  Wearable.NodeApi.getConnectedNodes(client).await();
							if(nodes.getStatus().isSuccess()) {
								if(nodes.getNodes().size() > 0) {
									String node = nodes.getNodes().get(0).getId();
									Wearable.MessageApi.sendMessage(client, node, "/messages/askwearable/driving", null).await();
								} else {
									PutDataMapRequest putDataMapReq = PutDataMapRequest.create("/current_running_mode");
									putDataMapReq.getDataMap().putInt("value", 1);
									Wearable.DataApi.putDataItem(client, putDataMapReq.asPutDataRequest()).await();
								}
							}
						} else if (isWearConnected) {
							PutDataMapRequest putDataMapReq = PutDataMapRequest.create("/current_running_mode");
							putDataMapReq.getDataMap().putInt("value", 1);
							Wearable.DataApi.putDataItem(client, putDataMapReq.asPutDataRequest()).await();
						}else{
							// Only without a wearable connection is driving mode enabled locally.
							new DrivingModeManager(getApplicationContext())
							.enableDrivingMode();
						}
					}
					
				} else if ((currentRunningMode != 0) // Check if driving mode is not already is disabled
						) {
					// Here the mode is not 0 and the first branch failed; any IN_VEHICLE reading,
					// whatever its confidence, refreshes the timestamp and postpones switching
					// off.
					if (mostProbableActivity.getType() == DetectedActivity.IN_VEHICLE) {
						editor.putLong("lastInVehicleActivity", System.currentTimeMillis());
						editor.commit();
					}
					else if((System.currentTimeMillis() - prefs.getLong("lastInVehicleActivity", 0) >= 3 * 60 * 1000)
							&& 
							(!prefs.getBoolean("dont_stoped_mode", false) || prefs.getLong("dont_stoped_mode_datetime", 0) - prefs.getLong("lastInVehicleActivity", 0) >= 10 * 60 * 1000)){
						// Reached when at least 3 minutes (180000 ms) have passed since the last
						// in-vehicle reading and either dont_stoped_mode is unset or it was set at
						// least 10 minutes after that reading. Example: last reading at t and flag
						// set at t+5 min blocks switching off, while a flag set at t+12 min does
						// not.
						if(prefs.getBoolean("settingsAskWearable", true) && isWearConnected) {
							GetConnectedNodesResult nodes =  Wearable.NodeApi.getConnectedNodes(client).await();
							if(nodes.getStatus().isSuccess()) {
								if(nodes.getNodes().size() > 0) {
									String node = nodes.getNodes().get(0).getId();
									// The node is asked about stopping; with no connected nodes,
									// mode 0 is written directly instead.
									Wearable.MessageApi.sendMessage(client, node, "/messages/askwearable/stoped", null).await();
								} else {
									PutDataMapRequest putDataMapReq = PutDataMapRequest.create("/current_running_mode");
									putDataMapReq.getDataMap().putInt("value", 0);
									Wearable.DataApi.putDataItem(client, putDataMapReq.asPutDataRequest()).await();
								}
							}
						}else if (isWearConnected) {
							// A connected wearable without asking gets mode 0 written, mirroring
							// the switch-on branch.
							PutDataMapRequest putDataMapReq = PutDataMapRequest.create("/current_running_mode");
							putDataMapReq.getDataMap().putInt("value", 0);
							Wearable.DataApi.putDataItem(client, putDataMapReq.asPutDataRequest()).await();
						}else{
							// Only without a wearable connection is driving mode disabled locally.
							new DrivingModeManager(getApplicationContext())
							.disableDrivingMode();
						}
					}
				} else if ((currentRunningMode != 1) // Check if not already running in driving mode
							&& (mostProbableActivity.getType() != DetectedActivity.IN_VEHICLE) // Check for not in vehicle activity
							&& prefs.getBoolean("dont_driving_mode", false) // Check if flag is setted for not enabling driving mode
							&& ((System.currentTimeMillis() - prefs.getLong("lastInVehicleActivity", 0)) < (3 * 60 * 1000))) {
					// Reached only with mode 0: a non-vehicle reading within 3 minutes of the last
					// in-vehicle one clears the flag. Example: last in-vehicle reading 2 minutes
					// ago and now walking removes dont_driving_mode, so the next confident
					// in-vehicle reading can switch on again.
					editor.remove("dont_driving_mode");
					editor.commit();
				}
			}
		}
	}

}
