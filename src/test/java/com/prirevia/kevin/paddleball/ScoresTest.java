/*
 * Plays games to a miss, answers the save dialog and checks what reaches the leaderboard and the
 * score database. endGame also checks that either button finishes the game, resets the score and
 * starts a new GLES20Activity.
 */
package com.prirevia.kevin.paddleball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
    /** Plays a game to a miss at the given score, types name in the save dialog and clicks button. */
    private static Activity endGame(int score, String name, int button) {
        GameRenderer renderer = GameTest.play(Difficulty.EASY);
        // Set after play, so the game ends with exactly this score, which the dialog offers to
        // save.
        MainActivity.score = score;
        // In EASY the paddle's half-length is 0.4, so a paddle at 0.5 misses.
        GameTest.fall(renderer, 0.5f);
        Activity game = GLES20Activity.activity;
        View dialog = game.getFragmentManager().findFragmentByTag("save_score").getView();
        ((TextView) dialog.findViewById(R.id.name)).setText(name);
        dialog.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(game.isFinishing());
        assertEquals(0, MainActivity.score);
        assertEquals(GLES20Activity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        return game;
    }

    private static int savedCount() {
        // A fresh helper on the same application reads the same scores.db.
        ScoreStore store = new ScoreStore(RuntimeEnvironment.getApplication());
        store.open();
        int count = store.getAllScores().size();
        store.close();
        return count;
    }

    @Test
    public void savedScoresShowOnLeaderboardsHighestFirst() {
        endGame(3, "Bob", R.id.save);
        endGame(7, "Ann", R.id.save);
        // Built after both saves; the leaderboard page reads the table when it resumes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.tap(main.findViewById(R.id.tab_layout), 2);
        ListFragment page = (ListFragment) MainActivityTest.page(main);
        // score DESC puts Ann's 7 above Bob's 3, although Ann's score was saved second.
        assertEquals("Ann: 7", page.getListAdapter().getItem(0).toString());
        assertEquals("Bob: 3", page.getListAdapter().getItem(1).toString());
    }

    @Test
    public void emptyNameOrNoScoreOrCancelStoresNothing() {
        endGame(4, "", R.id.save);
        endGame(0, "Ann", R.id.save);
        endGame(4, "Ann", R.id.cancel);
        // Neither an empty name, a score of 0, nor the cancel button adds a row.
        assertEquals(0, savedCount());
    }
}
