/*
 * Checks event data before an event is built. Names and property keys must match one pattern,
 * property values must be of a JSON-friendly type, and any breach throws IllegalArgumentException
 * to the caller. Overlong string values are cut rather than rejected.
 */
package com.zennotec.analytics.common.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Checks event names and property values before an event is built; a failed check throws.
 */
public class EventDataUtils {
    /**
     * A letter, "_" or "$", then up to 99 more letters, digits, "_" or "$", so 1 to 100
     * characters: "$AppClick" passes, "1abc" and a 101-character name fail.
     */
    private static final Pattern KEY_PATTERN = Pattern.compile("^[a-zA-Z_$][a-zA-Z\\d_$]{0,99}$");
    private static final int MAX_VALUE_LENGTH = 8192;

    public static void assertEventName(String eventName) {
        // The empty check comes first so an empty name gets its own message instead of failing the
        // pattern.
        if (eventName == null || eventName.length() == 0) {
            throw new IllegalArgumentException("Event name is empty");
        }
        if (!KEY_PATTERN.matcher(eventName).matches()) {
            throw new IllegalArgumentException("Event name [" + eventName + "] is invalid");
        }
    }

    /**
     * Keys must be valid names; values may be strings, numbers, booleans, dates, JSON arrays or
     * objects. A null object passes.
     */
    public static void assertPropertyTypes(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!KEY_PATTERN.matcher(key).matches()) {
                throw new IllegalArgumentException("Property key [" + key + "] is invalid");
            }
            Object value = properties.opt(key);
            // JSONObject.NULL is allowed; Date is allowed because JsonUtils copies keep values in
            // their own type.
            if (value == JSONObject.NULL || value instanceof String || value instanceof Number
                    || value instanceof Boolean || value instanceof Date || value instanceof JSONArray
                    || value instanceof JSONObject) {
                continue;
            }
            throw new IllegalArgumentException("Property value of [" + key + "] must be String, Number, Boolean, Date or JSON, not "
                    + (value == null ? "null" : value.getClass().getName()));
        }
    }

    /**
     * Values longer than 8192 characters are cut to that length.
     */
    public static String assertPropertyValue(String value) {
        // Example: a 10000-character value comes back as its first 8192 characters; null and
        // shorter values pass unchanged.
        if (value != null && value.length() > MAX_VALUE_LENGTH) {
            return value.substring(0, MAX_VALUE_LENGTH);
        }
        return value;
    }
}
