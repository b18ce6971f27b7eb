/*
 * Drives games under Robolectric. start fakes the device's OpenGL ES version and sets the static
 * difficulty and score before building GLES20Activity. play calls the renderer's callbacks itself,
 * in GL order, on a 300x600 surface. fall stages a falling ball over the paddle for one frame, and
 * each test then reads renderer fields or the activity's views.
 */
package com.prirevia.kevin.paddleball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.DialogFragment;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    static GLES20Activity start(Difficulty difficulty, int glEsVersion) {
        ConfigurationInfo info = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its high 16 bits, so 0x20000 is ES 2.0 and
        // 0x10000 is 1.0.
        info.reqGlEsVersion = glEsVersion;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        // Set before building, since the renderer reads difficulty when its surface is created and
        // counts hits up from score.
        MainActivity.difficulty = difficulty;
        MainActivity.score = 0;
        return Robolectric.buildActivity(GLES20Activity.class).setup().get();
    }

    static GameView view(GLES20Activity activity) {
        return (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Starts a game and calls the renderer as the GL thread would until the first frame. */
    static GameRenderer play(Difficulty difficulty) {
        GameRenderer renderer = view(start(difficulty, 0x20000)).renderer;
        renderer.onSurfaceCreated(null, null);
        // 300x600 gives ratio 0.5, the half-width that the bounce and touch numbers below rely on.
        renderer.onSurfaceChanged(null, 300, 600);
        renderer.onDrawFrame(null);
        return renderer;
    }

    /** Puts the ball just above the paddle's line, falling, with the paddle at paddleX, and draws a frame. */
    static void fall(GameRenderer renderer, float paddleX) {
        renderer.paddleX = paddleX;
        renderer.ball.positionX = 0;
        // One step at speed 1 takes y to -0.86, whose bottom edge -0.91 is under the paddle top
        // -0.87, so this single frame judges the hit or miss.
        renderer.ball.positionY = -0.84f;
        renderer.velocityY = -0.02f;
        renderer.onDrawFrame(null);
        // Runs the score update or game-over dialog posted to the UI thread.
        ShadowLooper.idleMainLooper();
    }

    static TextView scoreView(GLES20Activity activity) {
        return (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    @Test
    public void withoutOpenGlEs2ToastsAndFinishes() {
        GLES20Activity activity = start(Difficulty.EASY, 0x10000);
        assertEquals("Sorry, It appears you cannot play this game", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameViewFillsTheScreenUnderScoreColouredForTheBackground() {
        GLES20Activity activity = start(Difficulty.EASY, 0x20000);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view(activity).getLayoutParams().width);
        assertEquals("0", scoreView(activity).getText().toString());
        // Black score text on the default white background, and white text once the stored
        // background is #000080.
        assertEquals(0xff000000, scoreView(activity).getCurrentTextColor());
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("background_color", "#000080").commit();
        assertEquals(0xffffffff, scoreView(start(Difficulty.EASY, 0x20000)).getCurrentTextColor());
    }

    @Test
    public void paddleHitScoresAndMissOpensSaveDialog() {
        GameRenderer renderer = play(Difficulty.EASY);
        fall(renderer, 0);
        assertEquals(1, MainActivity.score);
        assertTrue(renderer.velocityY > 0);
        assertEquals(1.0f, renderer.ball.speed, 0);
        assertEquals("1", scoreView((GLES20Activity) GLES20Activity.activity).getText().toString());
        // With half-length 0.4, a paddle at 0.5 misses a ball centred near 0.
        fall(renderer, 0.5f);
        DialogFragment dialog = (DialogFragment) GLES20Activity.activity.getFragmentManager().findFragmentByTag("save_score");
        assertTrue(((TextView) dialog.getView().findViewById(R.id.title)).getText().toString().endsWith(" 1."));
        float y = renderer.ball.positionY;
        renderer.onDrawFrame(null);
        assertEquals(y, renderer.ball.positionY, 0);
    }

    @Test
    public void ballBouncesOffTheWalls() {
        GameRenderer renderer = play(Difficulty.HARD);
        // The half-width is 0.5: x 0.49 plus radius 0.05 is already past it, and one HARD step of
        // 0.03 takes y to 0.97, whose top 1.02 is past 1.
        renderer.ball.positionX = 0.49f;
        renderer.ball.positionY = 0.94f;
        renderer.onDrawFrame(null);
        assertTrue(renderer.velocityX < 0 && renderer.velocityY < 0);
    }

    @Test
    public void adaptiveSpeedsUpWithTheScore() {
        GameRenderer renderer = play(Difficulty.ADAPTIVE);
        fall(renderer, 0);
        // One hit at score 1 gives speed 1 + 1/10.
        assertTrue(renderer.ball.speed > 1.0f);
    }

    @Test
    public void customTakesTheStoredSettings() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("precision", "0.05").putString("x_velocity", "0.03").commit();
        GameRenderer renderer = play(Difficulty.CUSTOM);
        assertEquals(0.03f, renderer.velocityX, 0);
        assertEquals(0.02f, renderer.velocityY, 0);
        assertEquals(0.5f, renderer.paddleLength, 0);
        // Circle.vertices is static, so this reads the shape built from precision 0.05.
        assertEquals(41 * 3, Circle.vertices.length);
    }

    @Test
    public void touchMovesThePaddle() {
        GameView view = view(start(Difficulty.EASY, 0x20000));
        // Gives the renderer the view's real size, since ratio is otherwise 1.
        view.renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() * 0.75f, 10, 0));
        // A touch at three quarters of the width maps to half the ratio; the tolerance absorbs
        // float rounding.
        assertEquals(0.5f * view.getWidth() / view.getHeight(), view.renderer.paddleX, 1e-4);
    }
}
