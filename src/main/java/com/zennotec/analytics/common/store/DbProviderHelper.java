/*
 * Wraps a SQLite helper for inserting, querying and deleting rows of the events table. Each
 * operation opens the database through getWritableDatabase, which reopens the helper when the
 * database file is gone. The isDbWritable flag, cleared by any SQLiteException, makes later
 * deletes and queries return 0 or null without touching the database.
 */
package com.zennotec.analytics.common.store;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.zennotec.analytics.common.utils.LogUtils;

import java.io.File;

/**
 * 事件存储类
 *
 */
public class DbProviderHelper {
    private SQLiteOpenHelper mDbHelper;
    private Context mContext;
    /**
     * Once false, only an insert that finds the database file missing sets this back to true.
     */
    private boolean isDbWritable = true;

    public DbProviderHelper(Context context) {
        try {
            mDbHelper = new EventSqliteHelper(context);
            mContext = context;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Rows lacking a data or created_at value are not stored and the original uri comes back;
     * otherwise the row id is appended, e.g. row 5 gives .../events/5, or -1 if SQLite rejects the
     * insert.
     */
    public Uri insertEvent(Uri uri, ContentValues values) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null != db && values.containsKey(ProviderConstants.COLUMN_DATA)
                    && values.containsKey(ProviderConstants.COLUMN_CREATED_AT)) {
                long rowid = db.insert(ProviderConstants.TABLE_EVENTS,
                        ProviderConstants.COLUMN_ID, values);
                return ContentUris.withAppendedId(uri, rowid);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return uri;
    }

    public int deleteEvents(String selection, String[] args) {
        if (!isDbWritable) {
            return 0;
        }
        int rows = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null != db) {
                rows = db.delete(ProviderConstants.TABLE_EVENTS, selection, args);
            }
        } catch (SQLiteException e) {
            isDbWritable = false;
            LogUtils.printStackTrace(e);
        }
        return rows;
    }

    public Cursor queryByTable(String table, String[] col, String selection, String[] args, String sortOrder) {
        if (!isDbWritable) {
            return null;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null != db) {
                cursor = db.query(table, col, selection, args, null, null, sortOrder);
            }
        } catch (SQLiteException e) {
            isDbWritable = false;
            LogUtils.printStackTrace(e);
        }
        return cursor;
    }

    /**
     * If the file was deleted while the helper stayed open, closing it lets the next open create
     * the database again and clears the disabled state.
     */
    private SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database = null;
        try {
            if (!exist()) {
                mDbHelper.close();
                isDbWritable = true;
            }
            database = mDbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            isDbWritable = false;
            LogUtils.printStackTrace(e);
        }
        return database;
    }

    private boolean exist() {
        File database = mContext.getDatabasePath(ProviderConstants.DATABASE_NAME);
        return database.exists();
    }
}
