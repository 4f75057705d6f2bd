/*
 * Keeps a private SQLite table that maps a tag to a cached image URL. The constructor opens the
 * database and creates the table if needed, insertImageCacheData adds rows, and the two queries
 * read them back by tag.
 */
package com.elvazo.litead.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ImageDataHelper {

    public final SQLiteDatabase database;

    public ImageDataHelper(Context context) {
        database = context.openOrCreateDatabase("liteAd_image_cache.db", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS lets every new helper run this safely; tag has no unique constraint, so
        // one tag can be stored more than once.
        database.execSQL("CREATE TABLE IF NOT EXISTS imageCache (_id INTEGER PRIMARY KEY AUTOINCREMENT, tag VARCHAR, url VARCHAR)");
    }

    public boolean insertImageCacheData(String tag, String url) {
        ContentValues values = new ContentValues();
        values.put("tag", tag);
        values.put("url", url);
        // SQLite insert returns -1 on failure, so false means no row was stored.
        return database.insert("imageCache", null, values) != -1;
    }

    public String queryData(String tag) {
        // String.valueOf turns a null tag into the text "null", which is matched as an ordinary
        // tag.
        Cursor query = database.query("imageCache", null,
                "tag == ?", new String[]{String.valueOf(tag)},
                null, null, null);
        try {
            boolean found = query.moveToFirst();
            // With duplicate tags, only the first row the cursor returns is used; no match gives
            // null.
            if (!found) return null;
            int columnIndex = query.getColumnIndex("url");
            return query.getString(columnIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            query.close();
        }
    }

    public int queryDataCount(String tag) {
        Cursor query = database.query("imageCache", null,
                "tag == ?", new String[]{String.valueOf(tag)},
                null, null, null);
        try {
            // Every row with this tag is counted, so duplicates each add one.
            return query.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            query.close();
        }
    }

}
