/*
 * Stores events and key-values by way of a ContentResolver, using URIs built from the app's
 * package name, so the provider must be registered under that authority. providerInsert adds a row
 * with the current time and an instant flag, first dropping the oldest rows when the database file
 * has reached the size limit. providerQuery hands out the oldest batch of one kind together with
 * its row ids, and those ids are what providerDelete takes back once the batch is no longer
 * needed. Key-value calls pass the key as a URI query parameter.
 */
package com.zennotec.analytics.common.store;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.utils.LogUtils;

import org.json.JSONArray;

import java.io.File;

/**
 * Reads and writes events and key-values through EventContentProvider
 * ("content://&lt;package&gt;.EventContentProvider/...").
 */
class StoreHelper {
    private static final String TAG = "StoreHelper";
    /**
     * Oldest rows dropped at once when the database file reaches the maximum cache size.
     */
    private static final int DELETE_COUNT_WHEN_FULL = 100;
    /**
     * providerQueryCount types: only normal events, only instant events, all events.
     */
    private static final int COUNT_NORMAL = 0;
    private static final int COUNT_INSTANT = 1;

    private final Context mContext;
    private final ContentResolver mContentResolver;
    private final Uri mEventsUri;
    private final Uri mKvUri;

    /**
     * HinaContext must already hold a context, since the resolver and the package name come from
     * it.
     */
    StoreHelper() {
        mContext = HinaContext.getInstance().getContext();
        mContentResolver = mContext.getContentResolver();
        String authority = mContext.getPackageName() + ".EventContentProvider";
        mEventsUri = Uri.parse("content://" + authority + "/" + ProviderConstants.UriPath.DB_TABLE_EVENTS);
        mKvUri = Uri.parse("content://" + authority + "/" + ProviderConstants.UriPath.APP_KV_DATA);
    }

    /**
     * Stores one event; true when a row was written.
     */
    boolean providerInsert(String json, int isInstant, long maxCacheSize) {
        try {
            File database = mContext.getDatabasePath(ProviderConstants.DATABASE_NAME);
            // The limit is measured on the file's size in bytes, not on the row count; while the
            // file stays at or above it, every insert drops up to 100 more of the oldest rows.
            if (database.exists() && database.length() >= maxCacheSize) {
                LogUtils.i(TAG, "database is full, deleting the oldest events");
                deleteOldest(DELETE_COUNT_WHEN_FULL);
            }
            ContentValues values = new ContentValues();
            values.put(ProviderConstants.COLUMN_DATA, json);
            values.put(ProviderConstants.COLUMN_CREATED_AT, System.currentTimeMillis());
            values.put(ProviderConstants.COLUMN_IS_INSTANT_EVENT, isInstant);
            Uri uri = mContentResolver.insert(mEventsUri, values);
            // Only a row URI with a positive id counts as success: ".../events/57" gives true,
            // while a null result, the table URI itself or an id of 0 or -1 give false; a last
            // segment that is not a number throws and is caught as false.
            return uri != null && !mEventsUri.equals(uri) && ContentUris.parseId(uri) > 0;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return false;
        }
    }

    /**
     * The oldest events of one kind (instant or not), at most amount of them, as
     * {ids as a JSON array, events as a JSON array, gzip flag}; null when there are none.
     */
    String[] providerQuery(Boolean instant, Integer amount) {
        Cursor cursor = null;
        try {
            // A null instant counts as false. The LIMIT is appended to the sort order, so amount
            // must be given; ordering by time and then id keeps events made in the same
            // millisecond in insert order.
            cursor = mContentResolver.query(mEventsUri,
                    new String[]{ProviderConstants.COLUMN_ID, ProviderConstants.COLUMN_DATA},
                    ProviderConstants.COLUMN_IS_INSTANT_EVENT + "=?",
                    new String[]{Boolean.TRUE.equals(instant) ? "1" : "0"},
                    ProviderConstants.COLUMN_CREATED_AT + " ASC, " + ProviderConstants.COLUMN_ID + " ASC LIMIT " + amount.intValue());
            if (cursor == null) {
                return null;
            }
            JSONArray ids = new JSONArray();
            // Each row already holds JSON text, so the array is joined as plain text: rows {"a":1}
            // and {"b":2} with ids 3 and 4 give "[{\"a\":1},{\"b\":2}]" and ["3","4"].
            StringBuilder data = new StringBuilder("[");
            while (cursor.moveToNext()) {
                String event = cursor.getString(1);
                if (TextUtils.isEmpty(event)) {
                    continue;
                }
                // The comma is placed from the id count rather than the row index, so skipped
                // empty rows leave no stray commas.
                if (ids.length() > 0) {
                    data.append(',');
                }
                ids.put(cursor.getString(0));
                data.append(event);
            }
            data.append(']');
            // Null here means every row in the batch had empty data.
            if (ids.length() == 0) {
                return null;
            }
            return new String[]{ids.toString(), data.toString(), ProviderConstants.GZIP_DATA_EVENT};
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes the events with these ids; an empty array deletes every event.
     */
    void providerDelete(String[] ids) {
        try {
            if (ids == null || ids.length == 0) {
                // A null or empty array clears the whole table, so callers must not pass an empty
                // list to mean nothing.
                mContentResolver.delete(mEventsUri, null, null);
                return;
            }
            // Three ids give a selection of the id column followed by " IN (?,?,?)", with the ids
            // bound as its arguments.
            StringBuilder selection = new StringBuilder(ProviderConstants.COLUMN_ID).append(" IN (");
            for (int i = 0; i < ids.length; i++) {
                selection.append(i == 0 ? "?" : ",?");
            }
            selection.append(')');
            mContentResolver.delete(mEventsUri, selection.toString(), ids);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Number of stored events: type 0 normal ones, 1 instant ones, anything else all of them.
     */
    int providerQueryCount(int type) {
        Cursor cursor = null;
        try {
            String selection = null;
            String[] args = null;
            if (type == COUNT_NORMAL || type == COUNT_INSTANT) {
                selection = ProviderConstants.COLUMN_IS_INSTANT_EVENT + "=?";
                args = new String[]{String.valueOf(type)};
            }
            // Types 0 and 1 are bound as "0" and "1" against the instant flag; any other type
            // passes no selection and counts every row. A failed or empty query gives 0.
            cursor = mContentResolver.query(mEventsUri, new String[]{"COUNT(*)"}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * No catch here: an exception reaches providerInsert's catch, and the new event is then not
     * written.
     */
    private void deleteOldest(int count) {
        Cursor cursor = null;
        try {
            cursor = mContentResolver.query(mEventsUri, new String[]{ProviderConstants.COLUMN_ID}, null, null,
                    ProviderConstants.COLUMN_CREATED_AT + " ASC LIMIT " + count);
            if (cursor == null) {
                return;
            }
            // The array is sized from the cursor's row count and filled in the oldest-first order
            // of the query.
            String[] ids = new String[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                ids[index++] = cursor.getString(0);
            }
            if (ids.length > 0) {
                providerDelete(ids);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private Uri kvUri(String key) {
        return mKvUri.buildUpon().appendQueryParameter("key", key).build();
    }

    /**
     * Integer and Long stay numeric; anything else, including Boolean and Float, is stored as its
     * string form, and null as a null value, which getKv parses back by the type of its default.
     */
    void putKv(String key, Object value) {
        try {
            ContentValues values = new ContentValues();
            if (value instanceof Integer) {
                values.put(key, (Integer) value);
            } else if (value instanceof Long) {
                values.put(key, (Long) value);
            } else {
                values.put(key, value == null ? null : String.valueOf(value));
            }
            mContentResolver.insert(kvUri(key), values);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Values come back as strings and are turned into the type of defaultValue; an empty or
     * unreadable value gives defaultValue.
     */
    Object getKv(String key, Object defaultValue) {
        Cursor cursor = null;
        try {
            cursor = mContentResolver.query(kvUri(key), null, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return defaultValue;
            }
            // Only the first column of the first row is read, whatever the provider names it.
            String value = cursor.getString(0);
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            // Example: putKv("x", true) then getKv("x", false) reads "true" and gives
            // Boolean.TRUE; Boolean.valueOf yields false for any text other than "true" in any
            // case, and a failed number parse such as Integer.valueOf("abc") lands in the catch
            // and returns the default.
            if (defaultValue instanceof Boolean) {
                return Boolean.valueOf(value);
            } else if (defaultValue instanceof Integer) {
                return Integer.valueOf(value);
            } else if (defaultValue instanceof Long) {
                return Long.valueOf(value);
            } else if (defaultValue instanceof Float) {
                return Float.valueOf(value);
            } else if (defaultValue instanceof Double) {
                return Double.valueOf(value);
            }
            // With a String or null default the raw string is returned.
            return value;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return defaultValue;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    void removeKv(String key) {
        try {
            mContentResolver.delete(kvUri(key), null, null);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
