/*
 * Reads and writes the number cache in one SQLite table, named by LookupKeys, with ID, NUMBER and
 * TIME columns, using SqliteHelper's open, query, count and close methods. Each write method opens
 * the database, runs one statement inside a transaction, turns any error into a false or -1
 * result, and then closes the database. Reads and writes synchronize on the singleton, so these
 * open-and-close cycles never overlap. getAll returns every row, newest first.
 */
package com.geetest.onepassv2.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.geetest.onelogin.constants.LookupKeys;
import com.geetest.onelogin.database.SqliteHelper;
import com.geetest.onepassv2.bean.NumberRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机号缓存表的读写操作
 */
public class NumberDatabase extends SqliteHelper {

    private static volatile NumberDatabase instance = null;
    private static final String tableName = LookupKeys.numberTableName();

    private NumberDatabase(Context context) {
        super(context);
    }

    /**
     * Only the Context from the first call is kept; contexts passed later are ignored.
     */
    public static NumberDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (NumberDatabase.class) {
                if (instance == null) {
                    instance = new NumberDatabase(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps IDs from being reused after deletes, and getAll reads the columns by
        // position 0 to 2 in this ID, NUMBER, TIME order.
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + "(" + "ID     INTEGER PRIMARY KEY AUTOINCREMENT," + "NUMBER VARCHAR(256)," + "TIME   INTEGER" + ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public synchronized long insert(String number, long time) {
        SQLiteDatabase db = getDatabase();

        boolean executeSuccess = false;
        long id = -1L;

        db.beginTransaction();
        try {
            String sql = "INSERT INTO " + tableName + "(NUMBER, TIME) VALUES(?,?)";
            db.execSQL(sql, new Object[]{number, Long.valueOf(time)});
            // setTransactionSuccessful runs only if execSQL did not throw, so endTransaction
            // commits only then and rolls back otherwise.
            db.setTransactionSuccessful();
            executeSuccess = true;
        } catch (Exception ignored) {
        }
        db.endTransaction();

        if (executeSuccess) {
            try {
                // 执行插入后获取id
                String sql = "SELECT last_insert_rowid()";
                Cursor cursor = db.rawQuery(sql, null);
                cursor.moveToFirst();

                id = cursor.getLong(0);
            } catch (Exception ignored) {

            }
        }

        closeDatabase();

        return id;
    }

    public synchronized boolean deleteOldest(int count) {
        SQLiteDatabase db = getDatabase();

        boolean executeSuccess = false;

        db.beginTransaction();
        try {
            // The subquery picks the count rows with the smallest TIME, so a count of 1 deletes
            // the single oldest row.
            String sql = "DELETE FROM " + tableName + " WHERE ID IN " + "(SELECT ID FROM " + tableName + " ORDER BY TIME ASC LIMIT ?)";
            db.execSQL(sql, new Object[]{Integer.valueOf(count)});
            db.setTransactionSuccessful();
            executeSuccess = true;
        } catch (Exception ignored) {
        }
        db.endTransaction();

        closeDatabase();

        return executeSuccess;
    }

    public synchronized boolean updateTime(long id, long time) {
        SQLiteDatabase db = getDatabase();

        boolean executeSuccess = false;

        db.beginTransaction();
        try {
            String sql = "UPDATE " + tableName + " SET TIME=? WHERE ID=?";
            db.execSQL(sql, new Object[]{Long.valueOf(time), Long.valueOf(id)});
            db.setTransactionSuccessful();
            executeSuccess = true;
        } catch (Exception e) {
        }
        db.endTransaction();

        closeDatabase();

        return executeSuccess;
    }

    public synchronized boolean clearAll() {
        SQLiteDatabase sqLiteDatabase = getDatabase();

        boolean executeSuccess = false;

        sqLiteDatabase.beginTransaction();
        try {
            String sql = "DELETE FROM " + tableName;
            sqLiteDatabase.execSQL(sql, new Object[]{});
            sqLiteDatabase.setTransactionSuccessful();
            executeSuccess = true;
        } catch (Exception e) {
        }
        sqLiteDatabase.endTransaction();

        closeDatabase();

        return executeSuccess;
    }

    public synchronized int count() {
        // Counts every row, since the condition is null.
        return countRows(tableName, null);
    }

    public List<NumberRecord> getAll() {
        synchronized (this) {

            ArrayList<NumberRecord> records = new ArrayList<>();

            // Descending TIME makes the first record the newest, matching NumberCollection's
            // order.
            String sql = "SELECT * FROM " + tableName + " ORDER BY TIME DESC";
            Cursor c = query(sql, null);

            c.moveToFirst();
            while (!c.isAfterLast()) {
                long id = c.getLong(0);
                String number = c.getString(1);
                long time = c.getLong(2);

                records.add(new NumberRecord(id, number, time));

                c.moveToNext();
            }
            c.close();

            closeDatabase();

            // An empty table gives null rather than an empty list, and NumberCache.init checks for
            // that.
            if (records.isEmpty()) {
                return null;
            } else {
                return records;
            }
        }
    }
}
