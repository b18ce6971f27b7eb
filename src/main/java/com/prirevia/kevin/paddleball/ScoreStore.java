/*
 * Keeps saved scores in SQLite. open must run before insertScore or getAllScores, which use the
 * database it stores, and close ends it.
 */
package com.prirevia.kevin.paddleball;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved scores, one row each in the table scores of scores.db.
 */
public class ScoreStore extends SQLiteOpenHelper {
    /**
     * Null until open runs.
     */
    private SQLiteDatabase database;

    public ScoreStore(Context context) {
        super(context, "scores.db", null, 1);
    }

    public void onCreate(SQLiteDatabase db) {
        // Runs once, when getWritableDatabase finds no scores.db yet.
        db.execSQL("CREATE TABLE scores (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, score INTEGER NOT NULL)");
    }

    /**
     * Version 1 is the only schema, so there is nothing to upgrade from.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        this.database = getWritableDatabase();
    }

    public Score insertScore(String name, int score) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("score", score);
        this.database.insert("scores", null, values);
        // Returns a new Score built from the arguments, not one read back from the table.
        return new Score(name, score);
    }

    /**
     * Every saved score, highest first.
     */
    public List<Score> getAllScores() {
        List<Score> scores = new ArrayList<>();
        // The column order, name then score, sets indexes 0 and 1 below; an empty table gives an
        // empty list.
        try (Cursor cursor = this.database.query("scores", new String[]{"name", "score"}, null, null, null, null, "score DESC")) {
            while (cursor.moveToNext()) {
                scores.add(new Score(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return scores;
    }
}
