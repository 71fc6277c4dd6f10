package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local copy of the last messages read from the database: the VISITORS table, one row per
 * message (MESSAGE) with its category (MESSAGE_DEP).
 */
public class VisitorsDbHelper {

    public SQLiteOpenHelper dbOpenHelper;
    public SQLiteDatabase database;

    public VisitorsDbHelper(Context context) {
        dbOpenHelper = new SQLiteOpenHelper(context, "visitors", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE VISITORS (MESSAGE TEXT, MESSAGE_DEP TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}
