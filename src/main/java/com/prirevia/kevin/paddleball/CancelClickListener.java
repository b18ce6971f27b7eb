/*
 * Restarts the game through the save-score dialog on each click, without saving anything; the
 * dialog sets it on its cancel button.
 */
package com.prirevia.kevin.paddleball;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final SaveScoreDialogFragment dialog;

    CancelClickListener(SaveScoreDialogFragment saveScoreDialogFragment) {
        this.dialog = saveScoreDialogFragment;
    }

    public void onClick(View v) {
        this.dialog.restartGame();
    }
}
