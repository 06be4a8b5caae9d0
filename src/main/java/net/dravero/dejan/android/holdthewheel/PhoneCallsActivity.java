/*
 * Runs a one-toggle screen backed by a Wearable API client that exists only when Play Services is
 * found at creation. onCreate disables the toggle and wires connection callbacks and a data
 * listener that each hold this activity, so they share its package-private fields. Each resume
 * connects the client and each pause unregisters the data listener, with the result going to a
 * remove callback. requestConnectedNodes uses the same client and must follow its creation.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class PhoneCallsActivity extends Activity {
    // the Google Play services API client
    com.google.android.gms.common.api.GoogleApiClient apiClient;

    // the data map item
    com.google.android.gms.wearable.DataMapItem dataMapItem;

    // the data listener, which listens for data from a Data Layer API
    com.google.android.gms.wearable.DataApi.DataListener dataListener;

    // the reference of the paired device
    String nodeId;

    // the toggle button
    ToggleButton toggleButton;

    View half1View;

    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    // asks for the connected nodes, the callback receives the result
    static void requestConnectedNodes(PhoneCallsActivity activity) {
        // Depends on apiClient already being assigned in onCreate; the connected-node result is
        // handed to a callback that holds this activity.
        com.google.android.gms.wearable.Wearable.NodeApi.getConnectedNodes(activity.apiClient).setResultCallback(new PhoneCallsNodesCallback(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_calls_activity);
        checkedChangeListener = new PhoneCallsCheckedListener(this);
        toggleButton = (ToggleButton) findViewById(R.id.toggleButton);
        // The toggle begins disabled, and nothing in this class re-enables it.
        toggleButton.setEnabled(false);
        half1View = findViewById(R.id.half1);
        if (PlayServicesChecker.isPlayServicesAvailable(this, false)) {
            dataListener = new PhoneCallsDataListener(this);
            apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(new PhoneCallsConnectionCallbacks(this))
                    .addApi(com.google.android.gms.wearable.Wearable.API)
                    .build();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The two fields are set together, so when Play Services was unavailable at creation both
        // are null and no removal happens.
        if (apiClient != null && dataListener != null) {
            com.google.android.gms.wearable.Wearable.DataApi.removeListener(apiClient, dataListener)
                    .setResultCallback(new PhoneCallsRemoveCallback(this));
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
