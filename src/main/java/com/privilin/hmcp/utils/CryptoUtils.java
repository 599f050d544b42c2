/*
 * Encrypts a string to Base64 text, or decrypts raw cipher bytes to a UTF-8 string, with AES
 * through keyOf and one shared transformation. Each call builds its own Cipher, and any failure is
 * logged and returned as null.
 */
package com.privilin.hmcp.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding, 128-bit key) for the SaaS payloads; the encrypted text travels Base64 (NO_WRAP).
 */
public class CryptoUtils {
    private static final String TAG = "CryptoUtils";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec keyOf(byte[] key) {
        // Arrays.copyOf fits the key to exactly 16 bytes: longer keys are cut, and shorter ones
        // are padded with zero bytes.
        return new SecretKeySpec(Arrays.copyOf(key, 16), "AES");
    }

    /**
     * Takes the raw cipher bytes, not the Base64 text aesEncrypt returns, so such text must be
     * Base64-decoded before the call. Null data or key, a bad key or bad padding all give null.
     */
    public static String aesDecrypt(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e(TAG, "aesDecrypt " + e.getMessage());
            return null;
        }
    }

    public static String aesEncrypt(String plain, String key) {
        if (plain == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key.getBytes(StandardCharsets.UTF_8)));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e(TAG, "aesEncrypt " + e.getMessage());
            return null;
        }
    }
}
