/*
 * Preference screen whose headers lead to three preference fragments for general, custom and
 * aesthetic options. Headers come from an XML resource, and isValidFragment lets only the listed
 * fragment classes be opened from them. Two panes appear only on extra-large screens. After the
 * framework builds its layout, onPostCreate inserts a toolbar whose navigation button closes the
 * activity, with a separate path for releases before Ice Cream Sandwich. The custom fragment binds
 * its preferences to one static summary listener so each summary tracks the current value.
 */
package com.prirevia.kevin.paddleball;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

public class Settings extends PreferenceActivity {
    /**
     * One listener instance is shared by every bound preference; it holds no state of its own.
     */
    private static Preference.OnPreferenceChangeListener summaryListener;

    static {
        summaryListener = new SummaryChangeListener();
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        // getActionBar can return null, for example under a theme without an action bar, hence the
        // check.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.pref_headers, target);
    }

    protected boolean isValidFragment(String fragmentName) {
        // Any name other than these four classes is refused, so a fragment named in the headers
        // must also be listed here.
        return PreferenceFragment.class.getName().equals(fragmentName) || GeneralPreferenceFragment.class.getName().equals(fragmentName) || CustomPreferenceFragment.class.getName().equals(fragmentName) || AestheticPreferenceFragment.class.getName().equals(fragmentName);
    }

    public boolean onIsMultiPane() {
        return isLargeScreen(this);
    }

    private static boolean isLargeScreen(Context context) {
        // Only extra-large screens show two panes.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Sets the shared listener, then calls it once with the stored string so the summary shows the
     * current value before any change. An unset key gives the empty string.
     */
    static void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(summaryListener);
        summaryListener.onPreferenceChange(preference, PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString(preference.getKey(), ""));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Toolbar bar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The three getParent calls assume the framework nests the list three levels under a
            // LinearLayout. Index 0 puts the bar above the list.
            LinearLayout root = (LinearLayout) findViewById(android.R.id.list).getParent().getParent().getParent();
            bar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);
            root.addView(bar, 0);
        } else {
            // Its first child is taken as the list, detached, padded and re-added, so the bar added
            // last sits over it.
            ViewGroup root2 = (ViewGroup) findViewById(android.R.id.content);
            ListView content = (ListView) root2.getChildAt(0);
            root2.removeAllViews();
            bar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root2, false);
            int height;
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                height = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            } else {
                // Fallback when the theme has no actionBarSize. A bar that was just inflated has
                // not been laid out, so its height is 0 and no padding is added.
                height = bar.getHeight();
            }
            content.setPadding(0, height, 0, 0);
            root2.addView(content);
            root2.addView(bar);
        }
        // Both branches leave bar set, so the navigation button closes Settings on every version.
        bar.setNavigationOnClickListener(new BackClickListener(this));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class GeneralPreferenceFragment extends PreferenceFragment {
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general);
            // setHasOptionsMenu lets onOptionsItemSelected receive the Up button.
            setHasOptionsMenu(true);
        }

        public boolean onOptionsItemSelected(MenuItem item) {
            // The Up button reopens Settings.
            if (item.getItemId() != android.R.id.home) {
                return super.onOptionsItemSelected(item);
            }
            startActivity(new Intent(getActivity(), Settings.class));
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class CustomPreferenceFragment extends PreferenceFragment {
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_custom);
            setHasOptionsMenu(true);
            // Each of these keys must exist in pref_custom. Once bound, their summaries show the
            // stored values at once.
            Settings.bindPreferenceSummaryToValue(findPreference("precision"));
            Settings.bindPreferenceSummaryToValue(findPreference("paddle_length"));
            Settings.bindPreferenceSummaryToValue(findPreference("x_velocity"));
            Settings.bindPreferenceSummaryToValue(findPreference("y_velocity"));
        }

        public boolean onOptionsItemSelected(MenuItem item) {
            // Same Up handling as GeneralPreferenceFragment: only the home item reopens Settings.
            if (item.getItemId() != android.R.id.home) {
                return super.onOptionsItemSelected(item);
            }
            startActivity(new Intent(getActivity(), Settings.class));
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class AestheticPreferenceFragment extends PreferenceFragment {
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_aesthetics);
            setHasOptionsMenu(true);
        }

        public boolean onOptionsItemSelected(MenuItem item) {
            // Other items than the Up button go to the superclass.
            if (item.getItemId() != android.R.id.home) {
                return super.onOptionsItemSelected(item);
            }
            startActivity(new Intent(getActivity(), Settings.class));
            return true;
        }
    }
}
