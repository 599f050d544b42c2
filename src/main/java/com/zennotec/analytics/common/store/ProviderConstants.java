/*
 * Names shared by the SQLite store and the content provider: the events table and its columns, the
 * database file, and the URI paths with the codes they match to.
 */
package com.zennotec.analytics.common.store;

/**
 * 存储相关的常数类
 *
 */
public class ProviderConstants {
    public static final String TABLE_EVENTS = "events";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_CREATED_AT = "created_at";
    public static final String COLUMN_IS_INSTANT_EVENT = "is_instant_event";
    public static final String DATABASE_NAME = "hn_db";
    public static final int DATABASE_VERSION = 1;
    public static final String GZIP_DATA_EVENT = "1";
    public static final String GZIP_DATA_ENCRYPT = "9";

    /**
     * Each code here is what the UriMatcher returns for the same-named UriPath.
     */
    public interface UriCode {
        int DB_TABLE_EVENTS = 1;
        int APP_KV_DATA = 2;
    }

    public interface UriPath {
        String DB_TABLE_EVENTS = "events";
        String APP_KV_DATA = "app_kv_data";
    }
}
