/*
 * Saves the score under the name typed in the dialog, then restarts the game.
 */
package com.prirevia.kevin.paddleball;

import android.view.View;
import android.widget.TextView;

class SaveClickListener implements View.OnClickListener {
    private final SaveScoreDialogFragment dialog;
    private final View rootView;

    SaveClickListener(SaveScoreDialogFragment saveScoreDialogFragment, View view) {
        this.dialog = saveScoreDialogFragment;
        this.rootView = view;
    }

    public void onClick(View v) {
        String s = ((TextView) this.rootView.findViewById(R.id.name)).getText().toString();
        // A score is saved only when the name is non-empty and the score is above 0. An empty name
        // or a score of 0 skips saving, but the game still restarts on the next line.
        if (!(s.equals("") || MainActivity.score <= 0)) {
            this.dialog.saveScore(s);
        }
        this.dialog.restartGame();
    }
}
