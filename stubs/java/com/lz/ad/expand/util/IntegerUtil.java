// Stand-in for com.lz.ad.expand's IntegerUtil (com.lz.ad.expand.util): an Integer as text, null as "0".
package com.lz.ad.expand.util;

public class IntegerUtil {
    public static String iToStr(Integer value) {
        return value == null ? "0" : String.valueOf(value);
    }
}
