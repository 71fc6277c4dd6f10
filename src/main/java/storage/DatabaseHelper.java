package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import db.FavoriteDbHelper;

/**
 * The favourites store: each favourite is a message text with its type. open() must come before
 * the other calls, and the caller closes db.
 */
public class DatabaseHelper {

    public final FavoriteDbHelper dbHelper;
    public SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        dbHelper = new FavoriteDbHelper(context, "favorite", null, 1);
    }

    public void open() {
        db = dbHelper.getWritableDatabase();
    }

    public Cursor getFavorites() {
        return db.query(FavoriteDbHelper.TABLE, new String[]{"MESSAGE_TEXT", "MESSAGE_TYPE"}, null, null, null, null, null);
    }

    public void addFavorite(String text, String type) {
        ContentValues values = new ContentValues();
        values.put("MESSAGE_TEXT", text);
        values.put("MESSAGE_TYPE", type);
        db.insert(FavoriteDbHelper.TABLE, null, values);
    }

    /** Removes the favourites whose text and type both match. */
    public void removeFavorite(String text, String type) {
        db.delete(FavoriteDbHelper.TABLE, "MESSAGE_TEXT = ? AND MESSAGE_TYPE = ?", new String[]{text, type});
    }
}
