/*
 * Screen for editing the text stored under "respond_only_prefix". The field starts with the stored
 * value, or is empty when none is stored. The save menu item writes the trimmed text back and
 * finishes, while the up button leaves without saving.
 */
package net.dravero.dejan.android.holdthewheel;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.transition.Explode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;

public class EditRespondOnlyPrefixActivity extends android.support.v7.app.AppCompatActivity {

    private EditText prefixEditText;
    SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window transitions must be requested before the content is set, so this runs before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_respond_only_prefix_activity);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.edit_prefix_title));
        
        prefixEditText = (EditText) findViewById(R.id.prefixEditText);
        prefixEditText.setText(prefs.getString("respond_only_prefix", ""));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.edit_respond_only_prefix, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.save:
                String prefixText = prefixEditText.getText().toString().trim();

                SharedPreferences.Editor editor = prefs.edit();
                // An empty or blank entry removes the key instead of storing "", so readers such
                // as SettingsActivity see it as absent and fall back to their own default, here an
                // empty string.
                if (prefixText.isEmpty()) {
                    editor.remove("respond_only_prefix");
                } else {
                    editor.putString("respond_only_prefix", prefixText);
                }
                // commit writes synchronously, so the value is stored before finish returns to the
                // previous screen.
                editor.commit();

                finish();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item.
        return true;
    }
}
