/*
 * Module wrapper, named lib_store, that maps a method string and positional arguments to a
 * StoreHelper call and casts the result to the caller's type.
 */
package com.zennotec.analytics.common.store;

import com.zennotec.analytics.common.install.IHinaLib;
import com.zennotec.analytics.common.utils.LogUtils;

public class StoreLib implements IHinaLib {
    StoreHelper mStoreHelper;

    @Override
    public void init() {
        mStoreHelper = new StoreHelper();
    }

    @Override
    public <T> T invokeModuleFunction(String method, Object... object) {
        try {
            switch (method) {
                // Arguments are cast by position, e.g. insert_data needs (String, Integer, Long);
                // a wrong type or too few arguments throws, which is logged and turns into a null
                // return.
                case "insert_data":
                    return (T) (Boolean) mStoreHelper.providerInsert((String) object[0], (int) object[1]
                            , (long) object[2]);
                case "query_data":
                    return (T) mStoreHelper.providerQuery((Boolean) object[0], (Integer) object[1]);
                // delete_data, kv_put, kv_remove and any unknown method return null, as does every
                // call made before init.
                case "delete_data":
                    mStoreHelper.providerDelete((String[]) object[0]);
                    break;
                case "query_count":
                    return (T) (Integer) mStoreHelper.providerQueryCount((int) object[0]);
                case "kv_put":
                    mStoreHelper.putKv((String) object[0], object[1]);
                    break;
                case "kv_get":
                    return (T) mStoreHelper.getKv((String) object[0], object[1]);
                case "kv_remove":
                    mStoreHelper.removeKv((String) object[0]);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    @Override
    public String getLibDesc() {
        return null;
    }


    @Override
    public String getLibName() {
        return "lib_store";
    }


}
