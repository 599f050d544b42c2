/*
 * Maps the SIM card's operator code to a fixed carrier name and otherwise falls back to the name
 * the SIM reports. Every failure path, including a missing telephony service or a thrown
 * exception, yields an empty string and never null.
 */
package com.zennotec.analytics.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class OperatorUtils {

    /**
     * Carrier of the SIM from its MCC+MNC; the SIM's own operator name for unknown codes, empty
     * without a SIM.
     */
    public static String getOperator(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            String operator = tm.getSimOperator();
            if (TextUtils.isEmpty(operator)) {
                return "";
            }
            // The match is on the exact five-digit string: "46001" returns the second name, while
            // an unlisted code, such as one from a foreign SIM, reaches default.
            switch (operator) {
                case "46000":
                case "46002":
                case "46004":
                case "46007":
                case "46008":
                    return "中国移动";
                case "46001":
                case "46006":
                case "46009":
                    return "中国联通";
                case "46003":
                case "46005":
                case "46011":
                    return "中国电信";
                case "46020":
                    return "中国铁通";
                default:
                    String name = tm.getSimOperatorName();
                    return name == null ? "" : name;
            }
        } catch (Exception e) {
            // Any exception from the telephony calls is logged and becomes the empty result.
            LogUtils.printStackTrace(e);
            return "";
        }
    }
}
