/*
 * Holds the last screen URL in a static field, shared process-wide, starting as an empty string.
 */
package com.zennotec.analytics.autotrack.utils;

public class AppPageLeaveUtils {

    private static String sLastScreenUrl = "";


    public static String getLastScreenUrl() {
        return sLastScreenUrl;
    }

    public static void setLastScreenUrl(String lastScreenUrl) {
        AppPageLeaveUtils.sLastScreenUrl = lastScreenUrl;
    }


}
