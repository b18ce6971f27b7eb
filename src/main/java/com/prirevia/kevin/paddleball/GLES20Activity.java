/*
 * Hosts the game's GameView full screen, with a score label at the end side on top of it. If the
 * device lacks OpenGL ES 2.0, it shows a message and closes instead. The label is held in a static
 * field so updateScoreText can refresh it from the shared MainActivity.score without an instance;
 * that only works after onCreate has run. The label is black or white depending on the configured
 * background color. Pause and resume are passed on to the surface view so its rendering stops and
 * restarts with the activity.
 */
package com.prirevia.kevin.paddleball;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

public class GLES20Activity extends AppCompatActivity {
    private static TextView scoreView;
    static Activity activity = null;
    private GLSurfaceView surfaceView;
    private GLSurfaceView gameView;

    /**
     * Touches a view, so it must run on the UI thread; the score is shown as plain decimal text.
     */
    public static void updateScoreText() {
        scoreView.setText(MainActivity.score + "");
    }

    private boolean supportsOpenGLES2() {
        // reqGlEsVersion packs the major version in the upper 16 bits, so 131072 (0x20000) means
        // OpenGL ES 2.0 or newer.
        return ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion >= 131072;
    }

    public boolean isLightBackground() {
        boolean isScale = true;
        float[] backgroundColor = GameView.getBackgroundColor(getApplicationContext());
        // Only components 1 and 2 of the color are checked, and both must be exactly 1.0 for a
        // true result. So {0.2, 1, 1, 1} counts as light and {1, 1, 0.9, 1} does not.
        for (int i = 1; i < 3; i++) {
            if (backgroundColor[i] != 1.0f) {
                isScale = false;
            }
        }
        return isScale;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        activity = this;
        if (supportsOpenGLES2()) {
            // surfaceView and gameView refer to the same view; surfaceView is the one onPause and
            // onResume use.
            gameView = new GameView(this);
            surfaceView = gameView;
        } else {
            // The return keeps setContentView from running on a finishing activity.
            Toast.makeText(this, "Sorry, It appears you cannot play this game", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(gameView);
        scoreView = new TextView(this);
        scoreView.setText("" + MainActivity.score);
        if (isLightBackground()) {
            scoreView.setTextColor(Color.BLACK);
        } else {
            scoreView.setTextColor(Color.WHITE);
        }
        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.END;
        // addContentView layers the label over the game view instead of replacing it.
        addContentView(scoreView, layoutParams2);
    }

    protected void onPause() {
        super.onPause();
        // surfaceView stays null when onCreate returned early for lack of GL ES 2.0, hence the
        // null checks here and in onResume.
        if (this.surfaceView != null) {
            this.surfaceView.onPause();
        }
    }

    protected void onResume() {
        super.onResume();
        if (this.surfaceView != null) {
            this.surfaceView.onResume();
        }
    }
}
