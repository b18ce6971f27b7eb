/*
 * Drives the Settings activity under Robolectric: its three headers under a toolbar, the fragment
 * each header opens, the custom page's value summaries and the hand-off of the background colour
 * to GameView.getBackgroundColor. JUnit makes a new instance for each test, so each test gets its
 * own freshly set-up Settings.
 */
package com.prirevia.kevin.paddleball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.preference.ListPreference;
import android.preference.PreferenceActivity.Header;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

    /** Clicks the header at position and gives the fragment it shows. */
    private PreferenceFragment open(int position) {
        // Clicking a header through the activity shows its fragment; idling the looper lets that
        // transaction run, after which get(0) finds the fragment.
        settings.onHeaderClick((Header) settings.getListAdapter().getItem(position), position);
        ShadowLooper.idleMainLooper();
        return (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
    }

    @Test
    public void headersUnderToolbarWhoseBackArrowFinishes() {
        // Climbs from the header list to the layout whose first child is the toolbar.
        LinearLayout root = (LinearLayout) settings.findViewById(android.R.id.list).getParent().getParent().getParent();
        Toolbar bar = (Toolbar) root.getChildAt(0);
        assertEquals(3, settings.getListAdapter().getCount());
        assertEquals("Aesthetics", ((Header) settings.getListAdapter().getItem(2)).title);
        ArrayList<View> back = new ArrayList<>();
        // The navigation button is found by its "Back" content description.
        bar.findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void eachHeaderOpensItsFragmentWhoseUpReopensSettings() {
        Class<?>[] fragments = {Settings.GeneralPreferenceFragment.class, Settings.CustomPreferenceFragment.class, Settings.AestheticPreferenceFragment.class};
        for (int i = 0; i < 3; i++) {
            Fragment fragment = open(i);
            assertEquals(fragments[i], fragment.getClass());
            // Up reports the item as handled and starts Settings again.
            assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertEquals(Settings.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void customSummariesShowTheStoredAndChangedValues() {
        PreferenceManager.getDefaultSharedPreferences(settings).edit().putString("x_velocity", "0.03").commit();
        PreferenceFragment custom = open(1);
        assertEquals("0.03", custom.findPreference("x_velocity").getSummary());
        // precision was never stored, so its summary shows the preference's default.
        assertEquals("0.1", custom.findPreference("precision").getSummary());
        ListPreference length = (ListPreference) custom.findPreference("paddle_length");
        // Calls the change listener directly, as a user's choice would.
        length.getOnPreferenceChangeListener().onPreferenceChange(length, "0.8");
        assertEquals("0.8", length.getSummary());
        length.getOnPreferenceChangeListener().onPreferenceChange(length, "2");
        // Changing the value to 2 leaves no summary.
        assertNull(length.getSummary());
    }

    @Test
    public void aestheticsColourReachesTheGame() {
        ((ListPreference) open(2).findPreference("background_color")).setValue("#000080");
        // #000080 gives blue 128 of 255 and full alpha, since parseColor makes six-digit colours
        // opaque.
        assertArrayEquals(new float[]{0, 0, 128 / 255f, 1}, GameView.getBackgroundColor(settings), 0);
    }
}
