/*
 * Opens the SQLite database "favourites" at schema version 1 and creates its one table the first
 * time the database is opened. Each favourite is one row, found again by the entry id stored in
 * webid.
 */
package com.obtabex.lovemessages;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the favourites: table usershayari keeps the text and the message id (webid).
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        super(context, "favourites", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills id on insert. Lookups go by webid, as DetailTest's query does, so one entry
        // counts as a favourite while a row with its webid exists.
        db.execSQL("CREATE TABLE usershayari(id INTEGER PRIMARY KEY, shayari TEXT, webid INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
