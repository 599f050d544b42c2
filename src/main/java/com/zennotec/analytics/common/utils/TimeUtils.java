/*
 * Time helpers for event data: formatting in the SDK's fixed locale, the current zone offset,
 * durations from elapsed-realtime readings and a lower bound that rejects implausible clock
 * values.
 */
package com.zennotec.analytics.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    public static final Locale SDK_LOCALE = Locale.CHINA;
    /**
     * Event times before 2015-01-01 00:00:00 (UTC+8) are taken as a wrong device clock.
     */
    private static final long DATE_VALID_MIN = 1420041600000L;

    public static String formatTime(long timeMillis, String pattern) {
        try {
            // A fresh formatter on each call shares no SimpleDateFormat between threads. It uses
            // the default time zone, and an invalid pattern throws and gives "".
            return new SimpleDateFormat(pattern, SDK_LOCALE).format(new Date(timeMillis));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return "";
        }
    }

    /**
     * Offset of the default time zone from UTC now, in minutes (east positive), e.g. 480 for
     * UTC+8.
     */
    public static Integer getZoneOffset() {
        try {
            // Taken at the current instant, so daylight saving is included: 19800000 ms for
            // UTC+5:30 divided by 60000 gives 330.
            return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 1000);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * Seconds between two elapsedRealtime readings, rounded to milliseconds; 0 when the interval is
     * negative or longer than a day.
     */
    public static Float duration(long startElapsed, long endElapsed) {
        long value = endElapsed - startElapsed;
        // Example: readings 1000 and 3500 give 2500 ms and return 2.5, while swapped readings give
        // a negative value and return 0.
        if (value < 0 || value > 24 * 60 * 60 * 1000L) {
            return 0f;
        }
        return Math.round(value) / 1000f;
    }

    public static boolean isDateValid(long timeMillis) {
        return timeMillis >= DATE_VALID_MIN;
    }

    public static boolean isDateValid(Date date) {
        // Null is invalid; any other date is compared by its epoch milliseconds against the same
        // bound.
        return date != null && isDateValid(date.getTime());
    }
}
