// Stand-in for Geetest OneLogin's SQLite base: one database file, opened on use and closed after.
package com.geetest.onelogin.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class SqliteHelper extends SQLiteOpenHelper {

    public SqliteHelper(Context context) {
        super(context, "gt_onelogin.db", null, 1);
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public void closeDatabase() {
        close();
    }

    public int countRows(String table, String where) {
        return (int) DatabaseUtils.queryNumEntries(getDatabase(), table, where);
    }

    public Cursor query(String sql, String[] args) {
        return getDatabase().rawQuery(sql, args);
    }
}
