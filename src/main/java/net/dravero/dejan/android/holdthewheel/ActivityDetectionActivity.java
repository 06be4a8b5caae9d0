/*
 * Sets up a screen with one toggle and, when Play Services is present, a Wearable API client.
 * onCreate inflates the layout, disables the toggle, and builds the client with connection
 * callbacks and a data listener, each given this activity, so they share its package-private
 * fields. onResume connects the client, and onPause unregisters the data listener and reports the
 * outcome to a remove callback. requestConnectedNodes queries nodes through that same client, so
 * the client must already be built.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class ActivityDetectionActivity extends Activity {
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
    static void requestConnectedNodes(ActivityDetectionActivity activity) {
        // Uses activity.apiClient as it is, so call this only after onCreate has built the client;
        // the result goes to a node callback that holds the activity.
        com.google.android.gms.wearable.Wearable.NodeApi.getConnectedNodes(activity.apiClient).setResultCallback(new ActivityDetectionNodesCallback(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_activity);
        checkedChangeListener = new ActivityDetectionToggleListener(this);
        toggleButton = (ToggleButton) findViewById(R.id.toggleButton);
        // Starts disabled, and no method of this class enables it again.
        toggleButton.setEnabled(false);
        half1View = findViewById(R.id.half1);
        if (PlayServicesChecker.isPlayServicesAvailable(this, false)) {
            dataListener = new ActivityDetectionDataListener(this);
            apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                    .addApi(com.google.android.gms.wearable.Wearable.API)
                    .addConnectionCallbacks(new ActivityDetectionConnectionCallbacks(this))
                    .build();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // dataListener and apiClient are assigned together in onCreate, so both stay null when
        // Play Services was missing at create time, and then the removal is skipped.
        if (apiClient != null && dataListener != null) {
            com.google.android.gms.wearable.Wearable.DataApi.removeListener(apiClient, dataListener)
                    .setResultCallback(new ActivityDetectionRemoveCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PlayServicesChecker.isPlayServicesAvailable(this, true)) {
            if (apiClient != null) {
                apiClient.connect();
            }
        }
    }
}
