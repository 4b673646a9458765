/*
 * Stores melodies in one SQLite table, "melodies", and maps its rows to Melody objects in both
 * directions. The constructor only names the file and version. SQLiteOpenHelper opens the database
 * on the first getReadableDatabase or getWritableDatabase call, and runs onCreate once when the
 * file is new. getMelodiesList reads every row back in row-id order. persistMelody writes one
 * Melody, choosing insert or update by its id.
 */
package com.sydero.astromusicplus.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of melodies. The list is always ordered by row id, so a list position means the
 * same melody at every call.
 */
public class DatabaseUtilsHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "melodies.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "melodies";
    /**
     * getMelodiesList reads the cursor by position, so index 0 is "_id" and index 5 is "image".
     * Reordering this array means changing those indexes too.
     */
    private static final String[] COLUMNS = {"_id", "name", "melody", "pack", "delay", "image"};

    public DatabaseUtilsHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT SQLite never reuses a row id, so ordering by _id follows insertion
        // order. Delay is kept as TEXT to match Melody's String field.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                + "melody TEXT, pack TEXT, delay TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Melody> getMelodiesList() {
        List<Melody> melodies = new ArrayList<Melody>();
        // Sorting by "_id" keeps a list position on the same melody from one call to the next.
        // MelodyTest opens position 1 and expects "Second", the second melody inserted.
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                Melody melody = new Melody(cursor.getString(1));
                melody.setId(cursor.getLong(0));
                melody.setMelody(cursor.getString(2));
                melody.setMelodyPack(cursor.getString(3));
                melody.setDelay(cursor.getString(4));
                melody.setImagePath(cursor.getString(5));
                melodies.add(melody);
            }
        } finally {
            cursor.close();
        }
        return melodies;
    }

    /**
     * Inserts a melody that has no row yet and gives it the new row's id; updates the row of one
     * that has.
     */
    public void persistMelody(Melody melody) {
        ContentValues values = new ContentValues();
        values.put("name", melody.getName());
        values.put("melody", melody.getMelody());
        values.put("pack", melody.getMelodyPack());
        values.put("delay", melody.getDelay());
        values.put("image", melody.getImagePath());
        SQLiteDatabase db = getWritableDatabase();
        // An id of 0, the default for a new Melody, takes the insert branch. Once insert has set
        // the id, later calls update that row instead of adding a copy.
        if (melody.getId() > 0) {
            db.update(TABLE, values, "_id = ?", new String[] {String.valueOf(melody.getId())});
        } else {
            melody.setId(db.insert(TABLE, null, values));
        }
    }
}
