package net.dravero.dejan.android.holdthewheel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.wearable.view.WearableListView;

import net.dravero.dejan.android.holdthewheel.fragments.DisclaimerDialogFragment;

/**
 * Entry screen. Builds the list from R.array.main_menu_array and shows the disclaimer until it has
 * been read.
 */
public class MainMenuActivity extends Activity {
    /**
     * Indicates the menu items for this activity
     */
    String[] menuItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu_activity);

        // Get the list component from the layout
        WearableListView listView = (WearableListView)findViewById(R.id.listView);

        // Assign the context data
        menuItems = getResources().getStringArray(R.array.main_menu_array);

        // Assign the adapter and click listeners
        listView.setAdapter(new MainMenuAdapter(this));
        listView.setClickListener(new MainMenuClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Prompt the disclaimer dialog fragment only if the user has not yet read it
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing key counts as unread, so the dialog shows on first run.
        boolean alreadyRead = prefs.getBoolean("disclaimer_read", false);
        // The tag lookup stops a second copy of the dialog when the activity resumes while one is
        // already attached.
        if(!alreadyRead && getFragmentManager().findFragmentByTag("disclaimer") == null) {
            new DisclaimerDialogFragment().show(getFragmentManager(), "disclaimer");
        }

        // The result is ignored here; this screen has no client to connect.
        PlayServicesChecker.isPlayServicesAvailable(this, true);
    }


}
