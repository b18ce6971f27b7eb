/*
 * Closes the Settings activity it holds on each click; Settings sets it on its toolbar's
 * navigation button.
 */
package com.prirevia.kevin.paddleball;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final Settings settings;

    BackClickListener(Settings settings) {
        this.settings = settings;
    }

    public void onClick(View v) {
        this.settings.finish();
    }
}
