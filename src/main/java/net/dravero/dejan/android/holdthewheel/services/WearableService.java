/*
 * Keeps the phone's default SharedPreferences and a paired wearable in step over the Wearable Data
 * and Message APIs. syncSettings creates six data items from preference values, but only for items
 * that are missing. onDataChanged reads changed items back into the same preference keys, and also
 * starts or stops driving mode and activity recognition. onMessageReceived picks an action by
 * message path: it creates the items, runs the initial sync, stores flags, or posts a yes/no
 * notification. A single apiClient is built in onCreate, connected on demand by blocking calls,
 * and disconnected in onDestroy.
 */
package net.dravero.dejan.android.holdthewheel.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.wearable.DataApi.DataItemResult;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.NodeApi.GetLocalNodeResult;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import net.dravero.dejan.android.holdthewheel.ActivityRecognitionManager;
import net.dravero.dejan.android.holdthewheel.DrivingModeManager;
import net.dravero.dejan.android.holdthewheel.R;
import net.dravero.dejan.android.holdthewheel.WearSettingsSync;

public class WearableService extends WearableListenerService {

    /**
     * Stays null when Play Services was unavailable in onCreate. Each method that talks to the
     * wearable connects it on demand through blockingConnect.
     */
    private GoogleApiClient apiClient;

    @Override
    public void onCreate() {
        super.onCreate();

        if (net.dravero.dejan.android.holdthewheel.PlayServicesChecker.isPlayServicesAvailable(getApplicationContext(), false)) {
            apiClient = new Builder(getApplicationContext()).addApi(Wearable.API).build();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (apiClient!=null) {
            // Releases the connection that any blockingConnect call opened. The null check covers
            // the case where onCreate never built a client.
            apiClient.disconnect();
        }
    }

    /**
     * Every step blocks, either in blockingConnect or in await(). It is called only from
     * onMessageReceived, which WearableListenerService runs on a background thread, not the main
     * one.
     */
    private void syncSettings() {
        if (net.dravero.dejan.android.holdthewheel.PlayServicesChecker.isPlayServicesAvailable(getApplicationContext(), false)) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            // blockingConnect is skipped when a connection already exists or is being made.
            if (!apiClient.isConnected() && !apiClient.isConnecting()) {
                apiClient.blockingConnect();
            }

            GetLocalNodeResult result = Wearable.NodeApi.getLocalNode(apiClient).await();
            if (result.getStatus().isSuccess()) {
                // The node id is read only when the status is a success; otherwise nothing is
                // written.
                String nodeId = result.getNode().getId();

                // data api
                DataItemResult dataApiResult = Wearable.DataApi.getDataItem(apiClient, Uri.parse("wear://"+nodeId+"/current_running_mode")).await();
                // An item is written only when no item exists yet. An existing one, such as
                // /silent already holding false while the preference says true, is left untouched,
                // so this method seeds values and never overwrites them.
                if (dataApiResult.getDataItem()==null) {
                    PutDataMapRequest request = PutDataMapRequest.create("/current_running_mode");

                    // The running mode is an int and falls back to 0 when the preference was never
                    // set. The five boolean items below fall back to true.
                    request.getDataMap().putInt("value", sharedPreferences.getInt("current_running_mode", 0));

                    Wearable.DataApi.putDataItem(apiClient, request.asPutDataRequest()).await();
                }

                dataApiResult = Wearable.DataApi.getDataItem(apiClient, Uri.parse("wear://"+nodeId+"/activity_detection")).await();
                if (dataApiResult.getDataItem()==null) {
                    PutDataMapRequest request = PutDataMapRequest.create("/activity_detection");

                    request.getDataMap().putBoolean("value", sharedPreferences.getBoolean("activity_detection", true));

                    Wearable.DataApi.putDataItem(apiClient, request.asPutDataRequest()).await();
                }

                dataApiResult = Wearable.DataApi.getDataItem(apiClient, Uri.parse("wear://"+nodeId+"/settingsAskWearable")).await();
                if (dataApiResult.getDataItem()==null) {
                    PutDataMapRequest request = PutDataMapRequest.create("/settingsAskWearable");

                    request.getDataMap().putBoolean("value", sharedPreferences.getBoolean("settingsAskWearable", true));

                    Wearable.DataApi.putDataItem(apiClient, request.asPutDataRequest()).await();
                }

                dataApiResult = Wearable.DataApi.getDataItem(apiClient, Uri.parse("wear://"+nodeId+"/phoneCallsActiveState")).await();
                if (dataApiResult.getDataItem()==null) {
                    PutDataMapRequest request = PutDataMapRequest.create("/phoneCallsActiveState");

                    request.getDataMap().putBoolean("value", sharedPreferences.getBoolean("phoneCallsActiveState", true));

                    Wearable.DataApi.putDataItem(apiClient, request.asPutDataRequest()).await();
                }

                dataApiResult = Wearable.DataApi.getDataItem(apiClient, Uri.parse("wear://"+nodeId+"/smssActiveState")).await();
                if (dataApiResult.getDataItem()==null) {
                    PutDataMapRequest request = PutDataMapRequest.create("/smssActiveState");

                    request.getDataMap().putBoolean("value", sharedPreferences.getBoolean("smssActiveState", true));

                    Wearable.DataApi.putDataItem(apiClient, request.asPutDataRequest()).await();
                }

                dataApiResult = Wearable.DataApi.getDataItem(apiClient, Uri.parse("wear://"+nodeId+"/silent")).await();
                if (dataApiResult.getDataItem()==null) {
                    PutDataMapRequest request = PutDataMapRequest.create("/silent");

                    request.getDataMap().putBoolean("value", sharedPreferences.getBoolean("silent", true));

                    Wearable.DataApi.putDataItem(apiClient, request.asPutDataRequest()).await();
                }
            }
        }
    }

    @Override
    public final void onDataChanged(final DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);

        if (net.dravero.dejan.android.holdthewheel.PlayServicesChecker.isPlayServicesAvailable(getApplicationContext(), false)) {
            if (!apiClient.isConnected() && !apiClient.isConnecting()) {
                apiClient.blockingConnect();
            }

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();

            GetLocalNodeResult result = Wearable.NodeApi.getLocalNode(apiClient).await();
            if (result.getStatus().isSuccess()) {
                String nodeId = result.getNode().getId();
                // The matcher's authority is the local node id, so only items whose URI host is
                // this node match a case. Items under any other host fall through to default and
                // are ignored.
                UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

                sUriMatcher.addURI(nodeId, "/current_running_mode", 1);
                sUriMatcher.addURI(nodeId, "/activity_detection", 2);
                sUriMatcher.addURI(nodeId, "/settingsAskWearable", 3);
                sUriMatcher.addURI(nodeId, "/phoneCallsActiveState", 4);
                sUriMatcher.addURI(nodeId, "/smssActiveState", 5);
                sUriMatcher.addURI(nodeId, "/silent", 6);

                final int count = dataEvents.getCount();
                for (int i = 0; i < count; i = i + 1) {
                    DataEvent event = dataEvents.get(i);

                    com.google.android.gms.wearable.DataItem item = event.getDataItem();

                    // Codes 1 to 6 follow the registration order above. Code 1 drives
                    // DrivingModeManager, code 2 stores a preference and switches activity
                    // recognition, and codes 3 to 6 only store a preference.
                    switch (sUriMatcher.match(item.getUri())) {
                        case 1:
                            // The value 1 turns driving mode on. Any other value, including the 0
                            // that getInt returns for a missing key, turns it off. This case
                            // writes no preference itself.
                            if (DataMapItem.fromDataItem(item).getDataMap().getInt("value")==1) {
                                DrivingModeManager drivingModeManager = new DrivingModeManager(getApplicationContext());
                                drivingModeManager.enableDrivingMode();
                            }
                            else {
                                DrivingModeManager drivingModeManager = new DrivingModeManager(getApplicationContext());
                                drivingModeManager.disableDrivingMode();
                            }
                            break;

                        case 2:
                            // A missing "value" counts as true, and the same value read again on
                            // the next line decides between requesting and removing activity
                            // updates. For example, false stores false and removes them.
                            editor.putBoolean("activity_detection", DataMapItem.fromDataItem(item).getDataMap().getBoolean("value", true));
                            if (DataMapItem.fromDataItem(item).getDataMap().getBoolean("value", true)) {
                                ActivityRecognitionManager activityManager = new ActivityRecognitionManager(getApplicationContext());
                                activityManager.requestActivityUpdates(false);
                            }
                            else {
                                ActivityRecognitionManager activityManager = new ActivityRecognitionManager(getApplicationContext());
                                activityManager.removeActivityUpdates(false);
                            }
                            break;

                        case 3:
                            editor.putBoolean("settingsAskWearable", DataMapItem.fromDataItem(item).getDataMap().getBoolean("value", true));
                            break;

                        case 4:
                            editor.putBoolean("phoneCallsActiveState", DataMapItem.fromDataItem(item).getDataMap().getBoolean("value", true));
                            break;

                        case 5:
                            editor.putBoolean("smssActiveState", DataMapItem.fromDataItem(item).getDataMap().getBoolean("value", true));
                            break;

                        case 6:
                            editor.putBoolean("silent", DataMapItem.fromDataItem(item).getDataMap().getBoolean("value", true));
                            break;

                        default:
                            break;
                    }
                    // The editor is shared by the whole loop and committed synchronously after
                    // each event, even when the event matched nothing. Each commit therefore
                    // persists everything put so far.
                    editor.commit();
                }
            }
        }
    }

    /**
     * Dispatches on the exact message path. Paths not listed below are ignored.
     */
    @Override
    public final void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);

        if (messageEvent.getPath().equals("/messages/dataitemscreation")) {
            syncSettings();
        } else if (messageEvent.getPath().equals("/messages/initial_run")) {
            // Runs syncFromWear, then syncSettings. Only after both return is
            // "/messages/initial_run_complete" sent, addressed with messageEvent.getSourceNodeId().
            WearSettingsSync wearSettingsSync = new WearSettingsSync(getApplicationContext());
            wearSettingsSync.syncFromWear();
            syncSettings();

            if (!apiClient.isConnected() && !apiClient.isConnecting()) {
                apiClient.blockingConnect();
            }
            // The reply goes back to the node that sent the initial_run message and carries no
            // payload.
            Wearable.MessageApi.sendMessage(apiClient, messageEvent.getSourceNodeId(), "/messages/initial_run_complete", null);
        } else if (messageEvent.getPath().equals("/messages/disclaimer_read")) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The disclaimer flag is committed before StartListenerService is started, so that
            // service already sees it stored.
            editor.putBoolean("disclaimer_read", true);
            editor.commit();

            // Runs for every disclaimer_read message, so repeated messages start the service again
            // each time.
            Intent intent = new Intent(getApplicationContext(), StartListenerService.class);
            getApplicationContext().startService(intent);
        } else if (messageEvent.getPath().equals("/messages/dont_driving_mode")) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Only sets the flag. Nothing here clears it.
            editor.putBoolean("dont_driving_mode", true);
            editor.commit();
        } else if (messageEvent.getPath().equals("/messages/dont_stoped_mode")) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("dont_stoped_mode", true);
            // The flag is stored together with the time it was set, in milliseconds since the
            // epoch, in one commit.
            editor.putLong("dont_stoped_mode_datetime", System.currentTimeMillis());
            editor.commit();
        } else if (messageEvent.getPath().equals("/messages/askwearable/driving")) {
            // For driving, "yes" sends mode 1 and "no" sends mode 2. The stoped prompt below uses
            // 0 and 3, so all four PendingIntents have different request codes.
            askModeSwitch(R.string.ask_driving_mode_title, R.string.ask_driving_mode_text, 1, 2);
        } else if (messageEvent.getPath().equals("/messages/askwearable/stoped")) {
            askModeSwitch(R.string.ask_stoped_mode_title, R.string.ask_stoped_mode_text, 0, 3);
        }
    }

    /**
     * Posts notification 1, which ModeSwitchService cancels once it has the answer. Each mode is
     * also its PendingIntent's request code, so the yes and no actions stay apart.
     */
    private void askModeSwitch(int title, int text, int yesMode, int noMode) {
        // Posts the prompt on the phone, which the wearable's askwearable message asked for.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        // From API 26 on a notification needs a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not reset its importance, so repeating
            // this on every prompt is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel("ask", getString(R.string.ask_channel), NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(this, "ask");
        }
        // Uses the fixed id 1, so a newer prompt replaces one still showing. FLAG_UPDATE_CURRENT
        // refreshes the mode extra of a PendingIntent that has the same request code.
        notificationManager.notify(1, builder
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(title))
                .setContentText(getString(text))
                .addAction(0, getString(R.string.yes), PendingIntent.getService(this, yesMode, new Intent(this, ModeSwitchService.class).putExtra("extra_mode", yesMode), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .addAction(0, getString(R.string.no), PendingIntent.getService(this, noMode, new Intent(this, ModeSwitchService.class).putExtra("extra_mode", noMode), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
