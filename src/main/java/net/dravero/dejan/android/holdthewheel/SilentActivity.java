/*
 * Presents one toggle and, if Play Services is available when the screen is created, a Wearable
 * API client that connects on each resume. The data listener and connection callbacks receive this
 * activity and share its package-private fields with the node and remove callbacks. onPause
 * unregisters the data listener through the client. The toggle is disabled at creation, and
 * requestConnectedNodes needs apiClient to have been built.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class SilentActivity extends Activity {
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
    static void requestConnectedNodes(SilentActivity activity) {
        // Takes the client from the activity unchanged, so apiClient must already exist; the node
        // result goes to a callback holding the activity.
        com.google.android.gms.wearable.Wearable.NodeApi.getConnectedNodes(activity.apiClient).setResultCallback(new SilentNodesCallback(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.silent_activity);
        checkedChangeListener = new SilentCheckedListener(this);
        toggleButton = (ToggleButton) findViewById(R.id.toggleButton);
        // The toggle starts disabled; this class has no call that enables it.
        toggleButton.setEnabled(false);
        half1View = findViewById(R.id.half1);
        if (PlayServicesChecker.isPlayServicesAvailable(this, false)) {
            dataListener = new SilentDataListener(this);
            apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(new SilentConnectionCallbacks(this))
                    .addApi(com.google.android.gms.wearable.Wearable.API)
                    .build();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the create-time check failed, both fields are still null and the listener removal
        // is skipped.
        if (apiClient != null && dataListener != null) {
            com.google.android.gms.wearable.Wearable.DataApi.removeListener(apiClient, dataListener)
                    .setResultCallback(new SilentRemoveCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PlayServicesChecker.isPlayServicesAvailable(this, true)) {
            if (apiClient != null) {
                // Connects only a client built in onCreate; a check that passes now cannot make up
                // for one that failed then.
                apiClient.connect();
            }
        }
    }
}
