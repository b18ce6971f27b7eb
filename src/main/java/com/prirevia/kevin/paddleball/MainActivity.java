/*
 * Launcher screen with three tabs paged by a ViewPager. It also holds the game state that the
 * other screens read: the chosen difficulty and the running score, both static and read by the
 * game and the save dialog. Page swipes update the selected tab, tab selection goes to
 * TabSelectedListener, and the pager starts on the middle tab. render takes the clicked view,
 * records the difficulty from its id, zeroes the score and opens the game activity. The menu's
 * settings item opens Settings.
 */
package com.prirevia.kevin.paddleball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MainActivity extends AppCompatActivity {
    public static Difficulty difficulty = null;
    /**
     * Shared running score, reset to 0 here on creation, in render and by the save dialog before
     * each new game.
     */
    protected static int score;
    static Activity activity = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        activity = this;
        score = 0;
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Help"));
        tabLayout.addTab(tabLayout.newTab().setText("Game"));
        tabLayout.addTab(tabLayout.newTab().setText("Leaderboards"));
        // 0 is TabLayout's fill gravity, spreading the tabs across the full width.
        tabLayout.setTabGravity(0);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new ScreenPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabSelectedListener(this, viewPager));
        // Index 1 is the Game tab, the second one added.
        viewPager.setCurrentItem(1);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = null;
        // Only the settings item builds an intent here.
        if (item.getItemId() == R.id.action_settings) {
            intent = new Intent(this, Settings.class);
        }
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }

    public void render(View view) {
        setMode(view);
        // Zeroing before launch makes every new game start from 0, even after an unsaved one.
        score = 0;
        startActivity(new Intent(this, GLES20Activity.class));
    }

    public void setMode(View view) {
        switch (view.getId()) {
            case R.id.game_easy:
                difficulty = Difficulty.EASY;
                return;
            case R.id.game_medium:
                difficulty = Difficulty.MEDIUM;
                return;
            case R.id.game_hard:
                difficulty = Difficulty.HARD;
                return;
            case R.id.game_adaptive:
                difficulty = Difficulty.ADAPTIVE;
                return;
            case R.id.game_custom:
                difficulty = Difficulty.CUSTOM;
                return;
            // Any other view id falls back to EASY, so difficulty is never left null once setMode
            // has run.
            default:
                difficulty = Difficulty.EASY;
                return;
        }
    }
}
