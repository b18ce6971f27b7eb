package com.prirevia.kevin.paddleball;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final ViewPager viewPager;

    TabSelectedListener(MainActivity mainActivity, ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Tabs and pages share their order, so the tab's position is its page.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        this.viewPager.setCurrentItem(tab.getPosition());
    }
}
