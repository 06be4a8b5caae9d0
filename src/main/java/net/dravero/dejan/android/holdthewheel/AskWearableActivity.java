/*
 * Runs a one-toggle screen that talks to the Wearable Data Layer only when Play Services is
 * available at creation. The toggle starts disabled, and the listener, connection callbacks, data
 * listener and later node and remove callbacks all receive this activity, so they read and write
 * its package-private fields. Each resume connects the client built in onCreate, and each pause
 * removes the data listener through that client. requestConnectedNodes relies on apiClient being
 * non-null.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class AskWearableActivity extends Activity {
    // the Google Play services API client
    com.google.android.gms.common.api.GoogleApiClient apiClient;

    // the data map item
    com.google.android.gms.wearable.DataMapItem dataMapItem;

    // the data listener, which listens for data from a Data Layer API
    com.google.android.gms.wearable.DataApi.DataListener dataListener;

    // the reference of the paired device
    String nodeId;

    // the toggle switch
    ToggleButton toggleButton;

    View half1View;

    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    // asks for the connected nodes, the callback receives the result
    static void requestConnectedNodes(AskWearableActivity activity) {
        // Reads apiClient from the activity, so it must run after a successful onCreate check; the
        // node result is delivered to a callback holding the activity.
        com.google.android.gms.wearable.Wearable.NodeApi.getConnectedNodes(activity.apiClient).setResultCallback(new AskWearableNodesCallback(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ask_wearable_activity);
        checkedChangeListener = new AskWearableToggleListener(this);
        toggleButton = (ToggleButton) findViewById(R.id.toggleButton);
        toggleButton.setEnabled(false);
        half1View = findViewById(R.id.half1);
        // The check runs with false here and with true in onResume; only this call decides whether
        // a client and data listener exist at all.
        if (PlayServicesChecker.isPlayServicesAvailable(this, false)) {
            dataListener = new AskWearableDataListener(this);
            apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(new AskWearableConnectionCallbacks(this))
                    .addApi(com.google.android.gms.wearable.Wearable.API)
                    .build();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (apiClient != null && dataListener != null) {
            com.google.android.gms.wearable.Wearable.DataApi.removeListener(apiClient, dataListener)
                    .setResultCallback(new AskWearableRemoveCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PlayServicesChecker.isPlayServicesAvailable(this, true)) {
            if (apiClient != null) {
                // apiClient stays null when the create-time check failed, so a later passing check
                // here still connects nothing.
                apiClient.connect();
            }
        }
    }
}
