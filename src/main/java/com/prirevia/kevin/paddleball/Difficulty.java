/*
 * Gives each game mode a starting ball velocity and paddle length, which GameRenderer copies when
 * its surface is created and, for CUSTOM, then overwrites from stored settings.
 */
package com.prirevia.kevin.paddleball;

/**
 * Ball velocity per frame on each axis and paddle length, in the renderer's units (the screen is 2
 * high). ADAPTIVE speeds up as the score grows; CUSTOM takes its values from the settings instead.
 */
public enum Difficulty {
    EASY(0.01f, 0.8f),
    MEDIUM(0.02f, 0.5f),
    HARD(0.03f, 0.3f),
    ADAPTIVE(0.015f, 0.5f),
    CUSTOM(0.02f, 0.5f);

    /**
     * Both axes get this value, so play starts up and to the right at 45 degrees.
     */
    final float velocity;
    final float paddleLength;

    Difficulty(float velocity, float paddleLength) {
        this.velocity = velocity;
        this.paddleLength = paddleLength;
    }
}
