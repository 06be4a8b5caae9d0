/*
 * Robolectric tests of WearableService acting on what the watch sends. Data items under /<setting>
 * and /current_running_mode set preferences, driving mode and activity updates. Messages under
 * /messages/<name> create the data items, run the first sync and set flags. The service is created
 * before each test, and the main looper is idled after puts and sends because delivery and the
 * service's reactions run there.
 */
package net.dravero.dejan.android.holdthewheel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import net.dravero.dejan.android.holdthewheel.ActivityRecognitionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WearableServiceTest {
    /**
     * The boolean settings kept in step with the watch; each one gets a data item of the same
     * name.
     */
    private static final String[] SETTINGS = {"activity_detection", "settingsAskWearable", "phoneCallsActiveState", "smssActiveState", "silent"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * The test's own client, used to put items and send messages as the watch would.
     */
    private final GoogleApiClient watch = new Builder(app).addApi(Wearable.API).build();

    @Before
    public void createService() {
        Robolectric.buildService(WearableService.class).create();
    }

    /** Puts an item as the watch would. */
    private void put(String path, boolean value) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putBoolean("value", value);
        Wearable.DataApi.putDataItem(watch, request.asPutDataRequest());
    }

    private void putMode(int mode) {
        PutDataMapRequest request = PutDataMapRequest.create("/current_running_mode");
        request.getDataMap().putInt("value", mode);
        Wearable.DataApi.putDataItem(watch, request.asPutDataRequest());
    }

    @Test
    public void dataItemsSetThePreferencesDrivingModeAndActivityUpdates() {
        // Updates are requested first so that /activity_detection false has a registration to
        // remove.
        new ActivityRecognitionManager(app).requestActivityUpdates(false);
        for (String setting : SETTINGS) {
            put("/" + setting, false);
        }
        putMode(1);
        shadowOf(Looper.getMainLooper()).idle();
        for (String setting : SETTINGS) {
            // Reading with default true means only a synced false passes; the setting name is the
            // failure message.
            assertFalse(setting, prefs.getBoolean(setting, true));
        }
        assertNull(ActivityRecognition.ActivityRecognitionApi.requested(app));
        assertEquals(1, prefs.getInt("current_running_mode", 0));
        // With silent synced as false, the ringer stays normal even in mode 1.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, app.getSystemService(AudioManager.class).getRingerMode());
        put("/activity_detection", true);
        putMode(0);
        shadowOf(Looper.getMainLooper()).idle();
        // /activity_detection true registers updates again, and mode 0 from the watch switches
        // driving mode off.
        assertNotNull(ActivityRecognition.ActivityRecognitionApi.requested(app));
        assertEquals(0, prefs.getInt("current_running_mode", 1));
    }

    @Test
    public void messagesCreateTheItemsRunTheInitialSyncAndSetTheFlags() {
        Wearable.pair(app);
        // Pairing gives one connected node, whose id is both the message target and the host of
        // the data item URIs checked below.
        String node = Wearable.NodeApi.getConnectedNodes(watch).await().getNodes().get(0).getId();
        for (String path : new String[] {"dataitemscreation", "initial_run", "disclaimer_read", "dont_driving_mode", "dont_stoped_mode"}) {
            Wearable.MessageApi.sendMessage(watch, node, "/messages/" + path, null);
            // Each message is delivered and handled before the next one is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (String setting : SETTINGS) {
            assertNotNull(setting, Wearable.DataApi.getDataItem(watch, Uri.parse("wear://" + node + "/" + setting)).await().getDataItem());
        }
        assertEquals(1, prefs.getInt("initial_run", 0));
        assertTrue(prefs.getBoolean("disclaimer_read", false));
        // One of these messages also starts StartListenerService.
        assertEquals(StartListenerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean("dont_driving_mode", false) && prefs.getBoolean("dont_stoped_mode", false));
        // dont_stoped_mode also stores its time in dont_stoped_mode_datetime.
        assertTrue(prefs.contains("dont_stoped_mode_datetime"));
    }
}
