/*
 * Wraps one SQLite file holding a table of language codes. The helper creates the table and seeds
 * it with "en" the first time the file is opened; open() must be called before
 * getAvailableLanguages, which turns each row into a Language, and close() releases the
 * connection.
 */
package net.zennomex.trimax.android.wordsearch2.category;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own database, which holds its built-in languages
 */
public class WSDatabase {

    private static final String DATABASE_NAME = "wordsearch.db";
    private static final String TABLE_LANGUAGES = "languages";

    private final SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public WSDatabase(Context context) {
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {

            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the file does not exist yet, so rows added to an existing file
                // are kept; with version 1 and an empty onUpgrade the schema stays as created
                // here.
                db.execSQL("CREATE TABLE " + TABLE_LANGUAGES + " (code TEXT PRIMARY KEY)");
                db.execSQL("INSERT INTO " + TABLE_LANGUAGES + " (code) VALUES (?)",
                        new Object[] {"en"});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public List<Language> getAvailableLanguages() {
        List<Language> languages = new ArrayList<Language>();
        // All null arguments mean every row, with no filter or ordering, so the list follows
        // SQLite's own row order.
        try (Cursor cursor = db.query(TABLE_LANGUAGES, new String[] {"code"}, null, null,
                null, null, null)) {
            while (cursor.moveToNext()) {
                Language language = new Language();
                language.code = cursor.getString(0);
                languages.add(language);
            }
        }
        // An empty list when the table has no rows.
        return languages;
    }

    public void close() {
        helper.close();
    }
}
