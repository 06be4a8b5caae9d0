/*
 * Entry screen. After every resume, and only when Play services is available, it shows the
 * disclaimer if it has not been read and fills the fragment container with either the initial-run
 * fragment or the main fragment. The choice comes from WearSettingsSync.isInitialRun, which
 * compares the stored version with the installed one. When the initial run ends,
 * onInitialRunFinished swaps in the main fragment.
 */
package net.dravero.dejan.android.holdthewheel;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.transition.Explode;
import android.view.Window;

import net.dravero.dejan.android.holdthewheel.fragments.DisclaimerDialogFragment;
import net.dravero.dejan.android.holdthewheel.fragments.InitialRunFragment;
import net.dravero.dejan.android.holdthewheel.fragments.InitialRunListener;
import net.dravero.dejan.android.holdthewheel.fragments.MainFragment;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements InitialRunListener{

    private SharedPreferences prefs;

    @Override
    public final void onInitialRunFinished() {
        // Replacing rather than adding drops the initial-run fragment from the container.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment mainFragment = new MainFragment();
        fragmentTransaction.replace(R.id.fragmentContainer, mainFragment);
        fragmentTransaction.commit();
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // When Play services is missing, the error dialog is shown instead and nothing below runs;
        // cancelling that dialog finishes this activity.
        if (PlayServicesChecker.isPlayServicesAvailable(this, true)) {

            // Show the disclaimer until the user has read it
            if (!prefs.getBoolean("disclaimer_read", false) && getFragmentManager().findFragmentByTag("disclaimer") == null) {
                DisclaimerDialogFragment dialogFragment = new DisclaimerDialogFragment();
                dialogFragment.show(getFragmentManager(), "disclaimer");
            }

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            
            Fragment fragment;

            WearSettingsSync wearSettingsSync = new WearSettingsSync(getApplicationContext());

            // Each resume builds a new fragment and replaces whatever the container holds. The
            // initial-run fragment is chosen until the stored run version reaches the installed
            // version code.
            if (wearSettingsSync.isInitialRun()) {
                fragment = new InitialRunFragment();
            } else {
                fragment = new MainFragment();
            }
            
            fragmentTransaction.replace(R.id.fragmentContainer, fragment);
            fragmentTransaction.commit();

        }

    }


}
