package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's activity base (shrunk name u), built on the framework
 * Activity: a(Toolbar) makes the toolbar the action bar, f() gives the fragment manager and g()
 * the action bar.
 */
public class u extends Activity {
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public FragmentManager f() {
        return getFragmentManager();
    }

    public SupportActionBar g() {
        return new SupportActionBar(getActionBar());
    }

    /** The action bar of g(); b() hides it. */
    public static final class SupportActionBar {
        private final ActionBar bar;

        SupportActionBar(ActionBar bar) {
            this.bar = bar;
        }

        public void b() {
            bar.hide();
        }
    }
}
