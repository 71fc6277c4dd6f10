/*
 * Creates the FAVORITES table when SQLiteOpenHelper first opens a database without it. The table
 * has an autoincrement _id and text and type columns. The name and version come from the caller.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the favourites database and creates its table on first use.
 */
public class FavoriteDbHelper extends SQLiteOpenHelper {

    public static final String TABLE = "FAVORITES";

    public FavoriteDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, MESSAGE_TEXT TEXT, MESSAGE_TYPE TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
