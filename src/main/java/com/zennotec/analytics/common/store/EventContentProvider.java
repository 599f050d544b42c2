/*
 * Content provider that routes two URI paths under the authority <package>.EventContentProvider:
 * events goes to the SQLite helper and app_kv_data to the key-value helper. Both helpers are built
 * in onCreate and shared by every call. Unmatched URIs are no-ops: query gives null, insert
 * returns the uri unchanged and delete returns 0; update and getType do nothing.
 */
package com.zennotec.analytics.common.store;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import com.zennotec.analytics.common.utils.LogUtils;

public class EventContentProvider extends ContentProvider {
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    DbProviderHelper mDbProviderHelper;
    KvProviderHelper mKvProviderHelper;

    @Override
    public boolean onCreate() {
        try {
            Context mContext = getContext();
            // Returns false only when there is no context; exceptions during setup are logged and
            // creation still reports true.
            if (null == mContext) {
                return false;
            }
            String auth = mContext.getPackageName() + ".EventContentProvider";
            uriMatcher.addURI(auth, ProviderConstants.UriPath.DB_TABLE_EVENTS, ProviderConstants.UriCode.DB_TABLE_EVENTS);
            uriMatcher.addURI(auth, ProviderConstants.UriPath.APP_KV_DATA, ProviderConstants.UriCode.APP_KV_DATA);

            mDbProviderHelper = new DbProviderHelper(mContext);
            mKvProviderHelper = new KvProviderHelper(mContext);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] col, String selection, String[] args, String sortOrder) {
        Cursor cursor = null;
        try {
            switch (uriMatcher.match(uri)) {
                case ProviderConstants.UriCode.DB_TABLE_EVENTS:
                    cursor = mDbProviderHelper.queryByTable(ProviderConstants.TABLE_EVENTS, col, selection, args, sortOrder);
                    break;
                case ProviderConstants.UriCode.APP_KV_DATA:
                    // The key-value lookup reads its key from the uri's key query parameter, e.g.
                    // .../app_kv_data?key=foo.
                    cursor = mKvProviderHelper.get(uri);
                    break;
                default:
                    break;
            }
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Empty or null values are rejected before matching, returning the uri as given.
        if (null == values || 0 == values.size()) {
            return uri;
        }
        try {
            switch (uriMatcher.match(uri)) {
                case ProviderConstants.UriCode.DB_TABLE_EVENTS:
                    uri = mDbProviderHelper.insertEvent(uri, values);
                    break;
                case ProviderConstants.UriCode.APP_KV_DATA:
                    uri = mKvProviderHelper.put(uri, values);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int rows = 0;
        try {
            switch (uriMatcher.match(uri)) {
                case ProviderConstants.UriCode.DB_TABLE_EVENTS:
                    rows = mDbProviderHelper.deleteEvents(selection, args);
                    break;
                case ProviderConstants.UriCode.APP_KV_DATA:
                    // Removal from the key-value store reports one row whether or not the key
                    // existed.
                    rows = mKvProviderHelper.remove(uri);
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return rows;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
