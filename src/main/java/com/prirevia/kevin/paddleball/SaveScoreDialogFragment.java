/*
 * Dialog that offers to save a finished score. Its cancel and save buttons get listeners that call
 * back into restartGame and saveScore.
 */
package com.prirevia.kevin.paddleball;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class SaveScoreDialogFragment extends DialogFragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_save_score, container, false);
        getDialog().setTitle("Save Score");
        ((Button) v.findViewById(R.id.cancel)).setOnClickListener(new CancelClickListener(this));
        ((Button) v.findViewById(R.id.save)).setOnClickListener(new SaveClickListener(this, v));
        // Needs arguments holding a "score" int. The title keeps its existing text with the score
        // and a period appended, so a score of 12 adds "12.".
        int score = getArguments().getInt("score");
        TextView text = (TextView) v.findViewById(R.id.title);
        text.setText(text.getText().toString() + score + ".");
        return v;
    }

    /**
     * The shared score is zeroed before the new game activity starts, so the new game does not
     * open with the old score.
     */
    final void restartGame() {
        getActivity().finish();
        dismiss();
        MainActivity.score = 0;
        startActivity(new Intent(getActivity(), GLES20Activity.class));
    }

    final void saveScore(String name) {
        ScoreStore store = new ScoreStore(getActivity());
        // The store is opened before the insert and closed after it; the returned Score is then
        // given the same name and score.
        store.open();
        Score score = store.insertScore(name, MainActivity.score);
        score.setName(name);
        score.setScore(MainActivity.score);
        store.close();
    }
}
