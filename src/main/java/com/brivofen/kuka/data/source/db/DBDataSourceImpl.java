/*
 * Lazily creates a single DBDataSourceImpl on the first getInstance call and returns it on every
 * later call. Double-checked locking on the class, together with the volatile field, keeps
 * concurrent first calls from creating two instances.
 */
package com.brivofen.kuka.data.source.db;

import android.content.Context;

import com.brivofen.kuka.data.source.DBDataSource;

/**
 * The local data source. DBDataSource declares no calls yet, so there is nothing to keep.
 */
public class DBDataSourceImpl implements DBDataSource {
    private volatile static DBDataSourceImpl INSTANCE = null;

    private DBDataSourceImpl() {
    }

    /**
     * The context argument is neither stored nor used, so every call returns the same instance
     * whatever Context is passed.
     */
    public static DBDataSourceImpl getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DBDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DBDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }
}
