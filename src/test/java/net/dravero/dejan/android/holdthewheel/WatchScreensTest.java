/*
 * Robolectric tests for the watch screens. A client built on the test application puts items as
 * the phone would, and the screens read them through WatchToggle. The tests check the menu
 * targets, that each boolean screen shows, writes and follows its item, that toggles stay disabled
 * without a paired node or play services, and how the mode switch reacts to mode and detection.
 * They also check what ModeSwitchService writes or records for each extra_mode. Every put is
 * followed by an idle, so open screens have received the change before the assertions.
 */
package net.dravero.dejan.android.holdthewheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import net.dravero.dejan.android.holdthewheel.services.ModeSwitchService;
import net.dravero.dejan.android.holdthewheel.services.WearableService;
import net.dravero.dejan.android.holdthewheel.view.ToggleButtonToggleable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WatchScreensTest {
    // In the order of R.array.main_menu_array; each boolean screen's item path after ModeSwitch.
    private static final Class<?>[] SCREENS = {ModeSwitchActivity.class, PhoneCallsActivity.class,
            SmssActivity.class, SilentActivity.class, ActivityDetectionActivity.class,
            AskWearableActivity.class};
    /**
     * Index 0 is null because the mode switch stores an int; it is tested on its own.
     */
    private static final String[] PATHS = {null, "/phoneCallsActiveState", "/smssActiveState",
            "/silent", "/activity_detection", "/settingsAskWearable"};

    private final Application app = RuntimeEnvironment.getApplication();
    // Stands for the phone: puts and reads items in the store the watch screens share.
    private final GoogleApiClient phone = new Builder(app).addApi(Wearable.API).build();

    /**
     * The static code is reset because one test sets it to 1.
     */
    @After
    public void resetPlayServices() {
        com.google.android.gms.common.GooglePlayServicesUtil.code = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The raw Class is needed because buildActivity cannot take a Class<?>; setup runs the
     * activity through create, start and resume.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ActivityController<Activity> open(Class<?> screen) {
        ActivityController<Activity> controller = Robolectric.buildActivity((Class) screen).setup();
        idle();
        return controller;
    }

    private static CompoundButton toggle(Activity screen) {
        // The mode switch screen uses its own view id, while every other screen uses toggleButton.
        return screen.findViewById(screen instanceof ModeSwitchActivity
                ? R.id.modeToggleButton : R.id.toggleButton);
    }

    private void put(String path, boolean value) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putBoolean("value", value);
        Wearable.DataApi.putDataItem(phone, request.asPutDataRequest());
        // The idle delivers the change event to any open screen before the next assertion.
        idle();
    }

    private void put(String path, int value) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putInt("value", value);
        Wearable.DataApi.putDataItem(phone, request.asPutDataRequest());
        idle();
    }

    private DataMap read(String path) {
        // The node id here is "watch", and the item must exist before this is called.
        return DataMapItem.fromDataItem(Wearable.DataApi.getDataItem(phone, Uri.parse("wear://watch" + path)).await()
                .getDataItem()).getDataMap();
    }

    @Test
    public void mainMenuTapOpensTheScreenOfThatItem() {
        Activity menu = open(MainMenuActivity.class).get();
        ListView list = menu.findViewById(R.id.listView);
        // The item at position i must start SCREENS[i].
        for (int i = 0; i < SCREENS.length; i++) {
            list.performItemClick(list.getChildAt(i), i, i);
            assertEquals(SCREENS[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void toggleScreensShowTheirItemWriteItBackAndFollowChanges() {
        Wearable.pair(app);
        // Index 0 is skipped; for each boolean screen: item false gives an enabled, unchecked
        // toggle, a click writes true, and a later put of false from the phone side unchecks it
        // again.
        for (int i = 1; i < SCREENS.length; i++) {
            put(PATHS[i], false);
            CompoundButton toggle = toggle(open(SCREENS[i]).get());
            assertTrue(toggle.isEnabled());
            assertFalse(toggle.isChecked());

            toggle.performClick();
            idle();
            assertTrue(read(PATHS[i]).getBoolean("value", false));

            put(PATHS[i], false);
            assertFalse(toggle.isChecked());
        }
    }

    @Test
    public void withoutWatchOrPlayServicesTheTogglesStayDisabled() {
        // No node has been paired here, so no read succeeds and every toggle stays disabled.
        for (Class<?> screen : SCREENS) {
            assertFalse(toggle(open(screen).get()).isEnabled());
        }
        // With code 1 each screen also shows the play services error dialog.
        com.google.android.gms.common.GooglePlayServicesUtil.code = 1;
        for (Class<?> screen : SCREENS) {
            assertFalse(toggle(open(screen).get()).isEnabled());
            assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void modeSwitchFollowsModeAndDetectionAndSwitchesThroughTheService() {
        Wearable.pair(app);
        // With detection off and mode 0, the toggle is enabled and unchecked.
        put("/activity_detection", false);
        put("/current_running_mode", 0);
        ActivityController<Activity> controller = open(ModeSwitchActivity.class);
        ToggleButtonToggleable toggle = (ToggleButtonToggleable) toggle(controller.get());
        assertTrue(toggle.isEnabled());
        assertFalse(toggle.isChecked());

        put("/current_running_mode", 1);
        assertTrue(toggle.isChecked());

        // The click does not write the item directly; it starts ModeSwitchService with the new
        // mode, 0 here.
        toggle.performClick();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ModeSwitchService.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("extra_mode", -1));

        // Detection on: a tap shows the alert and switches nothing
        put("/activity_detection", true);
        toggle.performClick();
        idle();
        assertFalse(toggle.isChecked());
        // A null shows that no service was started by this tap.
        assertNull(shadowOf(app).getNextStartedService());
        assertNotNull(controller.get().getFragmentManager().findFragmentByTag("toggleAlert"));

        // Paused, the toggle is off; resumed, it shows the stored mode (the service did not run)
        controller.pause();
        idle();
        assertFalse(toggle.isEnabled());
        controller.resume();
        idle();
        assertTrue(toggle.isEnabled());
        // The toggle is checked because the stored mode is still 1.
        assertTrue(toggle.isChecked());
    }

    @Test
    public void modeSwitchServiceWritesTheModeOrAnswersThePhone() {
        Wearable.pair(app);
        // The service is created so that it can receive the watch's messages in this store.
        Robolectric.buildService(WearableService.class).create();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Without the mode item nothing is written, but the notification is still cancelled
        manager.notify(1, new Notification());
        Robolectric.buildIntentService(ModeSwitchService.class,
                new Intent(app, ModeSwitchService.class).putExtra("extra_mode", 1)).create().handleIntent();
        assertNull(shadowOf(manager).getNotification(1));
        assertNull(shadowOf(app).getNextStartedActivity());
        put("/current_running_mode", 1);
        // Modes 0 and 1 are written to the item and start ResultActivity; mode 2 sets
        // dont_driving_mode and mode 3 sets dont_stoped_mode; every run cancels notification 1.
        for (int mode = 0; mode < 4; mode++) {
            manager.notify(1, new Notification());
            Robolectric.buildIntentService(ModeSwitchService.class,
                    new Intent(app, ModeSwitchService.class).putExtra("extra_mode", mode))
                    .create().handleIntent();
            idle();
            assertNull(shadowOf(manager).getNotification(1));
            if (mode < 2) {
                assertEquals(mode, read("/current_running_mode").getInt("value"));
                assertEquals(ResultActivity.class.getName(),
                        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(
                        mode == 2 ? "dont_driving_mode" : "dont_stoped_mode", false));
            }
        }
    }
}
