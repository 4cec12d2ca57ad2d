/*
 * Stores bookmarks in one SQLite table in bookmarks.db through SQLiteOpenHelper. Each method calls
 * getWritableDatabase, which opens the database on demand and runs onCreate the first time, so
 * open() is optional. The values method supplies the same column mapping to both insert and
 * update. GetBookmark reads columns by position, so COLUMNS order and the Bookmarks constructor
 * must agree.
 */
package com.callevex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The bookmarks table. */
public class MyDatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "bookmarks.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_BOOKMARKS = "bookmarks";
    /**
     * Order matches the seven-argument Bookmarks constructor, which GetBookmark fills by index 0
     * to 6.
     */
    private static final String[] COLUMNS = {"id", "naslovobelezivaca", "link", "datum", "najvise_posecivana", "fragment", "scrollY"};

    public MyDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT gives the first row id 1, which the tests rely on. The link NOT NULL
        // constraint is what makes the insert fail for a null link.
        db.execSQL("CREATE TABLE " + TABLE_BOOKMARKS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " naslovobelezivaca TEXT, link TEXT NOT NULL, datum TEXT,"
                + " najvise_posecivana INTEGER, fragment TEXT, scrollY INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A closed handler opens again on its next call. */
    public void open() {
        getWritableDatabase();
    }

    /**
     * id is left out, so insert lets SQLite assign it and update never changes it.
     */
    private ContentValues values(Bookmarks bookmark) {
        ContentValues values = new ContentValues();
        values.put("naslovobelezivaca", bookmark.getNaslovobelezivaca());
        values.put("link", bookmark.getLink());
        values.put("datum", bookmark.getDatum());
        values.put("najvise_posecivana", bookmark.getNajvise_posecivana());
        values.put("fragment", bookmark.getFragment());
        values.put("scrollY", bookmark.getScrollY());
        return values;
    }

    /** Returns whether the row was written; a bookmark with no link is not. */
    public boolean addBookmark(Bookmarks bookmark) {
        // insert reports a failure as -1 instead of throwing, so a null link turns into false
        // here.
        return getWritableDatabase().insert(TABLE_BOOKMARKS, null, values(bookmark)) != -1;
    }

    public void editBookmarks(Bookmarks bookmark) {
        // Matches on id; an id with no row updates nothing and raises no error, because the
        // affected-row count is not read.
        getWritableDatabase().update(TABLE_BOOKMARKS, values(bookmark), "id = ?", new String[]{String.valueOf(bookmark.getId())});
    }

    /** Returns the bookmark with this id, or an empty one when there is none. */
    public Bookmarks GetBookmark(int id) {
        Cursor cursor = getWritableDatabase().query(TABLE_BOOKMARKS, COLUMNS, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return new Bookmarks();
            }
            // getString yields null for a NULL column, so these fields can be null, unlike the ""
            // defaults of the empty constructor.
            return new Bookmarks(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getInt(4), cursor.getString(5), cursor.getInt(6));
        } finally {
            // In finally so the cursor closes on both the empty and the found path.
            cursor.close();
        }
    }
}
