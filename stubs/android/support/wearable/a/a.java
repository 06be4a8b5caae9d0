// Stand-in for the wearable support library's ConfirmationActivity (obfuscated name `a`): shows
// its "animation_type" (1 success, 2 failure, 3 opened on the phone) as a coloured disc with a
// word, then finishes by itself.
package android.support.wearable.a;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class a extends Activity {
    static final long DURATION = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("animation_type", 1);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(type == 1 ? Color.rgb(0x2e, 0x7d, 0x32) : type == 2 ? Color.rgb(0xc6, 0x28, 0x28) : Color.rgb(0x15, 0x65, 0xc0));
        TextView view = new TextView(this);
        // Shows fixed words and ignores any message extra, unlike ConfirmationActivity, which
        // shows the caller's message.
        view.setText(type == 1 ? "Done" : type == 2 ? "Failed" : "Open on phone");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackground(disc);
        setContentView(view);
        view.postDelayed(this::finish, DURATION);
    }
}
