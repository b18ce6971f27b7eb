/*
 * Supplies the main screen's pages by position for its ViewPager; FragmentPagerAdapter calls
 * getItem only to create a page it does not hold yet.
 */
package com.prirevia.kevin.paddleball;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages in tab order: Help, Game, Leaderboards.
 */
class ScreenPagerAdapter extends FragmentPagerAdapter {
    private final int count;

    ScreenPagerAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PageFragment.of(R.layout.fragment_help);
            case 1:
                return PageFragment.of(R.layout.fragment_game);
            // Every position from 2 on gets a LeaderboardFragment; count, set by the caller,
            // limits how many pages exist.
            default:
                return new LeaderboardFragment();
        }
    }

    public int getCount() {
        return this.count;
    }
}
