/*
 * Maps a tapped menu position to the screen it opens and starts that screen from the menu
 * activity.
 */
package net.dravero.dejan.android.holdthewheel;

import android.content.Intent;
import android.support.wearable.view.WearableListView;

/**
 * Opens the screen of the tapped item, in the order of R.array.main_menu_array.
 */
final class MainMenuClickListener implements WearableListView.ClickListener {
    /**
     * The array index is the list position, so position 0 opens ModeSwitchActivity and position 5
     * opens AskWearableActivity. A menu entry with no class here throws
     * ArrayIndexOutOfBoundsException when tapped.
     */
    private static final Class<?>[] SCREENS = {ModeSwitchActivity.class, PhoneCallsActivity.class,
            SmssActivity.class, SilentActivity.class, ActivityDetectionActivity.class,
            AskWearableActivity.class};

    final MainMenuActivity activity;

    MainMenuClickListener(MainMenuActivity mainMenuActivity) {
        activity = mainMenuActivity;
    }

    @Override
    public final void onClick(int position) {
        activity.startActivity(new Intent(activity, SCREENS[position]));
    }
}
