/*
 * Keeps a local SQLite copy of two category lists and of the text entries under each category,
 * spread over four tables. The shayari and status_love tables take ShayriData rows, while
 * love_status_detail takes ShayriDetailData and love_shayri_detail takes StatusDetailData. Each
 * public method gets the database, runs one insert, update, delete or query, and closes it before
 * returning, so no connection is held between calls. Detail rows carry a category value and are
 * read and deleted one category at a time, while the category tables are only ever emptied whole.
 */
package com.obtabex.lovemessages.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obtabex.lovemessages.model.ShayriData;
import com.obtabex.lovemessages.model.ShayriDetailData;
import com.obtabex.lovemessages.model.StatusDetailData;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * onCreate creates exactly these four tables and onUpgrade drops exactly these four, so a new
     * table needs a CREATE string and an entry in both methods.
     */
    static String TABLE_USER = "shayari";
    static String TABLE_STATUS = "status_love";
    static String TABLE_STATUS_DETAIL = "love_status_detail";
    static String TABLE_SHYARI_DETAIL = "love_shayri_detail";

    /**
     * Both detail tables keep the model's id in status_detail_id; the two *_single_id columns hold
     * the model's category and are the column that reads and deletes filter on.
     */
    static String STATUS_DETAIL_ID = "status_detail_id";
    static String STATUS_SINGLE_ID = "status_single_id";
    static String SHAYRI_SINGLE_ID = "shayri_single_id";

    /**
     * These names are reused across all four tables: user_id is every table's key, and
     * user_first_name holds a category name in the category tables but the entry text in the
     * detail tables.
     */
    static String KEY_USER_ID = "user_id";
    static String KEY_USER_FIRSTNAME = "user_first_name";
    static String KEY_USER_LASTNAME = "user_last_name";
    static String KEY_USER_AGE = "user_age";

    /**
     * The file is "db_name" at schema version 8; raising the number makes the framework call
     * onUpgrade the next time the database is opened.
     */
    public DatabaseHelper(Context context) {
        super(context, "db_name", null, 8);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_USER);
        db.execSQL(CREATE_TABLE_STATUS);
        db.execSQL(CREATE_TABLE_STATUS_DETAIL);
        db.execSQL(CREATE_TABLE_SHYARI_DETAIL);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATUS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATUS_DETAIL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHYARI_DETAIL);
        onCreate(db);
    }


    /**
     * The two category tables have identical columns. user_id INTEGER PRIMARY KEY aliases the
     * SQLite rowid, so inserts that leave it out get a key assigned automatically.
     */
    String CREATE_TABLE_USER = "CREATE TABLE " + TABLE_USER
            + "(" + KEY_USER_ID + " INTEGER PRIMARY KEY,"
            + KEY_USER_FIRSTNAME + " TEXT,"
            + KEY_USER_LASTNAME + " TEXT,"
            + KEY_USER_AGE + " INTEGER" + ")";

    String CREATE_TABLE_STATUS = "CREATE TABLE " + TABLE_STATUS
            + "(" + KEY_USER_ID + " INTEGER PRIMARY KEY,"
            + KEY_USER_FIRSTNAME + " TEXT,"
            + KEY_USER_LASTNAME + " TEXT,"
            + KEY_USER_AGE + " INTEGER" + ")";

    /**
     * The detail tables differ only in the name of their last, category-holding column.
     */
    String CREATE_TABLE_STATUS_DETAIL = "CREATE TABLE " + TABLE_STATUS_DETAIL
            + "(" + KEY_USER_ID + " INTEGER PRIMARY KEY,"
            + STATUS_DETAIL_ID + " INTEGER,"
            + KEY_USER_FIRSTNAME + " TEXT,"
            + STATUS_SINGLE_ID + " INTEGER" + ")";

    String CREATE_TABLE_SHYARI_DETAIL = "CREATE TABLE " + TABLE_SHYARI_DETAIL
            + "(" + KEY_USER_ID + " INTEGER PRIMARY KEY,"
            + STATUS_DETAIL_ID + " INTEGER,"
            + KEY_USER_FIRSTNAME + " TEXT,"
            + SHAYRI_SINGLE_ID + " INTEGER" + ")";



    /**
     * Maps cat_name to user_first_name, id to user_last_name and total_text to user_age, and
     * returns the new row key, or -1 if the insert fails. For example, a model with id "12",
     * cat_name "Love" and total_text 30 becomes the row (auto key, "Love", "12", 30).
     */
    public long createUser(ShayriData user) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_FIRSTNAME, user.getCat_name());
        values.put(KEY_USER_LASTNAME, user.getId());
        values.put(KEY_USER_AGE, user.getTotal_text());

        long id = db.insert(TABLE_USER, null, values);
        db.close();
        return id;
    }

    /**
     * Same mapping into status_love. Nothing checks for duplicates, so inserting the same model
     * twice stores two rows with different user_id values.
     */
    public long createStatus(ShayriData user) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_FIRSTNAME, user.getCat_name());
        values.put(KEY_USER_LASTNAME, user.getId());
        values.put(KEY_USER_AGE, user.getTotal_text());

        long id = db.insert(TABLE_STATUS, null, values);
        db.close();
        return id;
    }

    /**
     * Stores id in status_detail_id, t_details in user_first_name and t_category in
     * status_single_id. That last column is what readStatusDetail and clearStatusDetail match on,
     * and no other model field is kept.
     */
    public long createStatusDetail(ShayriDetailData user,int Cat_Id) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(STATUS_DETAIL_ID, user.getId());
        values.put(KEY_USER_FIRSTNAME, user.getT_details());
        values.put(STATUS_SINGLE_ID, user.getT_category());

        long id = db.insert(TABLE_STATUS_DETAIL, String.valueOf(Cat_Id), values);
        db.close();
        return id;
    }

    /**
     * Same three-column mapping as createStatusDetail, but for StatusDetailData into
     * love_shayri_detail, with the category in shayri_single_id.
     */
    public long createShayriDetail(StatusDetailData user,int Cat_Id) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(STATUS_DETAIL_ID, user.getId());
        values.put(KEY_USER_FIRSTNAME, user.getT_details());
        values.put(SHAYRI_SINGLE_ID, user.getT_category());

        long id = db.insert(TABLE_SHYARI_DETAIL, String.valueOf(Cat_Id), values);
        db.close();
        return id;
    }




    /**
     * Rewrites the row whose user_last_name holds the model's id, where createUser stored it. If no
     * row matches, nothing changes and no error is raised.
     */
    public void updateUser(ShayriData user) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_FIRSTNAME, user.getCat_name());
        values.put(KEY_USER_LASTNAME, user.getId());
        values.put(KEY_USER_AGE, user.getTotal_text());

        // Which row to update, based on the Id
        db.update(TABLE_USER, values, KEY_USER_LASTNAME + " = ?",
                new String[]{String.valueOf(user.getId())});

        db.close();
    }

    /**
     * Same column mapping as createStatus, rewriting the status_love row whose user_last_name holds
     * the model's id.
     */
    public void updateStatus(ShayriData user) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_FIRSTNAME, user.getCat_name());
        values.put(KEY_USER_LASTNAME, user.getId());
        values.put(KEY_USER_AGE, user.getTotal_text());

        // Which row to update, based on the Id
        db.update(TABLE_STATUS, values, KEY_USER_LASTNAME + " = ?",
                new String[]{String.valueOf(user.getId())});

        db.close();
    }

    /**
     * Empties the shayari table in one statement. Once the table is empty, the next insert can be
     * given key 1 again, because rowid keys without AUTOINCREMENT start from the current maximum.
     */
    public void clear(ShayriData user) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_USER);
        db.close();
    }
    /**
     * Empties status_love the same way.
     */
    public void clearStatus(ShayriData user) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_STATUS);
        db.close();
    }

    /**
     * Deletes only the rows whose status_single_id equals CategoryID, with the value bound as an
     * argument. The logged count is 0 when no row matches.
     */
    public void clearStatusDetail(ShayriDetailData status, String CategoryID) {
            SQLiteDatabase db = this.getWritableDatabase();
            // Define 'where' part of query.
            String selection = STATUS_SINGLE_ID + " = ?";
            // Specify arguments in placeholder order.
            String[] selectionArgs = {String.valueOf(CategoryID)};
            // Issue SQL statement.
            int delete = db.delete(TABLE_STATUS_DETAIL, selection, selectionArgs);
            Log.e("test", "delete: "+delete );
            db.close();
    }
    /**
     * Same per-category delete on love_shayri_detail, matching on shayri_single_id.
     */
    public void clearShayriDeail(StatusDetailData ShayriDetailData, String CategoryID) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Define 'where' part of query.
        String selection = SHAYRI_SINGLE_ID + " = ?";
        // Specify arguments in placeholder order.
        String[] selectionArgs = {String.valueOf(CategoryID)};
        // Issue SQL statement.
        int delete = db.delete(TABLE_SHYARI_DETAIL, selection, selectionArgs);
        Log.e("test", "test: "+delete );
        db.close();
    }

    /**
     * Returns every shayari row with no ORDER BY, so list order is whatever SQLite yields. An
     * empty table makes moveToFirst false and gives an empty list.
     */
    public ArrayList<ShayriData> readUsers() {
        ArrayList<ShayriData> users = new ArrayList<ShayriData>();
        String selectQuery = "SELECT * FROM " + TABLE_USER;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ShayriData u = new ShayriData();

                // setId is called twice, and the second call, from user_last_name, replaces the
                // row key. A row (user_id 1, user_last_name "12") therefore comes back with id
                // "12", the id createUser stored.
                u.setId(cursor.getString(cursor.getColumnIndex(KEY_USER_ID)));
                u.setCat_name(cursor.getString(cursor.getColumnIndex(KEY_USER_FIRSTNAME)));
                u.setId(cursor.getString(cursor.getColumnIndex(KEY_USER_LASTNAME)));
                u.setTotal_text(cursor.getInt(cursor.getColumnIndex(KEY_USER_AGE)));


                users.add(u);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return users;
    }


    /**
     * Same read and id overwrite as readUsers, applied to status_love.
     */
    public ArrayList<ShayriData> readStatus() {
        ArrayList<ShayriData> users = new ArrayList<ShayriData>();
        String selectQuery = "SELECT * FROM " + TABLE_STATUS;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ShayriData u = new ShayriData();

                u.setId(cursor.getString(cursor.getColumnIndex(KEY_USER_ID)));
                u.setCat_name(cursor.getString(cursor.getColumnIndex(KEY_USER_FIRSTNAME)));
                u.setId(cursor.getString(cursor.getColumnIndex(KEY_USER_LASTNAME)));
                u.setTotal_text(cursor.getInt(cursor.getColumnIndex(KEY_USER_AGE)));


                users.add(u);
                Log.e("db",""+u );
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return users;
    }

    /**
     * Returns only the rows of one category. The id is bound as a query argument rather than
     * joined into the SQL text.
     */
    public ArrayList<ShayriDetailData> readStatusDetail(String id) {
        ArrayList<ShayriDetailData> users = new ArrayList<ShayriDetailData>();
        String selectQuery = "SELECT * FROM " + TABLE_STATUS_DETAIL+" WHERE "+STATUS_SINGLE_ID +" = ?";
        Log.e("selectQuery",""+selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { id });
        Log.e("Cursor",""+cursor);
        Log.e("Cursor", selectQuery + id);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ShayriDetailData u = new ShayriDetailData();

                // As in readUsers, the second setId wins, so the id returned is status_detail_id,
                // the model id stored by createStatusDetail, not the row key.
                u.setId(cursor.getString(cursor.getColumnIndex(KEY_USER_ID)));
                u.setId(cursor.getString(cursor.getColumnIndex(STATUS_DETAIL_ID)));
                u.setT_details(cursor.getString(cursor.getColumnIndex(KEY_USER_FIRSTNAME)));
                u.setT_category(cursor.getString(cursor.getColumnIndex(STATUS_SINGLE_ID)));



                users.add(u);
                Log.e("db",""+u );
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return users;
    }

    /**
     * Mirror of readStatusDetail for love_shayri_detail, filtering on shayri_single_id and
     * building StatusDetailData.
     */
    public ArrayList<StatusDetailData> readshayriDetail(String id) {
        ArrayList<StatusDetailData> users = new ArrayList<StatusDetailData>();
        String selectQuery = "SELECT * FROM " + TABLE_SHYARI_DETAIL+" WHERE "+SHAYRI_SINGLE_ID +" = ?";
        Log.e("selectQuery",""+selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { id });
        Log.e("Cursor",""+cursor);
        Log.e("Cursor", selectQuery + id);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                StatusDetailData u = new StatusDetailData();

                u.setId(cursor.getString(cursor.getColumnIndex(KEY_USER_ID)));
                u.setId(cursor.getString(cursor.getColumnIndex(STATUS_DETAIL_ID)));
                u.setT_details(cursor.getString(cursor.getColumnIndex(KEY_USER_FIRSTNAME)));
                u.setT_category(cursor.getString(cursor.getColumnIndex(SHAYRI_SINGLE_ID)));

                users.add(u);
                Log.e("db",""+u );
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return users;
    }
}
