package com.prirevia.kevin.paddleball;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.view.ViewPager;

/**
 * Pages in tab order: Help, Game, Leaderboards.
 */
class ScreenPagerAdapter extends ViewPager.Adapter {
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
            default:
                return new LeaderboardFragment();
        }
    }

    public int getCount() {
        return this.count;
    }
}
