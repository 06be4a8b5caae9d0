/*
 * Shows the about screen and hands the disclaimer button to AboutDisclaimerListener. The action
 * bar's up arrow takes the same back path as the back key. On Lollipop and later, the screen
 * enters and leaves with an Explode transition.
 */
package net.dravero.dejan.android.holdthewheel;

import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.MenuItem;
import android.view.Window;

/**
 * About screen: a short text and a button that shows the disclaimer again.
 */
public class AboutActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate and setContentView, so this
        // block runs first; older versions get no transitions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.about));

        findViewById(R.id.disclaimerButton).setOnClickListener(new AboutDisclaimerListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Every item returns true below, so the menu never reports an item as unhandled; only the
        // home item does anything.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
}
