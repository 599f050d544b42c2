/*
 * Finds the charset parameter of the Content-Type header, matching the header name without regard
 * to case.
 */
package com.privilin.hmcp.volley.toolbox;

import java.util.Map;

public class HttpHeaderParser {
    /**
     * The charset named in Content-Type, or defaultCharset.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = null;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // When header keys differ only by case, the last match wins.
            if ("Content-Type".equalsIgnoreCase(entry.getKey())) {
                contentType = entry.getValue();
            }
        }
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=");
                // Each semicolon-separated part is trimmed and split on "=", so "application/json;
                // charset=utf-8" yields "utf-8", while a part with no value is skipped.
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }
}
