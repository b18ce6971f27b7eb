/*
 * Moves the given ViewPager to the selected tab's position through the support library's
 * ViewPagerOnTabSelectedListener, adding no behaviour of its own.
 */
package com.prirevia.kevin.paddleball;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Tabs and pages share their order, so a selected tab shows the page at its position.
 */
class TabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
    TabSelectedListener(MainActivity mainActivity, ViewPager viewPager) {
        super(viewPager);
    }
}
