/*
 * Settings screen for activity detection, asking the wearable, silent mode and the reply prefix.
 * On API 18 and newer, each resume connects a Wearable API client, created once and reused, and
 * SettingsConnectionCallbacks handles the connection. A failed connection, and every resume on
 * older versions, fills the controls from the stored preferences through refreshSwitches. onPause
 * disables the switches and removes the data listener, so the switches stay disabled until the
 * next refresh. The handler, made on the main thread in onCreate, carries prefix updates back to
 * that thread.
 */
package net.dravero.dejan.android.holdthewheel;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.transition.Explode;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

public class SettingsActivity extends android.support.v7.app.AppCompatActivity {

    SwitchCompat activityDetectionSwitch;
    SwitchCompat askWearableSwitch;
    CheckBox silentSwitch;
    EditText prefixEditText;

    // Helper fields for write the data with SharedPreferences
    SharedPreferences prefs;
    /**
     * One editor, taken in onCreate and kept for the activity's lifetime.
     */
    SharedPreferences.Editor editor;

    // Fields for easier access to the Wearable API
    com.google.android.gms.common.api.GoogleApiClient apiClient;
    /**
     * Built once in onCreate. It calls syncSettingsFromWear when a settings data item changes, and
     * onPause removes it from the client.
     */
    com.google.android.gms.wearable.DataApi.DataListener dataListener;

    // Listeners for the switches
    private CompoundButton.OnCheckedChangeListener activityDetectionListener;
    private CompoundButton.OnCheckedChangeListener askWearableListener;
    private CompoundButton.OnCheckedChangeListener silentListener;

    Handler handler;

    String wearNodeId;

    /**
     * A second set of checked-change listeners, separate from the private ones that
     * refreshSwitches attaches to the switches.
     */
    CompoundButton.OnCheckedChangeListener wearActivityDetectionListener;
    CompoundButton.OnCheckedChangeListener wearAskWearableListener;
    CompoundButton.OnCheckedChangeListener wearSilentListener;

    /**
     * Fills the controls from the stored preferences. Each listener is detached while setChecked
     * runs, so setting the state here does not fire the handlers, and is reattached afterwards.
     * Ask-wearable is enabled only when activity detection is checked. Defaults are true for the
     * switches and empty for the prefix.
     */
    final void refreshSwitches() {
        // Restore the listener and checked status for activityDetectionSwitch
        activityDetectionSwitch.setOnCheckedChangeListener(null);
        activityDetectionSwitch.setChecked(prefs.getBoolean("activity_detection", true));
        activityDetectionSwitch.setOnCheckedChangeListener(activityDetectionListener);

        activityDetectionSwitch.setEnabled(true);

        // Restore the listener and checked status for askWearableSwitch
        askWearableSwitch.setOnCheckedChangeListener(null);
        askWearableSwitch.setChecked(prefs.getBoolean("settingsAskWearable", true));
        askWearableSwitch.setOnCheckedChangeListener(askWearableListener);
        askWearableSwitch.setEnabled(activityDetectionSwitch.isChecked());

        // Restore the listener and checked status for silentSwitch
        silentSwitch.setOnCheckedChangeListener(null);
        silentSwitch.setChecked(prefs.getBoolean("silent", true));
        silentSwitch.setOnCheckedChangeListener(silentListener);

        silentSwitch.setEnabled(true);

        prefixEditText.setText(prefs.getString("respond_only_prefix", ""));
    }

    /**
     * Reads activity detection (then ask-wearable) and silent from the wearable's data items, and
     * refreshes the prefix through the handler, which was created in onCreate on the main thread.
     */
    static void syncSettingsFromWear(SettingsActivity activity) {
        // Each result arrives later through its own callback, so the two reads finish in no set
        // order; the prefix update is posted right away and does not wait for them.
        com.google.android.gms.wearable.Wearable.DataApi.getDataItem(activity.apiClient, Uri.parse("wear://" + activity.wearNodeId + "/activity_detection"))
                .setResultCallback(new SettingsDataResultCallback(activity));
        com.google.android.gms.wearable.Wearable.DataApi.getDataItem(activity.apiClient, Uri.parse("wear://" + activity.wearNodeId + "/silent"))
                .setResultCallback(new SilentDataResultCallback(activity));
        activity.handler.post(new RespondOnlyPrefixUpdater(activity));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Transitions have to be requested before the content view is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = prefs.edit();

        // Initialize the Handler
        handler = new Handler();

        dataListener = new WearDataListener(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.settings));

        // Create the listeners
        wearActivityDetectionListener = new ActivityDetectionCheckedListener(this);
        wearAskWearableListener = new AskWearableCheckedListener(this);
        wearSilentListener = new SettingsSilentCheckedListener(this);

        // These are the listeners that refreshSwitches attaches after each programmatic update.
        activityDetectionListener = new ActivityDetectionSwitchListener(this);
        askWearableListener = new AskWearableSwitchListener(this);
        silentListener = new SilentSwitchListener(this);

        activityDetectionSwitch = (SwitchCompat) findViewById(R.id.activityDetection);
        askWearableSwitch = (SwitchCompat) findViewById(R.id.settingsAskWearable);
        silentSwitch = (CheckBox) findViewById(R.id.settingsSilent);
        prefixEditText = (EditText) findViewById(R.id.prefixEditText);

        View setupImageButton = findViewById(R.id.editRespondOnlyPrefixImageButton);
        setupImageButton.setOnClickListener(new RespondOnlyPrefixClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Every item is reported as handled.
        return true;
    }

    @Override
    protected void onPause() {
        // Make sure all the switches are disabled until onResume()
        activityDetectionSwitch.setEnabled(false);
        askWearableSwitch.setEnabled(false);
        silentSwitch.setEnabled(false);

        // Remove the data listener from the Wearable API on API 18 or newer
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && apiClient != null && dataListener != null) {
            // The removal result goes to SettingsDisconnectCallback. The checks skip this step
            // when onResume never built a client.
            com.google.android.gms.wearable.Wearable.DataApi.removeListener(apiClient, dataListener).setResultCallback(new SettingsDisconnectCallback(this));
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without Play services the error dialog is shown and the controls are not refreshed.
        if (PlayServicesChecker.isPlayServicesAvailable(this, true)) {
            // API 18 or newer: Set up the connection to the Wearable API
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The client is built only once; later resumes reconnect the same client with its
                // callbacks.
                if (apiClient == null) {
                    apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(getApplicationContext())
                            .addConnectionCallbacks(new SettingsConnectionCallbacks(this))
                            .addOnConnectionFailedListener(new SettingsConnectionListener(this))
                            .addApi(com.google.android.gms.wearable.Wearable.API)
                            .build();
                }
                if (apiClient != null) {
                    apiClient.connect();
                }
            }
            // API 17 or older: Use the SharedPreference values
            else {
                refreshSwitches();
            }
        }

    }

}
