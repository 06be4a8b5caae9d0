/*
 * Feeds the activity's menuItems strings into the platform's single-text-line row layout, one row
 * per string.
 */
package net.dravero.dejan.android.holdthewheel;

import android.widget.ArrayAdapter;

/**
 * One line of text per menu item.
 */
final class MainMenuAdapter extends ArrayAdapter<String> {

    MainMenuAdapter(MainMenuActivity mainMenuActivity) {
        super(mainMenuActivity, android.R.layout.simple_list_item_1, mainMenuActivity.menuItems);
    }
}
