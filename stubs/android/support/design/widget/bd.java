package android.support.design.widget;

import android.support.v4.view.ViewPager;

/** Stand-in for the design library's page-change listener (shrunk name bd): a page change selects its tab. */
public class bd implements ViewPager.OnPageChangeListener {
    private final TabLayout tabLayout;

    public bd(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void onPageSelected(int position) {
        tabLayout.select(position);
    }
}
