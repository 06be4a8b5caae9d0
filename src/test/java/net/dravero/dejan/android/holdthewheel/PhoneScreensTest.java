/*
 * Robolectric tests that drive the phone screens the way a user would: first start, disclaimer,
 * main screen, message and prefix editors, settings and about. State lives in the default shared
 * preferences and, once Wearable.pair has run, in the Wearable data store. Each test seeds one or
 * both, builds an activity, idles the main looper, clicks views or menu items, and then asserts on
 * preferences, data items, view states or the intents that were started.
 */
package net.dravero.dejan.android.holdthewheel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.wearable.DataApi.DataItemResult;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import net.dravero.dejan.android.holdthewheel.fragments.InitialRunFragment;
import net.dravero.dejan.android.holdthewheel.fragments.MainFragment;
import net.dravero.dejan.android.holdthewheel.fragments.ToggleAlertDialog;
import net.dravero.dejan.android.holdthewheel.services.StartListenerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest {
    /**
     * JUnit creates a new instance for each test, so these fields are built again each time; the
     * watch client puts and reads items in the store the screens use.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final GoogleApiClient watch = new Builder(app).addApi(Wearable.API).build();

    /**
     * GooglePlayServicesUtil.code is static, and one test sets it to 1; without this reset, later
     * tests would also run without play services.
     */
    @After
    public void availableAgain() {
        com.google.android.gms.common.GooglePlayServicesUtil.code = 0;
    }

    /**
     * This runs the tasks queued on the main looper, such as fragment transactions and data item
     * callbacks; assertions made after a click depend on it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void put(String path, boolean value) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        // The boolean goes under "value", the key that WatchToggle.show and the checked listeners
        // read and write.
        request.getDataMap().putBoolean("value", value);
        Wearable.DataApi.putDataItem(watch, request.asPutDataRequest());
    }

    private DataMapItem item(String path) {
        // The node id in the URI is "node"; a missing item gives null, so tests can tell that no
        // item exists.
        DataItemResult result = Wearable.DataApi.getDataItem(watch, Uri.parse("wear://node" + path)).await();
        return result.getDataItem() == null ? null : DataMapItem.fromDataItem(result.getDataItem());
    }

    /** The main screen of a user who has read the disclaimer and run this version before. */
    private MainActivity openMain() {
        // commit writes synchronously, so both keys are in place when setup runs; initial_run 1 is
        // the value the first-start test ends with, so the main fragment opens directly.
        prefs.edit().putBoolean("disclaimer_read", true).putInt("initial_run", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static <V> V view(android.app.Activity activity, int id) {
        // The cast is unchecked; V comes from the assignment target, and a wrong view type throws
        // ClassCastException there.
        return (V) activity.findViewById(id);
    }

    @Test
    public void missingPlayServicesShowsTheErrorAndCancellingFinishes() {
        // Code 1 takes the missing-services path: the latest dialog is the error dialog, and
        // cancelling it finishes the activity before any fragment has been added.
        com.google.android.gms.common.GooglePlayServicesUtil.code = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertTrue(main.isFinishing());
        assertNull(main.getFragmentManager().findFragmentById(R.id.fragmentContainer));
    }

    @Test
    public void firstStartShowsDisclaimerThenRunsTheInitialRunThenTheMainScreen() {
        // With AsyncTask work held on this paused executor, the initial run stays on screen until
        // runAll, so the test can see InitialRunFragment first.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof InitialRunFragment);
        AlertDialog disclaimer = (AlertDialog) ((DialogFragment) main.getFragmentManager()
                .findFragmentByTag("disclaimer")).getDialog();
        // Accepting the disclaimer stores disclaimer_read and starts StartListenerService.
        disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs.getBoolean("disclaimer_read", false));
        assertEquals(StartListenerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The initial run's background work runs only now; afterwards MainFragment takes its place
        // and initial_run is 1.
        background.runAll();
        idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof MainFragment);
        assertEquals(1, prefs.getInt("initial_run", 0));
    }

    @Test
    public void withoutWatchTheMainScreenUsesThePreferencesAndSwitchesDrivingMode() {
        // Detection off lets the mode toggle flip; phoneCallsActiveState false leaves the calls
        // switch unchecked and its message field disabled.
        prefs.edit().putBoolean("activity_detection", false).putBoolean("phoneCallsActiveState", false)
                .putString("smssMessage", "Busy").commit();
        MainActivity main = openMain();
        CompoundButton mode = view(main, R.id.modeToggleButton);
        CompoundButton calls = view(main, R.id.phoneCallsActiveSwitch);
        assertTrue(mode.isEnabled());
        assertFalse(calls.isChecked());
        assertFalse(main.findViewById(R.id.phoneCallsMessageEditText).isEnabled());
        assertEquals("Busy", ((EditText) view(main, R.id.smssMessageEditText)).getText().toString());

        AudioManager audio = app.getSystemService(AudioManager.class);
        // With silent unset, on gives mode 1 and a silent ringer, and off gives mode 0 and a
        // normal ringer.
        mode.performClick();
        assertEquals(1, prefs.getInt("current_running_mode", 0));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        mode.performClick();
        assertEquals(0, prefs.getInt("current_running_mode", 1));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        // With silent off, the ringer set by the user stays as it is
        prefs.edit().putBoolean("silent", false).commit();
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        // Two clicks turn the mode on and off again; the vibrate setting must survive both.
        mode.performClick();
        mode.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());

        // Without a watch the switch writes the preference and enables its message field.
        calls.performClick();
        assertTrue(prefs.getBoolean("phoneCallsActiveState", false));
        assertTrue(main.findViewById(R.id.phoneCallsMessageEditText).isEnabled());
    }

    @Test
    public void whileDetectionIsOnTheToggleStaysAndATapExplainsWhy() {
        // activity_detection is unset here, and the screen treats that as detection on.
        MainActivity main = openMain();
        CompoundButton mode = view(main, R.id.modeToggleButton);
        mode.performClick();
        // The idle lets the alert's fragment transaction commit before the lookup by tag.
        idle();
        assertFalse(mode.isChecked());
        assertEquals(0, prefs.getInt("current_running_mode", 0));
        ToggleAlertDialog alert = (ToggleAlertDialog) main.getFragmentManager().findFragmentByTag("toggleAlert");
        AlertDialog dialog = (AlertDialog) alert.getDialog();
        assertEquals(main.getString(R.string.toggle_alert_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withWatchTheMainScreenShowsWritesAndFollowsItsItems() {
        // pair adds a watch node; the items put before the screen opens are what it reads on
        // start.
        Wearable.pair(app);
        put("/activity_detection", false);
        put("/phoneCallsActiveState", false);
        idle();
        MainActivity main = openMain();
        CompoundButton mode = view(main, R.id.modeToggleButton);
        CompoundButton calls = view(main, R.id.phoneCallsActiveSwitch);
        CompoundButton smss = view(main, R.id.smssActiveSwitch);
        assertFalse(calls.isChecked());
        // /smssActiveState has no item yet, so the switch shows true.
        assertTrue(smss.isChecked());

        mode.performClick();
        // With a watch, the mode goes to the /current_running_mode item as an int.
        assertEquals(1, item("/current_running_mode").getDataMap().getInt("value"));
        calls.performClick();
        assertTrue(item("/phoneCallsActiveState").getDataMap().getBoolean("value", false));

        // An item changed on the watch side after the screen opened: the idle delivers the change,
        // the screen reads it again, unchecks the switch and disables the SMS message field.
        put("/smssActiveState", false);
        idle();
        assertFalse(smss.isChecked());
        assertFalse(main.findViewById(R.id.smssMessageEditText).isEnabled());
    }

    @Test
    public void theMainScreenOpensTheEditorsSettingsAndAbout() {
        MainActivity main = openMain();
        // Each edit button starts EditMessageActivity, and extra_message_type names the preference
        // key it edits.
        main.findViewById(R.id.editPhoneCallsMessageButton).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditMessageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("phoneCallsMessage", edit.getStringExtra("extra_message_type"));
        main.findViewById(R.id.editSmssMessageButton).performClick();
        assertEquals("smssMessage", shadowOf(app).getNextStartedActivity().getStringExtra("extra_message_type"));
        shadowOf(main).clickMenuItem(R.id.settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.about);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private EditMessageActivity editMessage(String type) {
        return Robolectric.buildActivity(EditMessageActivity.class,
                new Intent(app, EditMessageActivity.class).putExtra("extra_message_type", type)).setup().get();
    }

    @Test
    public void theMessageEditorShowsTheDefaultSavesTrimmedAndRemovesBlank() {
        EditMessageActivity edit = editMessage("phoneCallsMessage");
        EditText text = view(edit, R.id.messageEditText);
        // With nothing stored, the editor shows the default phone-calls message.
        assertEquals("I am driving. I will call you back later.", text.getText().toString());
        // Saving trims the surrounding spaces, stores the result and finishes the editor.
        text.setText("  Call you soon  ");
        shadowOf(edit).clickMenuItem(R.id.save);
        assertEquals("Call you soon", prefs.getString("phoneCallsMessage", null));
        assertTrue(edit.isFinishing());

        edit = editMessage("phoneCallsMessage");
        ((EditText) view(edit, R.id.messageEditText)).setText("   ");
        shadowOf(edit).clickMenuItem(R.id.save);
        assertFalse(prefs.contains("phoneCallsMessage"));

        // Without extra_message_type the editor finishes at once.
        assertTrue(Robolectric.buildActivity(EditMessageActivity.class).setup().get().isFinishing());
    }

    @Test
    public void withoutWatchSettingsUseThePreferencesAndDriveActivityUpdates() {
        // With detection off, the ask-wearable switch is disabled; it follows the detection
        // switch.
        prefs.edit().putBoolean("activity_detection", false).commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        CompoundButton detection = view(settings, R.id.activityDetection);
        CompoundButton ask = view(settings, R.id.settingsAskWearable);
        assertFalse(detection.isChecked());
        assertFalse(ask.isEnabled());

        // Turning detection on stores it, enables ask-wearable and requests activity updates;
        // turning it off removes that request.
        detection.performClick();
        idle();
        assertTrue(prefs.getBoolean("activity_detection", false));
        assertTrue(ask.isEnabled());
        assertNotNull(com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.requested(app));
        detection.performClick();
        idle();
        assertNull(com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.requested(app));

        ((CompoundButton) view(settings, R.id.settingsSilent)).performClick();
        assertFalse(prefs.getBoolean("silent", true));

        settings.findViewById(R.id.editRespondOnlyPrefixImageButton).performClick();
        assertEquals(EditRespondOnlyPrefixActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePrefixEditorSavesTrimmedAndRemovesBlank() {
        // The prefix is stored trimmed, so " +39 " becomes "+39".
        EditRespondOnlyPrefixActivity edit = Robolectric.buildActivity(EditRespondOnlyPrefixActivity.class).setup().get();
        ((EditText) view(edit, R.id.prefixEditText)).setText(" +39 ");
        shadowOf(edit).clickMenuItem(R.id.save);
        assertEquals("+39", prefs.getString("respond_only_prefix", null));

        // A reopened editor shows the stored prefix, and a blank save removes the key.
        edit = Robolectric.buildActivity(EditRespondOnlyPrefixActivity.class).setup().get();
        EditText text = view(edit, R.id.prefixEditText);
        assertEquals("+39", text.getText().toString());
        text.setText(" ");
        shadowOf(edit).clickMenuItem(R.id.save);
        assertFalse(prefs.contains("respond_only_prefix"));
    }

    @Test
    public void withWatchSettingsShowAndWriteItsItems() {
        Wearable.pair(app);
        // With a watch, detection and silent come from items, while the prefix still comes from
        // the preferences.
        put("/activity_detection", false);
        put("/silent", false);
        prefs.edit().putString("respond_only_prefix", "+39").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        CompoundButton detection = view(settings, R.id.activityDetection);
        assertFalse(detection.isChecked());
        assertFalse(settings.findViewById(R.id.settingsAskWearable).isEnabled());
        assertFalse(((CompoundButton) view(settings, R.id.settingsSilent)).isChecked());
        assertEquals("+39", ((EditText) view(settings, R.id.prefixEditText)).getText().toString());

        // The click writes the watch item and enables ask-wearable.
        detection.performClick();
        assertTrue(item("/activity_detection").getDataMap().getBoolean("value", false));
        assertTrue(settings.findViewById(R.id.settingsAskWearable).isEnabled());
    }

    @Test
    public void aboutShowsTheDisclaimerAgain() {
        // With disclaimer_read already true, only the button can bring the disclaimer back.
        prefs.edit().putBoolean("disclaimer_read", true).commit();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.disclaimerButton).performClick();
        idle();
        assertNotNull(about.getFragmentManager().findFragmentByTag("disclaimer"));
    }
}
