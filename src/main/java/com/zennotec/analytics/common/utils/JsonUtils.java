/*
 * Copies and merges org.json objects and pretty-prints JSON text for logs. cloneJsonObject makes a
 * deep copy so later edits to one object do not show in the other. mergeJsonObject overwrites,
 * mergeDistinctProperty only adds missing keys, and both share values with the source rather than
 * copying them. JSON errors are logged and leave whatever was done so far.
 */
package com.zennotec.analytics.common.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JsonUtils {

    /**
     * Copies keys one by one (nested objects and arrays are copied too), so values such as Date
     * keep their type; null gives an empty object.
     */
    public static JSONObject cloneJsonObject(JSONObject source) {
        JSONObject result = new JSONObject();
        if (source == null) {
            return result;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A put that throws, such as for a non-finite double, stops the copy, and the keys
                // copied so far are returned.
                result.put(key, cloneValue(source.opt(key)));
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return result;
    }

    /**
     * Recurses through nested objects and arrays; every other value, such as String, Number or
     * Date, is returned as the same instance.
     */
    private static Object cloneValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return cloneJsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray source = (JSONArray) value;
            JSONArray array = new JSONArray();
            for (int i = 0; i < source.length(); i++) {
                array.put(cloneValue(source.opt(i)));
            }
            return array;
        }
        return value;
    }

    /**
     * Puts every key of source into dest, overwriting keys dest already has.
     */
    public static void mergeJsonObject(JSONObject source, JSONObject dest) {
        if (source == null || dest == null) {
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are put by reference, so a nested object ends up shared by source and
                // dest.
                dest.put(key, source.opt(key));
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Puts the keys of source that dest lacks (compared ignoring case), so values already in dest
     * win.
     */
    public static void mergeDistinctProperty(JSONObject source, JSONObject dest) {
        if (source == null || dest == null) {
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                boolean exists = false;
                // dest's keys are scanned again for each source key, which also sees keys added in
                // earlier rounds: example, dest {"Name":"a"} and source {"name":"b","age":1} give
                // dest {"Name":"a","age":1}, and of two source keys differing only in case only
                // the first one iterated is added.
                Iterator<String> destKeys = dest.keys();
                while (destKeys.hasNext()) {
                    if (key.equalsIgnoreCase(destKeys.next())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    dest.put(key, source.opt(key));
                }
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Indented copy of a JSON object or array text for logging; other text comes back unchanged.
     */
    public static String formatJson(String json) {
        if (json == null) {
            return "";
        }
        try {
            String text = json.trim();
            // Text is trimmed before checking its first character, but unparseable or non-JSON
            // text comes back untrimmed as given.
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(2);
            }
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(2);
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return json;
    }
}
