/*
 * Screen for editing one of two auto-reply texts, chosen by the "extra_message_type" intent extra,
 * which is also the preference key the text is stored under. onCreate loads the stored text, or a
 * built-in default, into the field. The save menu item writes the trimmed text back and finishes.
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

public class EditMessageActivity extends android.support.v7.app.AppCompatActivity {

    private EditText messageEditText;
    private SharedPreferences prefs;
    private String messageType;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content transitions must be requested before the content view is set, so this runs ahead
        // of super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_message);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.edit_message_title));

        // Get the message type
        messageType = getIntent().getStringExtra("extra_message_type");

        // Exit if something went wrong with the intent
        if (messageType == null) {
            // Without a message type there is no key to read or save under, so the screen closes
            // without loading the field.
            finish();
        } else {
            // Find EditText element
            messageEditText = (EditText) findViewById(R.id.messageEditText);
            // Retrieve the message from SharedPreferences
            prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Add the message to the EditText field
            if (messageType.equals("phoneCallsMessage")) {
                // The defaults shown here are not stored; they apply whenever the key is absent,
                // including after an empty save removed it. Any other type leaves the field as the
                // layout defines it.
                messageEditText.setText(prefs.getString(messageType, "I am driving. I will call you back later."));
            } else if (messageType.equals("smssMessage")) {
                messageEditText.setText(prefs.getString(messageType, "I am driving. I will read your message later."));
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.edit_message, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.save:
                String message = messageEditText.getText().toString().trim();

                SharedPreferences.Editor editor = prefs.edit();
                // The trimmed input decides: "  Back soon  " is stored as "Back soon", while "   "
                // becomes empty, so the key is removed and the next open shows the default again.
                if (message.isEmpty()) {
                    editor.remove(messageType);
                } else {
                    editor.putString(messageType, message);
                }
                editor.commit();
                finish();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }
}
