/*
 * Creates the renderer and feeds it each touch's x along with the view width; getBackgroundColor
 * turns the stored background setting into the four 0..1 components the renderer clears with.
 */
package com.prirevia.kevin.paddleball;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

/**
 * The game's OpenGL ES 2 surface. A touch moves the paddle under the finger.
 */
public class GameView extends GLSurfaceView {
    final GameRenderer renderer;

    public GameView(Context context) {
        super(context);
        // GLSurfaceView needs the client version set before setRenderer.
        setEGLContextClientVersion(2);
        this.renderer = new GameRenderer(context);
        setRenderer(this.renderer);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Runs on the UI thread for every action type; returning true keeps the gesture's later
        // events coming.
        this.renderer.movePaddle(event.getX(), getWidth());
        return true;
    }

    /**
     * The background colour of the aesthetics setting as {r, g, b, a}, white where none is stored.
     */
    public static float[] getBackgroundColor(Context context) {
        int color = Color.parseColor(PreferenceManager.getDefaultSharedPreferences(context).getString("background_color", "#FFFFFF"));
        return new float[]{Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f};
    }
}
