/*
 * Builds the Help and Game pages for ScreenPagerAdapter, created through of.
 */
package com.prirevia.kevin.paddleball;

import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page that only shows its layout, given in the argument "layout".
 */
public class PageFragment extends Fragment {
    static PageFragment of(int layout) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putInt("layout", layout);
        // Kept in the arguments rather than a field, since the fragment manager restores arguments
        // when it recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(getArguments().getInt("layout"), container, false);
    }
}
