/*
 * Robolectric tests that hand ActivityService single activity detections and check how
 * current_running_mode and the ringer follow, with and without a watch, and how activity updates
 * are registered and dropped. Time rules are tested by back-dating lastInVehicleActivity instead
 * of waiting. Each detection runs the service synchronously, then idles the main looper for
 * anything it posted. Wearable.pair(app) makes a watch count as paired, and
 * ActivityRecognitionApi.requested(app) gives the PendingIntent registered for updates, or null
 * when there is none.
 */
package net.dravero.dejan.android.holdthewheel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

import net.dravero.dejan.android.holdthewheel.ActivityRecognitionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetectionTest {
    private static final long MINUTE = 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final AudioManager audio = app.getSystemService(AudioManager.class);

    /** Hands ActivityService one detection, as the activity updates' PendingIntent would. */
    private void detect(int type, int confidence) {
        // Type and confidence follow DetectedActivity: type 0 is IN_VEHICLE and 3 is STILL.
        Intent detection = new ActivityRecognitionResult(List.of(new DetectedActivity(type, confidence))).putInto(new Intent(app, ActivityService.class));
        Robolectric.buildIntentService(ActivityService.class, detection).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int mode() {
        // Unset reads as 0, which these tests treat as driving mode off.
        return prefs.getInt("current_running_mode", 0);
    }

    private void lastInVehicle(long ago) {
        // Back-dates the last in-vehicle time, so the service sees that many milliseconds gone
        // without the test waiting.
        prefs.edit().putLong("lastInVehicleActivity", System.currentTimeMillis() - ago).commit();
    }

    @Test
    public void startListenerServiceSyncsFromTheWatchAndActivityUpdatesComeAndGo() {
        Wearable.pair(app);
        PutDataMapRequest silent = PutDataMapRequest.create("/silent");
        silent.getDataMap().putBoolean("value", false);
        // The watch's /silent item is put before StartListenerService runs, and prefs are read
        // with default true, so the false found there can only come from the service's sync.
        Wearable.DataApi.putDataItem(new Builder(app).addApi(Wearable.API).build(), silent.asPutDataRequest());
        Robolectric.buildIntentService(StartListenerService.class, new Intent(app, StartListenerService.class)).create().handleIntent();
        assertFalse(prefs.getBoolean("silent", true));
        PendingIntent updates = ActivityRecognition.ActivityRecognitionApi.requested(app);
        // The registered updates point at ActivityService, the same service detect() drives.
        assertEquals(ActivityService.class.getName(), shadowOf(updates).getSavedIntent().getComponent().getClassName());
        ActivityRecognitionManager manager = new ActivityRecognitionManager(app);
        // With false the removal shows at once; after the true calls the test idles the main
        // looper before checking.
        manager.removeActivityUpdates(false);
        assertNull(ActivityRecognition.ActivityRecognitionApi.requested(app));
        manager.requestActivityUpdates(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ActivityRecognition.ActivityRecognitionApi.requested(app));
        manager.removeActivityUpdates(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ActivityRecognition.ActivityRecognitionApi.requested(app));
    }

    @Test
    public void withoutAWatchDrivingModeGoesOnInAVehicleAndOffThreeMinutesAfter() {
        // Confidence 99 leaves the mode off and 100 turns it on, so an in-vehicle detection counts
        // only at full confidence.
        detect(0, 99);
        assertEquals(0, mode());
        detect(0, 100);
        assertEquals(1, mode());
        // Driving mode silences the ringer; switching off below brings it back to normal.
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        lastInVehicle(2 * MINUTE);
        // Two minutes since the last in-vehicle detection keeps mode 1 and three minutes turns it
        // off, so the switch-off waits more than two minutes.
        detect(3, 100);
        assertEquals(1, mode());
        lastInVehicle(3 * MINUTE);
        detect(3, 100);
        assertEquals(0, mode());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void dontFlagsKeepTheModeUntilTheyLapse() {
        prefs.edit().putBoolean("dont_driving_mode", true).commit();
        // dont_driving_mode blocks switching on, and the next still detection removes the flag
        // outright rather than setting it false.
        detect(0, 100);
        assertEquals(0, mode());
        detect(3, 100);
        assertFalse(prefs.contains("dont_driving_mode"));
        prefs.edit().putInt("current_running_mode", 1).putBoolean("dont_stoped_mode", true)
                .putLong("dont_stoped_mode_datetime", System.currentTimeMillis()).commit();
        // With dont_stoped_mode set just now, nine minutes without a vehicle still keep mode 1,
        // past the three-minute rule; at eleven minutes the flag lapses and the mode goes off.
        lastInVehicle(9 * MINUTE);
        detect(3, 100);
        assertEquals(1, mode());
        lastInVehicle(11 * MINUTE);
        detect(3, 100);
        assertEquals(0, mode());
    }

    /** Taps each action of notification 1 and checks it starts ModeSwitchService with that mode. */
    private void assertAsked(String title, int... modes) throws PendingIntent.CanceledException {
        // Reads notification id 1 and checks its actions in order; each send() fires that action's
        // PendingIntent, so Robolectric records the service it starts.
        Notification asked = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals(title, asked.extras.getString(Notification.EXTRA_TITLE));
        for (int i = 0; i < modes.length; i++) {
            asked.actions[i].actionIntent.send();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(ModeSwitchService.class.getName(), started.getComponent().getClassName());
            assertEquals(modes[i], started.getIntExtra("extra_mode", -1));
        }
    }

    @Test
    public void withAWatchItIsAskedOrGivenTheMode() throws Exception {
        Wearable.pair(app);
        // With a watch paired and WearableService created, detections ask through the notification
        // instead of switching.
        Robolectric.buildService(WearableService.class).create();
        detect(0, 100);
        // Switching on offers modes 1 and 2; switching off offers 0 and 3.
        assertAsked("Switch driving mode on?", 1, 2);
        prefs.edit().putInt("current_running_mode", 1).commit();
        lastInVehicle(3 * MINUTE);
        detect(3, 100);
        assertAsked("Switch driving mode off?", 0, 3);
        // With settingsAskWearable false, the still detection switches the mode off directly;
        // lastInVehicleActivity is still three minutes back.
        prefs.edit().putBoolean("settingsAskWearable", false).commit();
        detect(3, 100);
        assertEquals(0, mode());
    }
}
