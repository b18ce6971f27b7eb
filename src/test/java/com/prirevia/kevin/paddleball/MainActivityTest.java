/*
 * Checks MainActivity's toolbar, tabs and pages, its difficulty buttons and its settings item
 * under Robolectric; page and tap are shared with ScoresTest for moving between and reading the
 * pager's pages.
 */
package com.prirevia.kevin.paddleball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private TabLayout tabs;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted work finish, so the pager's pages exist before the tests look for them.
        ShadowLooper.idleMainLooper();
        tabs = activity.findViewById(R.id.tab_layout);
    }

    /** The page that the ViewPager shows. */
    static Fragment page(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // FragmentPagerAdapter marks only the current page as visible to the user, so this
            // picks the page on screen.
            if (fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }

    /** Taps the tab at position. */
    static void tap(TabLayout tabs, int position) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsToolbarTabsAndGamePage() {
        assertEquals("Paddle Ball", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // Tabs follow ScreenPagerAdapter's order, and the Game tab is selected at launch.
        assertEquals("Help Game Leaderboards", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText());
        assertTrue(tabs.getTabAt(1).isSelected());
        assertTrue(activity.findViewById(R.id.game_custom).isShown());
    }

    @Test
    public void tabShowsItsPageAndPageSelectsItsTab() {
        tap(tabs, 2);
        assertTrue(page(activity) instanceof LeaderboardFragment);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.getTabAt(0).isSelected());
        // The Help page's root view is itself the TextView.
        assertTrue(((TextView) ((PageFragment) page(activity)).getView()).getText().toString().startsWith("Keep the ball"));
    }

    @Test
    public void gameButtonsStartTheGameWithTheirDifficulty() {
        // Listed in Difficulty's declaration order, so index i pairs each button with values()[i].
        int[] ids = {R.id.game_easy, R.id.game_medium, R.id.game_hard, R.id.game_adaptive, R.id.game_custom};
        for (int i = 0; i < ids.length; i++) {
            // Nonzero beforehand, so the reset to 0 on the click shows.
            MainActivity.score = 5;
            activity.findViewById(ids[i]).performClick();
            assertEquals(Difficulty.values()[i], MainActivity.difficulty);
            assertEquals(0, MainActivity.score);
            // getNextStartedActivity consumes the intent, so each pass sees only its own click's
            // start.
            assertEquals(GLES20Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        MainActivity.difficulty = Difficulty.HARD;
        // setMode resets the difficulty to EASY whatever it held.
        activity.setMode(tabs);
        assertEquals(Difficulty.EASY, MainActivity.difficulty);
    }

    @Test
    public void settingsItemOpensSettings() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
