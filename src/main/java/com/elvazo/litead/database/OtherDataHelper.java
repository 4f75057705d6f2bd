/*
 * Opens a private SQLite database with one name/age table, creates the table if needed, and
 * appends rows to it.
 */
package com.elvazo.litead.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class OtherDataHelper {

    public final SQLiteDatabase database;

    public OtherDataHelper(Context context) {
        database = context.openOrCreateDatabase("liteAd_other.db", Context.MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS otherTab (_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR, age INTEGER)");
    }

    public void insertData(String name, int age) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("age", age);
        // The insert result is ignored, so a failed write is not reported to the caller.
        database.insert("otherTab", null, values);
    }
}
