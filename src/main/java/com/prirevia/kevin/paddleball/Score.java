/*
 * A mutable name and score pair; toString joins them as "name: score", for example "Ann: 7".
 */
package com.prirevia.kevin.paddleball;

/**
 * One saved score. toString is the line the Leaderboards page shows.
 */
public class Score {
    private String name;
    private int score;

    Score(String name, int score) {
        this.name = name;
        this.score = score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String toString() {
        return this.name + ": " + this.score;
    }
}
