/*
 * Drives a mode toggle over the Wearable Data Layer. onCreate inflates the layout, creates a click
 * listener and a checked listener that both hold this activity, and builds an API client only when
 * Play Services is available. onResume connects that client. onPause first disables the toggle and
 * clears its click listener, then unregisters the data listener, then calls super.onPause. The
 * helper classes receive the activity and share its package-private fields; requestConnectedNodes
 * needs apiClient built first.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import net.dravero.dejan.android.holdthewheel.view.ToggleButtonToggleable;

public class ModeSwitchActivity extends Activity {
    // the Google Play services API client
    com.google.android.gms.common.api.GoogleApiClient apiClient;

    // the data map item
    com.google.android.gms.wearable.DataMapItem dataMapItem;

    // the data listener, which listens for data from a Data Layer API
    com.google.android.gms.wearable.DataApi.DataListener dataListener;

    // the reference of the paired device
    String nodeId;

    // the mode toggle button
    ToggleButtonToggleable modeToggleButton;

    View half1View;

    View.OnClickListener clickListener;

    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    // asks for the connected nodes, the callback receives the result
    static void requestConnectedNodes(ModeSwitchActivity activity) {
        // Hands activity.apiClient straight to the node query, so apiClient must be non-null; the
        // node callback receives the activity.
        com.google.android.gms.wearable.Wearable.NodeApi.getConnectedNodes(activity.apiClient).setResultCallback(new ModeSwitchNodesCallback(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mode_switch_activity);
        clickListener = new ModeSwitchClickListener(this);
        checkedChangeListener = new ModeSwitchCheckedListener(this);
        // Unlike the toggles on the other screens, this one is not disabled here, so it keeps the
        // enabled state set by the layout.
        modeToggleButton = (ToggleButtonToggleable) findViewById(R.id.modeToggleButton);
        half1View = findViewById(R.id.half1);
        if (PlayServicesChecker.isPlayServicesAvailable(this, false)) {
            dataListener = new ModeSwitchDataListener(this);
            apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                    .addApi(com.google.android.gms.wearable.Wearable.API)
                    .addConnectionCallbacks(new ModeSwitchConnectionCallbacks(this))
                    .build();
        }
    }

    @Override
    protected void onPause() {
        // Disabling the toggle and dropping its click listener before super.onPause means taps no
        // longer reach the handler while the screen is paused.
        modeToggleButton.setEnabled(false);
        modeToggleButton.setOnClickListener(null);
        // Both fields are null together when Play Services was missing in onCreate; then no
        // removal request is sent.
        if (apiClient != null && dataListener != null) {
            com.google.android.gms.wearable.Wearable.DataApi.removeListener(apiClient, dataListener)
                    .setResultCallback(new ModeSwitchRemoveCallback(this));
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PlayServicesChecker.isPlayServicesAvailable(this, true)) {
            if (apiClient != null) {
                // A null apiClient means the onCreate check failed; a passing check here does not
                // build one.
                apiClient.connect();
            }
        }
    }
}
