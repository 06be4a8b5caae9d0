package net.dravero.dejan.android.holdthewheel.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.l;
import com.google.android.gms.wearable.b;
import com.google.android.gms.wearable.j;
import com.google.android.gms.wearable.o;
import com.google.android.gms.wearable.q;
import com.google.android.gms.wearable.t;
import com.google.android.gms.wearable.u;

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
            k mGoogleApiClient = new l(getApplicationContext())
                    .a(u.g)
                    .a();
            // should suspend the thread until it connects, because it's an IntentService and can do such stuff
            boolean success = mGoogleApiClient.c().c == 0;
            // If connecting fails, nothing is sent, but the notification below is still cancelled.
            if (success) {
                // check if watch is present, and get it only when it is
                q result = (q) u.c.b(mGoogleApiClient).a();
                // An empty node list skips all sends but still disconnects.
                if (result.a().b() && !result.b().isEmpty()) {
                    List<o> nodes = result.b();
                    Uri mUriBase;
                    // if devices are paired, get target node id
                    String targetNodeId = nodes.get(0).a();
                    // Modes 0 and 1 write the current_running_mode data item, and modes 2 and 3
                    // send a message. Any other value sends nothing.
                    switch (mode) {
                        case 0:
                        case 1:
                            // get current data
                            mUriBase = Uri.parse("wear://" + targetNodeId + "/current_running_mode");
                            // wait for the data item
                            b dataItemResult = (b) u.a.a(mGoogleApiClient, mUriBase).a();
                            // Without the item nothing is written, but the client is still
                            // disconnected and the notification cancelled.
                            if (!dataItemResult.a().b() || dataItemResult.b() == null) {
                                break;
                            }
                            // Set the value to the requested mode
                            j dataMapItem = j.a(dataItemResult.b());
                            // prepare put request with updated data
                            t putDataMapRequest = t.a(dataMapItem);
                            // The value written equals the mode: 0 for mode 0, 1 for mode 1.
                            switch (mode) {
                                case 0:
                                    putDataMapRequest.a.a("value", 0);
                                    break;
                                case 1:
                                    putDataMapRequest.a.a("value", 1);
                                    break;
                                default:
                            } // should never get here
                            // ResultActivity is started from a Service context, which needs
                            // FLAG_ACTIVITY_NEW_TASK.
                            u.a.a(mGoogleApiClient, putDataMapRequest.a()).a();
                            // now show a result activity
                            startActivity(
                                    new Intent(getApplicationContext(), ResultActivity.class)
                                            .putExtra("animation_type", 1)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            );
                            break;
                        case 2:
                            // Mode 2 only sends a message to this path and writes no data item.
                            u.b.a(mGoogleApiClient, targetNodeId, "/messages/dont_driving_mode")
                                    .a();
                            break;
                        case 3:
                            // Mode 3 only sends a message to this path.
                            u.b.a(mGoogleApiClient, targetNodeId, "/messages/dont_stoped_mode")
                                    .a();
                            break;
                    }
                }
                // disconnect
                mGoogleApiClient.d();
            }

            // Dismiss the notification
            NotificationManager notificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Runs even when connecting failed or no node was found.
            notificationManager.cancel(1);
        }
    }
}
