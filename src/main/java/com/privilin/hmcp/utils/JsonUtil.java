/*
 * Turns an object into fastjson text: null becomes an empty string, and a failed serialization
 * falls back to toString.
 */
package com.privilin.hmcp.utils;

import com.alibaba.fastjson.JSON;

public class JsonUtil {
    private static final String TAG = "JsonUtil";

    public static String toJsonString(Object object) {
        if (object == null) {
            return "";
        }
        try {
            return JSON.toJSONString(object);
        } catch (Exception e) {
            LogUtils.e(TAG, "toJsonString " + e.getMessage());
            return String.valueOf(object);
        }
    }
}
