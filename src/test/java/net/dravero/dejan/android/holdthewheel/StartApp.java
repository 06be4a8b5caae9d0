/*
 * Captures the app's screens in order, as a user would meet them. phone runs the first start with
 * the AsyncTask executor paused, accepts the disclaimer and then opens settings and about. watch
 * pairs a node, has WearableService create the items, then walks the menu, detection and mode
 * switch through to the result screen. Every capture goes through show, which idles, prints the
 * view tree and saves a bitmap; open builds whichever activity an intent names before showing it.
 */
package net.dravero.dejan.android.holdthewheel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.wearable.Wearable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import net.dravero.dejan.android.holdthewheel.services.ModeSwitchService;
import net.dravero.dejan.android.holdthewheel.services.WearableService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: opens the app in Robolectric as a user would, prints each screen's visible texts and
 * writes a PNG of each under target/screens/. Not part of the default test run:
 * mvn -q -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void phone() throws Exception {
        // With AsyncTask work paused, the initial run screen can be captured before its background
        // work finishes.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        show("phone-1-initial-run", main.getWindow().getDecorView());
        // On a first start the latest dialog is the disclaimer.
        AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        show("phone-2-disclaimer", disclaimer.getWindow().getDecorView());
        disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The held background work runs now, and the idle lets the main fragment replace the
        // initial run.
        background.runAll();
        idle();
        show("phone-3-main", main.getWindow().getDecorView());
        shadowOf(main).clickMenuItem(R.id.settings);
        // The menu click only records the intent; open builds that activity.
        open("phone-4-settings", shadowOf(main).getNextStartedActivity());
        shadowOf(main).clickMenuItem(R.id.about);
        open("phone-5-about", shadowOf(main).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w240dp-h240dp-watch")
    public void watch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Wearable.pair(app);
        // Play services runs the phone's listener service; the watch asks it to create the items.
        Robolectric.buildService(WearableService.class).create();
        GoogleApiClient client = new Builder(app).addApi(Wearable.API).build();
        // get(0) takes the first connected node that pair provides, so an empty list would throw;
        // the message carries no payload.
        Wearable.MessageApi.sendMessage(client, Wearable.NodeApi.getConnectedNodes(client).await().getNodes().get(0).getId(), "/messages/dataitemscreation", null);
        // The idle delivers the message, so the items exist before the menu opens.
        idle();

        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        show("watch-1-disclaimer", disclaimer.getWindow().getDecorView());
        disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        show("watch-2-menu", menu.getWindow().getDecorView());
        ListView list = menu.findViewById(R.id.listView);
        // Position 4 is the activity detection entry, in the menu order that WatchScreensTest
        // lists.
        list.performItemClick(null, 4, 4);
        Activity detection = open("watch-3-activity-detection", shadowOf(menu).getNextStartedActivity());
        // Turning detection off lets the mode toggle switch in the later step.
        detection.findViewById(R.id.toggleButton).performClick();
        idle();
        show("watch-4-activity-detection-off", detection.getWindow().getDecorView());
        list.performItemClick(null, 0, 0);
        Activity mode = open("watch-5-mode-switch", shadowOf(menu).getNextStartedActivity());
        // Clearing the started services ensures that the next one taken is the service started by
        // the mode click.
        shadowOf(app).clearStartedServices();
        mode.findViewById(R.id.modeToggleButton).performClick();
        // Robolectric does not run started services on its own, so the service is built from the
        // recorded intent and its intent is handled here.
        Robolectric.buildIntentService(ModeSwitchService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        idle();
        show("watch-6-mode-switch-on", mode.getWindow().getDecorView());
        // The activity the service started is opened as the last screen.
        open("watch-7-result", shadowOf(app).getNextStartedActivity());
        // This shows whether the switch reached the preferences; 0 is printed when the key is
        // unset.
        System.out.println("phone's current_running_mode: "
                + PreferenceManager.getDefaultSharedPreferences(app).getInt("current_running_mode", 0));
    }

    /** Opens the screen an intent names, as Android would, and shows it. */
    private static Activity open(String name, Intent intent) throws Exception {
        // The class comes from the intent's component name, and a class that is not an Activity
        // throws ClassCastException.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        show(name, activity.getWindow().getDecorView());
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String name, View view) throws IOException {
        // Advancing the clock by one second lets delayed posts and short animations finish before
        // the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawable transitions are ended so that toggles are drawn in their final state.
        view.jumpDrawablesToCurrentState();
        System.out.println("== " + name);
        print(view);
        // The size is that of the laid-out view; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on the first run, and its result is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file);
    }

    /**
     * This walks the tree depth-first and skips an invisible view together with all its children;
     * for example, an enabled, checked switch labelled Silent prints "Silent [on]".
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
            System.out.println("   " + ((TextView) view).getText() + state + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
