/*
 * Sets up a one-toggle screen and, when Play Services is available at creation, a Wearable API
 * client whose connection callbacks and data listener receive this activity. Those helpers and the
 * node and remove callbacks share the activity's package-private fields. Each resume connects the
 * client, and each pause unregisters the data listener. requestConnectedNodes must follow client
 * creation, since it uses apiClient directly.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class SmssActivity extends Activity {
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
    static void requestConnectedNodes(SmssActivity activity) {
        // Passes activity.apiClient without a check, so it relies on onCreate having built the
        // client.
        com.google.android.gms.wearable.Wearable.NodeApi.getConnectedNodes(activity.apiClient).setResultCallback(new SmssNodesCallback(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smss_activity);
        checkedChangeListener = new SmssCheckedListener(this);
        // The toggle is not disabled here, so it keeps the enabled state the layout gives it.
        toggleButton = (ToggleButton) findViewById(R.id.toggleButton);
        half1View = findViewById(R.id.half1);
        if (PlayServicesChecker.isPlayServicesAvailable(this, false)) {
            dataListener = new SmssDataListener(this);
            apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(new SmssConnectionCallbacks(this))
                    .addApi(com.google.android.gms.wearable.Wearable.API)
                    .build();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // apiClient and dataListener are null together when Play Services was missing in onCreate,
        // and then no removal is attempted.
        if (apiClient != null && dataListener != null) {
            com.google.android.gms.wearable.Wearable.DataApi.removeListener(apiClient, dataListener)
                    .setResultCallback(new SmssRemoveCallback(this));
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
