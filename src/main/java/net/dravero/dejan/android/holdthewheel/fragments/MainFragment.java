/*
 * Backs the main screen's mode toggle, reply switches and message fields with the default shared
 * preferences. onViewCreated looks up the views and builds the listener objects once. onResume
 * either fills the views from the preferences or, above API level 17, connects a Wearable client
 * whose MainConnectionCallbacks registers dataListener and asks for the local node. onPause
 * disables the controls and removes dataListener, and MainDisconnectCallback disconnects
 * afterwards. updateViews copies the preferences into the views, detaching each checked listener
 * while it sets the value.
 */
package net.dravero.dejan.android.holdthewheel.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import net.dravero.dejan.android.holdthewheel.AboutActivity;
import net.dravero.dejan.android.holdthewheel.PlayServicesChecker;
import net.dravero.dejan.android.holdthewheel.R;
import net.dravero.dejan.android.holdthewheel.SettingsActivity;
import net.dravero.dejan.android.holdthewheel.view.ToggleButtonToggleable;

/**
 * Main screen with the mode toggle, phone call and SMS switches, and their messages. Above API 17,
 * onResume does not call updateViews itself; MainConnectionFailedListener does when connecting fails.
 */
public final class MainFragment extends Fragment {
    ToggleButtonToggleable modeToggle;
    SwitchCompat phoneCallsSwitch;
    SwitchCompat smssSwitch;
    View phoneCallsEditText;
    View smssEditText;
    View smsNotificationView;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    com.google.android.gms.common.api.GoogleApiClient apiClient;
    /**
     * Created once in onViewCreated and kept, so the instance added in MainConnectionCallbacks is
     * the same one removed in onPause.
     */
    com.google.android.gms.wearable.DataApi.DataListener dataListener;
    View.OnClickListener modeClickListener;
    CompoundButton.OnCheckedChangeListener wearModeListener;
    CompoundButton.OnCheckedChangeListener wearPhoneCallsListener;
    CompoundButton.OnCheckedChangeListener wearSmssListener;
    /**
     * Refreshed from activity_detection on each updateViews call; it is false until the first
     * call.
     */
    boolean activityDetectionOn = false;
    private CompoundButton.OnCheckedChangeListener modeToggleListener;
    private CompoundButton.OnCheckedChangeListener phoneCallsCheckedListener;
    private CompoundButton.OnCheckedChangeListener smssCheckedListener;

    final void updateViews() {
        // Mode toggle
        modeToggle.setOnCheckedChangeListener(null);
        // The toggle is checked only when current_running_mode is 1; a missing key reads as 0, so
        // it starts unchecked.
        modeToggle.setChecked(preferences.getInt("current_running_mode", 0) == 1);
        modeToggle.setOnCheckedChangeListener(modeToggleListener);

        activityDetectionOn = preferences.getBoolean("activity_detection", true);
        // With activity detection on, which is the default when the key is missing, the toggle is
        // made non-toggleable and clicks go to modeClickListener. Otherwise it is toggleable with
        // no click listener.
        if (activityDetectionOn) {
            modeToggle.setToggleable(false);
            modeToggle.setOnClickListener(modeClickListener);
        } else {
            modeToggle.setToggleable(true);
            modeToggle.setOnClickListener(null);
        }
        modeToggle.setEnabled(true);

        // Phone Calls switch
        phoneCallsSwitch.setOnCheckedChangeListener(null);
        // A missing key reads as true, so both reply switches start on.
        phoneCallsSwitch.setChecked(preferences.getBoolean("phoneCallsActiveState", true));
        phoneCallsSwitch.setOnCheckedChangeListener(phoneCallsCheckedListener);
        phoneCallsSwitch.setEnabled(true);
        // Each message field is enabled only while its switch is checked.
        phoneCallsEditText.setEnabled(phoneCallsSwitch.isChecked());

        // SMSs switch
        smssSwitch.setOnCheckedChangeListener(null);
        smssSwitch.setChecked(preferences.getBoolean("smssActiveState", true));
        smssSwitch.setOnCheckedChangeListener(smssCheckedListener);
        smssSwitch.setEnabled(true);
        smssEditText.setEnabled(smssSwitch.isChecked());

        // Phone Calls message
        ((EditText) phoneCallsEditText).setText(preferences.getString("phoneCallsMessage",
                "I am driving. I will call you back later."));

        // SMSs message
        ((EditText) smssEditText).setText(preferences.getString("smssMessage",
                "I am driving. I will read your message later."));
    }

    // Called by WearDataChangedListener: reads the settings from the data items again
    final void onWearSettingsChanged() {
        // Re-reads the settings by requesting the local node again, so WearConnectedCallback
        // handles the reply just as it does after connecting.
        requestLocalNode(this);
    }

    // Asks the Wear API for the local node
    static void requestLocalNode(MainFragment fragment) {
        // The client must be connected; the call from MainConnectionCallbacks comes right after
        // connecting.
        com.google.android.gms.wearable.Wearable.NodeApi.getLocalNode(fragment.apiClient)
                .setResultCallback(new WearConnectedCallback(fragment));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called and the settings and about items never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.main_menu, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment, null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.settings:
                Intent settingsIntent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(settingsIntent);
                break;
            case R.id.about:
                Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
                startActivity(aboutIntent);
                break;
            default:
                break;
        }

        // Returns true for every item, unknown ids included, so the selection counts as handled
        // here.
        return true;
    }

    @Override
    public final void onPause() {
        // The controls stay disabled while paused; updateViews enables them again.
        modeToggle.setEnabled(false);
        // modeClickListener comes back only when updateViews runs with activity detection on.
        modeToggle.setOnClickListener(null);

        phoneCallsSwitch.setEnabled(false);
        smssSwitch.setEnabled(false);

        phoneCallsEditText.setEnabled(false);
        smssEditText.setEnabled(false);

        // The Wear API client is only used above API level 17
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // apiClient stays null when onResume never built it, for example when Play Services
            // were unavailable or on API level 17 and below.
            if (apiClient != null && dataListener != null) {
                // The client's disconnect() runs later, from MainDisconnectCallback, once this call
                // completes. dataListener is the same instance given in MainConnectionCallbacks.
                com.google.android.gms.wearable.Wearable.DataApi.removeListener(apiClient, dataListener)
                        .setResultCallback(new MainDisconnectCallback(this));
            }
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Without Play Services nothing is filled, and the controls keep whatever state the layout
        // or onPause left them in.
        if (PlayServicesChecker.isPlayServicesAvailable(getActivity(), true)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The client is built once and reused on later resumes; only connect runs each
                // time.
                if (apiClient == null) {
                    apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity())
                            .addApi(com.google.android.gms.wearable.Wearable.API)
                            .addConnectionCallbacks(new MainConnectionCallbacks(this))
                            .addOnConnectionFailedListener(new MainConnectionFailedListener(this))
                            .build();
                }

                if (apiClient != null) {
                    apiClient.connect();
                }
            } else {
                // API level 17 and below skip the Wear client and fill the views straight from the
                // preferences.
                updateViews();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This single editor is shared by the checked listeners and the notice close listener,
        // which write through it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();

        // Below KitKat, the SMS in-app notice shows until its close button records
        // sms_in_app_notification_closed. When the notice is not shown, smsNotificationView stays
        // null and no close listener is attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !preferences.getBoolean("sms_in_app_notification_closed",
                false)) {
            smsNotificationView = view.findViewById(R.id.smsInAppNotification);
            smsNotificationView.setVisibility(View.VISIBLE);

            view.findViewById(R.id.closeSmsNotificationImageButton).setOnClickListener(
                    new SmsNotificationCloseListener(this));
        }

        // onViewCreated runs before onResume, so these listeners and the views below exist before
        // updateViews or onPause use them.
        dataListener = new WearDataChangedListener(this);

        modeClickListener = new ToggleAlertClickListener(this);
        wearModeListener = new RunningModeCheckedListener(this);
        wearPhoneCallsListener = new WearPhoneCallsCheckedListener(this);
        wearSmssListener = new WearSmssCheckedListener(this);
        modeToggleListener = new DrivingModeCheckedListener(this);
        phoneCallsCheckedListener = new PhoneCallsCheckedListener(this);
        smssCheckedListener = new SmssCheckedListener(this);


        // phoneCallsEditText and smssEditText are kept as View and cast to EditText in
        // updateViews.
        modeToggle = (ToggleButtonToggleable) view.findViewById(R.id.modeToggleButton);
        phoneCallsSwitch = (SwitchCompat) view.findViewById(R.id.phoneCallsActiveSwitch);
        smssSwitch = (SwitchCompat) view.findViewById(R.id.smssActiveSwitch);
        phoneCallsEditText = view.findViewById(R.id.phoneCallsMessageEditText);
        smssEditText = view.findViewById(R.id.smssMessageEditText);

        // Each edit button opens EditMessageActivity for its own message type.
        view.findViewById(R.id.editPhoneCallsMessageButton).setOnClickListener(
                new EditPhoneCallsMessageClickListener(this));

        view.findViewById(R.id.editSmssMessageButton).setOnClickListener(
                new EditSmssMessageClickListener(this));
    }
}
