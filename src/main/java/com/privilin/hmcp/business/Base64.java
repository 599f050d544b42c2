/*
 * Thin wrapper over java.util.Base64's MIME decoder; null input yields an empty array instead of
 * an exception.
 */
package com.privilin.hmcp.business;

/**
 * Base64 decoding of SaaS data (standard alphabet, line breaks and other non-alphabet characters skipped).
 */
public class Base64 {
    public static byte[] decodeFast(String s) {
        if (s == null) {
            return new byte[0];
        }
        return java.util.Base64.getMimeDecoder().decode(s);
    }
}
