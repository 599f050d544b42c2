/*
 * Makes a fresh random symmetric key of 256 bits for a named algorithm such as AES.
 */
package com.zennotec.analytics.common.utils;

import javax.crypto.KeyGenerator;

public class KeyGenUtils {

    /**
     * A random 256-bit key for the given algorithm; null if the algorithm is not available.
     */
    public static byte[] generateSymmetricKey(String algorithm) {
        try {
            KeyGenerator generator = KeyGenerator.getInstance(algorithm);
            // init throws for an algorithm that does not accept 256-bit keys; the catch then
            // returns null as well.
            generator.init(256);
            return generator.generateKey().getEncoded();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }
}
