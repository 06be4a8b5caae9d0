package net.dravero.dejan.android.holdthewheel.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.wearable.DataApi.DataItemResult;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi.GetConnectedNodesResult;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

import net.dravero.dejan.android.holdthewheel.ResultActivity;

/**
 * Handles one mode request per intent. It runs on the IntentService worker thread, so the blocking
 * calls below do not hold up the UI.
 */
public class ModeSwitchService extends IntentService {
    /**
     * The system instantiates services through a public no-argument constructor.
     */
    public ModeSwitchService() {
        super("ModeSwitchService");
    }

    public ModeSwitchService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent does nothing, and the notification is not cancelled either.
        if(intent != null) {
            // A missing extra is treated as mode 0.
            final int mode = intent.getIntExtra("extra_mode", 0);

            // get an instance of GoogleApiClient, and block on connection
            GoogleApiClient mGoogleApiClient = new Builder(getApplicationContext())
                    .addApi(Wearable.API)
                    .build();
            // should suspend the thread until it connects, because it's an IntentService and can do such stuff
            boolean success = mGoogleApiClient.blockingConnect().getErrorCode() == ConnectionResult.SUCCESS;
            // If connecting fails, nothing is sent, but the notification below is still cancelled.
            if (success) {
                // check if watch is present, and get it only when it is
                GetConnectedNodesResult result = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await();
                // An empty node list skips all sends but still disconnects.
                if (result.getStatus().isSuccess() && !result.getNodes().isEmpty()) {
                    List<Node> nodes = result.getNodes();
                    Uri mUriBase;
                    // if devices are paired, get target node id
                    String targetNodeId = nodes.get(0).getId();
                    // Modes 0 and 1 write the current_running_mode data item, and modes 2 and 3
                    // send a message. Any other value sends nothing.
                    switch (mode) {
                        case 0:
                        case 1:
                            // get current data
                            mUriBase = Uri.parse("wear://" + targetNodeId + "/current_running_mode");
                            // wait for the data item
                            DataItemResult dataItemResult = Wearable.DataApi.getDataItem(mGoogleApiClient, mUriBase).await();
                            // Without the item nothing is written, but the client is still
                            // disconnected and the notification cancelled.
                            if (!dataItemResult.getStatus().isSuccess() || dataItemResult.getDataItem() == null) {
                                break;
                            }
                            // Set the value to the requested mode
                            DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItemResult.getDataItem());
                            // prepare put request with updated data
                            PutDataMapRequest putDataMapRequest = PutDataMapRequest.createFromDataMapItem(dataMapItem);
                            // The value written equals the mode: 0 for mode 0, 1 for mode 1.
                            switch (mode) {
                                case 0:
                                    putDataMapRequest.getDataMap().putInt("value", 0);
                                    break;
                                case 1:
                                    putDataMapRequest.getDataMap().putInt("value", 1);
                                    break;
                                default:
                            } // should never get here
                            // ResultActivity is started from a Service context, which needs
                            // FLAG_ACTIVITY_NEW_TASK.
                            Wearable.DataApi.putDataItem(mGoogleApiClient, putDataMapRequest.asPutDataRequest()).await();
                            // now show a result activity
                            startActivity(
                                    new Intent(getApplicationContext(), ResultActivity.class)
                                            .putExtra("animation_type", 1)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            );
                            break;
                        case 2:
                            // Mode 2 only sends a message to this path and writes no data item.
                            Wearable.MessageApi.sendMessage(mGoogleApiClient, targetNodeId, "/messages/dont_driving_mode", null)
                                    .await();
                            break;
                        case 3:
                            // Mode 3 only sends a message to this path.
                            Wearable.MessageApi.sendMessage(mGoogleApiClient, targetNodeId, "/messages/dont_stoped_mode", null)
                                    .await();
                            break;
                    }
                }
                // disconnect
                mGoogleApiClient.disconnect();
            }

            // Dismiss the notification
            NotificationManager notificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Runs even when connecting failed or no node was found.
            notificationManager.cancel(1);
        }
    }
}
