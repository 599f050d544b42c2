/*
 * Null and emptiness checks for strings, collections and arrays, plus masking of the middle digits
 * of 11-digit mobile numbers.
 */
package com.brivofen.kuka.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * Description:   字符串工具类
 */

public class StringUtils {
    /**
     * 判空
     *
     * @param str 字符串
     * @return 是否为空
     */
    public static boolean isNullOrEmpty(String str) {
        // Whitespace-only input such as "  " counts as empty because of trim.
        return str == null || "".equals(str.trim());
    }

    /**
     * 判空的另一个方法。可以处理byte，int，float，long，double，Object类型数组
     *
     * @param obj 对象
     * @return 是否为空
     */
    public static boolean isEmpty(Object obj) {
        // A null argument matches no instanceof test and falls through to the final return true.
        if (obj instanceof String) {
            return isNullOrEmpty((String) obj);
        }

        if (obj instanceof List) {
            return obj == null || ((List) obj).size() == 0;
        }

        if (obj instanceof Map) {
            return obj == null || ((Map) obj).size() == 0;
        }

        if (obj instanceof byte[]) {
            return obj == null || ((byte[]) obj).length == 0;
        }
        if (obj instanceof int[]) {
            return obj == null || ((int[]) obj).length == 0;
        }
        if (obj instanceof float[]) {
            return obj == null || ((float[]) obj).length == 0;
        }
        if (obj instanceof long[]) {
            return obj == null || ((long[]) obj).length == 0;
        }
        if (obj instanceof double[]) {
            return obj == null || ((double[]) obj).length == 0;
        }
        if (obj instanceof Object[]) {
            return obj == null || ((Object[]) obj).length == 0;
        }
        // Any other non-null value counts as non-empty, including arrays of types not listed
        // above, such as char[].
        if (obj instanceof Object) {
            return obj == null;
        }
        return true;
    }

    /**
     * 手机号码加密
     *
     * @param mobile 手机号码
     * @return 加密后的手机号码
     */
    public static String mobileEncrypt(String mobile) {
        // Only 11-character input is masked: "12345678901" becomes "123****8901". Other lengths,
        // empty input, and 11 characters that are not all digits come back unchanged.
        return (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) ? mobile : mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }


}
