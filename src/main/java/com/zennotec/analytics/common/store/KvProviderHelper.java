/*
 * Key-value store behind the provider's app_kv_data path, keyed by the uri's key query parameter.
 * start_activity_count and app_start_time are held only in this instance's fields and are not
 * persisted; every other key is a string in the private SharedPreferences file hina_data.
 */
package com.zennotec.analytics.common.store;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Key-Value 存储类
 *
 */
public class KvProviderHelper {
    private int mStartActivityCount = 0;
    private long mAppStartTime = 0;
    SharedPreferences mSharedPreferences;

    public KvProviderHelper(Context context) {
        mSharedPreferences = context.getSharedPreferences("hina_data", Context.MODE_PRIVATE);
    }

    public Uri put(Uri uri, ContentValues values) {
        String key = uri.getQueryParameter("key");
        if ("start_activity_count".equals(key)) {
            // The value must be stored under the same key; a missing value fails on unboxing.
            mStartActivityCount = values.getAsInteger(key);
        } else if ("app_start_time".equals(key)) {
            mAppStartTime = values.getAsLong(key);
        } else {
            String object = values.getAsString(key);
            mSharedPreferences.edit().putString(key, object).apply();
        }
        return uri;
    }

    public Cursor get(Uri uri) {
        String key = uri.getQueryParameter("key");
        Object value;
        if ("start_activity_count".equals(key)) {
            value = mStartActivityCount;
        } else if ("app_start_time".equals(key)) {
            value = mAppStartTime;
        } else {
            value = mSharedPreferences.getString(key, "");
        }
        // Returns a one-row cursor whose single column is named after the key; an unknown string
        // key reads as an empty string.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{key});
        matrixCursor.addRow(new Object[]{value});
        return matrixCursor;
    }

    public int remove(Uri uri) {
        String key = uri.getQueryParameter("key");
        // Only the preferences are touched, so the two in-memory keys keep their values; apply
        // writes asynchronously.
        mSharedPreferences.edit().remove(key).apply();
        return 1;
    }
}
