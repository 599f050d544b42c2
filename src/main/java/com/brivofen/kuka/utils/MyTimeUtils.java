/*
 * Turns a server time string into its day, either by formatting epoch milliseconds or by cutting a
 * text time down to its first ten characters.
 */
package com.brivofen.kuka.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them (yyyy-MM-dd).
 */
public class MyTimeUtils {

    /**
     * The day of a server time: either "yyyy-MM-dd HH:mm:ss" (the date part is kept) or a time in
     * milliseconds. Empty for no time.
     */
    public static String getDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (TextUtils.isDigitsOnly(time)) {
            // The date is formatted in the device's default time zone; a digit string too long for
            // a long makes parseLong throw.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(time)));
        }
        // Strings of ten characters or fewer are returned unchanged.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }
}
