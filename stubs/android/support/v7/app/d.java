// Stand-in for the support library's AppCompatActivity under its obfuscated name `d`: the real
// AppCompatActivity, with c().b() giving its action bar.
package android.support.v7.app;

public class d extends AppCompatActivity {

    public final d c() {
        return this;
    }

    public final Bar b() {
        return new Bar(getSupportActionBar());
    }

    /** The action bar's home-as-up and title. */
    public static final class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public final void a(boolean homeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        public final void a(CharSequence title) {
            actionBar.setTitle(title);
        }
    }
}
