/*
 * Fills its list from a ScoreStore opened and closed within onResume, one Score.toString per row.
 */
package com.prirevia.kevin.paddleball;

import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

/**
 * The Leaderboards page: the saved scores, highest first, read again each time it resumes.
 */
public class LeaderboardFragment extends ListFragment {
    public void onResume() {
        super.onResume();
        ScoreStore store = new ScoreStore(getActivity());
        store.open();
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, store.getAllScores()));
        // The adapter already holds the Score objects, so the database can close before the list
        // shows.
        store.close();
    }
}
