/*
 * Creates the single events table and an index on its creation time the first time the database is
 * opened; upgrades do nothing.
 */
package com.zennotec.analytics.common.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the "hn_db" database holding the events table.
 */
class EventSqliteHelper extends SQLiteOpenHelper {
    /**
     * AUTOINCREMENT keeps row ids from being reused after deletes, so an id read for a batch
     * always refers to the same event; is_instant_event defaults to 0, a normal event.
     */
    private static final String CREATE_EVENTS_TABLE = "CREATE TABLE " + ProviderConstants.TABLE_EVENTS + " ("
            + ProviderConstants.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + ProviderConstants.COLUMN_DATA + " TEXT NOT NULL, "
            + ProviderConstants.COLUMN_CREATED_AT + " INTEGER NOT NULL, "
            + ProviderConstants.COLUMN_IS_INSTANT_EVENT + " INTEGER NOT NULL DEFAULT 0);";
    /**
     * The index backs the queries that pick and delete the oldest events by creation time.
     */
    private static final String CREATE_TIME_INDEX = "CREATE INDEX IF NOT EXISTS time_idx ON "
            + ProviderConstants.TABLE_EVENTS + " (" + ProviderConstants.COLUMN_CREATED_AT + ");";

    EventSqliteHelper(Context context) {
        super(context, ProviderConstants.DATABASE_NAME, null, ProviderConstants.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_EVENTS_TABLE);
        db.execSQL(CREATE_TIME_INDEX);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
