/*
 * Runs the game on the GL thread. onSurfaceCreated copies MainActivity.difficulty, or for CUSTOM
 * the stored settings, into velocity and paddle length and builds the ball. onSurfaceChanged sets
 * ratio and the projection, and each onDrawFrame steps the ball and draws it and the paddle. These
 * calls must come in that order, since ball is null until the first. Hits and misses update the
 * static MainActivity.score and post UI work to GLES20Activity.activity.
 */
package com.prirevia.kevin.paddleball;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Bundle;
import android.preference.PreferenceManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plays the game: the view spans -ratio..ratio across and -1..1 up. The paddle is the ball's
 * Circle drawn under its own, flattened matrix, since every Circle shares one shape and colour.
 */
public class GameRenderer implements GLSurfaceView.Renderer {
    private static final float BALL_RADIUS = 0.05f;
    private static final float PADDLE_Y = -0.9f;
    private static final float PADDLE_HEIGHT = 0.03f;
    private static final float[] COLOR = {0.9f, 0.3f, 0.1f, 1.0f};
    private final Context context;
    private final float[] projectionMatrix = new float[16];
    private final float[] modelMatrix = new float[16];
    Circle ball;
    float velocityX;
    float velocityY;
    float paddleX;
    float paddleLength;
    /**
     * Half the view width in world units; it stays 1 until onSurfaceChanged runs.
     */
    private float ratio = 1.0f;
    /**
     * Cleared on a miss, so later frames neither move the ball nor report the miss again.
     */
    private boolean running;

    GameRenderer(Context context) {
        this.context = context;
    }

    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        float[] background = GameView.getBackgroundColor(this.context);
        GLES20.glClearColor(background[0], background[1], background[2], background[3]);
        Difficulty difficulty = MainActivity.difficulty;
        double precision = 0.1d;
        this.velocityX = this.velocityY = difficulty.velocity;
        this.paddleLength = difficulty.paddleLength;
        if (difficulty == Difficulty.CUSTOM) {
            // Stores pref_custom's defaults for the keys that hold no value yet.
            PreferenceManager.setDefaultValues(this.context, R.xml.pref_custom, false);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            // Settings are stored as strings and parsed here; text that is not a number throws.
            precision = Double.parseDouble(preferences.getString("precision", null));
            this.paddleLength = Float.parseFloat(preferences.getString("paddle_length", null));
            this.velocityX = Float.parseFloat(preferences.getString("x_velocity", null));
            this.velocityY = Float.parseFloat(preferences.getString("y_velocity", null));
        }
        this.ball = new Circle(precision, BALL_RADIUS, 1.0f, COLOR);
        this.running = true;
    }

    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        this.ratio = (float) width / height;
        Matrix.orthoM(this.projectionMatrix, 0, -this.ratio, this.ratio, -1, 1, -1, 1);
    }

    public void onDrawFrame(GL10 unused) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (this.running) {
            step();
        }
        draw(this.ball.positionX, this.ball.positionY, BALL_RADIUS, BALL_RADIUS);
        // Drawn at half its length, the same half-width that step tests the ball against.
        draw(this.paddleX, PADDLE_Y, this.paddleLength / 2, PADDLE_HEIGHT);
    }

    /**
     * x is the touch's x on a view width pixels wide.
     */
    void movePaddle(float x, int width) {
        // Maps 0..width to -ratio..ratio: with ratio 0.5, x = 225 of 300 gives (1.5 - 1) * 0.5 =
        // 0.25.
        this.paddleX = (2 * x / width - 1) * this.ratio;
    }

    private void draw(float x, float y, float scaleX, float scaleY) {
        Matrix.setIdentityM(this.modelMatrix, 0);
        Matrix.translateM(this.modelMatrix, 0, x, y, 0);
        Matrix.scaleM(this.modelMatrix, 0, scaleX, scaleY, 1);
        // Both draws share ball.mvpMatrix, so each fills and draws it before the next call
        // overwrites it.
        Matrix.multiplyMM(this.ball.mvpMatrix, 0, this.projectionMatrix, 0, this.modelMatrix, 0);
        this.ball.draw(this.ball.mvpMatrix);
    }

    /**
     * Moves the ball one frame at its speed; it bounces off the sides and the top, and off the
     * paddle for a point. Missing the paddle ends the game.
     */
    private void step() {
        Circle b = this.ball;
        b.positionX += this.velocityX * b.speed;
        b.positionY += this.velocityY * b.speed;
        if (Math.abs(b.positionX) + b.radius >= this.ratio) {
            // Points the velocity away from the touched wall instead of flipping it, so a ball
            // that still overlaps on the next frame does not turn back into the wall.
            this.velocityX = Math.copySign(this.velocityX, -b.positionX);
        }
        if (b.positionY + b.radius >= 1) {
            // The top always sends the ball down; the bottom has only the paddle.
            this.velocityY = -Math.abs(this.velocityY);
        }
        // Only a falling ball whose bottom edge has reached the paddle's top, -0.87, is judged; a
        // hit makes velocityY positive, so one contact never scores twice.
        if (this.velocityY >= 0 || b.positionY - b.radius > PADDLE_Y + PADDLE_HEIGHT) {
            return;
        }
        // Tests the ball's centre only: in EASY, with half-length 0.4, a centre at 0.01 hits a
        // paddle at 0 and misses one at 0.5.
        if (Math.abs(b.positionX - this.paddleX) <= this.paddleLength / 2) {
            this.velocityY = -this.velocityY;
            MainActivity.score++;
            if (MainActivity.difficulty == Difficulty.ADAPTIVE) {
                // Score 1 gives 1.1, and score 10 gives 2.
                b.speed = 1 + MainActivity.score / 10f;
            }
            // The score view belongs to the UI thread, so the update is posted there.
            GLES20Activity.activity.runOnUiThread(GLES20Activity::updateScoreText);
        } else {
            this.running = false;
            GLES20Activity.activity.runOnUiThread(this::gameOver);
        }
    }

    private void gameOver() {
        SaveScoreDialogFragment dialog = new SaveScoreDialogFragment();
        Bundle args = new Bundle();
        args.putInt("score", MainActivity.score);
        dialog.setArguments(args);
        dialog.show(GLES20Activity.activity.getFragmentManager(), "save_score");
    }
}
