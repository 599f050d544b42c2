/*
 * Encrypts and decrypts strings with AES in GCM mode and Base64-encodes the result. Each
 * encryption draws a fresh random 16-byte IV from a shared SecureRandom and prepends it to the
 * ciphertext, so every output carries what decryption needs. The encrypt overloads use the
 * class-wide key built once in the static block, while encryptUseAes and decryptUseAes take a
 * Base64 key string on each call. Decryption first reads the IV from the front of the data and, if
 * that throws, retries the whole buffer with an all-zero IV.
 */
package com.zennotec.analytics.common.encrypt;

import android.text.TextUtils;

import com.zennotec.analytics.common.utils.Base64Utils;
import com.zennotec.analytics.common.utils.KeyGenUtils;
import com.zennotec.analytics.common.utils.LogUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class EncryptHelper {
    /**
     * Set once when the class loads; if it is null, both encrypt overloads return null.
     */
    private static final byte[] SYMMETRIC_KEY;
    private static final String GCM_NO_PADDING = "AES/GCM/NoPadding";
    private static final String ALGORITHM = "AES";
    private static final String TAG = "EncryptHelper";
    /**
     * Used only as the fallback IV in decryptUseAes, after the prefixed-IV attempt throws.
     */
    private static final byte[] ZERO_IV = new byte[16];
    /**
     * Length of the IV prefix written by encryptUseAes and read back by decryptWithPrefixedIv; the
     * two must agree or decryption reads the wrong bytes as IV.
     */
    private static final int IV_LENGTH = 16;

    SecureRandom secureRandom = new SecureRandom();

    public String encrypt(String content) {
        if (SYMMETRIC_KEY == null || content == null) {
            return null;
        }
        return encrypt(content.getBytes(StandardCharsets.UTF_8));
    }

    public String encrypt(byte[] contentBytes) {
        if (SYMMETRIC_KEY == null || contentBytes == null) {
            return null;
        }
        try {
            // A new IV on each call means the same text encrypts to different output each time;
            // GCM must not reuse an IV under one key.
            byte[] iv = new byte[16];
            secureRandom.nextBytes(iv);

            SecretKeySpec secretKeySpec = new SecretKeySpec(SYMMETRIC_KEY, ALGORITHM);
            Cipher cipher = Cipher.getInstance(GCM_NO_PADDING);
            IvParameterSpec parameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, parameterSpec);

            byte[] doFinalBytes = cipher.doFinal(contentBytes);

            int ivLength = iv.length;
            // Output layout is IV then ciphertext with its GCM tag, e.g. 16 IV bytes plus N cipher
            // bytes gives a buffer of 16 + N before Base64.
            ByteBuffer byteBuffer = ByteBuffer.allocate(ivLength + doFinalBytes.length);
            byteBuffer.put(iv);
            byteBuffer.put(doFinalBytes);

            byte[] result = byteBuffer.array();
            return new String(Base64Utils.encode(result));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    public String decrypt(String content) {

        return "decrypt:" + content;
    }

    /**
     * The key string is Base64-decoded into raw bytes; AES accepts 16, 24 or 32 bytes, and any
     * other size fails later in cipher.init.
     */
    private SecretKey strKey2SecretKey(String keyStr) {
        //获得加密的密钥备份信息byte
        byte[] key = Base64Utils.decode(keyStr);
        //将明文的密钥备份信息byte转化为密钥SecretKey
        return new SecretKeySpec(key, ALGORITHM);
    }

    private byte[] decryptWithPrefixedIv(byte[] dataBytes, SecretKey key) throws GeneralSecurityException {
        // Data of 16 bytes or fewer holds no ciphertext after the IV, so it is rejected here,
        // which sends decryptUseAes into its zero-IV retry.
        if (dataBytes == null || dataBytes.length <= IV_LENGTH) {
            throw new GeneralSecurityException("data too short");
        }
        Cipher cipher = Cipher.getInstance(GCM_NO_PADDING);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(dataBytes, 0, IV_LENGTH));
        // Only the bytes after the prefix are decrypted; a wrong key or altered data fails the GCM
        // tag check and throws a GeneralSecurityException.
        return cipher.doFinal(dataBytes, IV_LENGTH, dataBytes.length - IV_LENGTH);
    }

    public String encryptUseAes(String content, String secretKeyString) {
        // Starts as the input, so null content or an empty key returns the content unchanged and
        // unencrypted.
        String ciphertext = content;
        try {
            if (content != null && !TextUtils.isEmpty(secretKeyString)) {
                //获取加密类的实例对象
                Cipher cipher = Cipher.getInstance(GCM_NO_PADDING);
                //向量（随机生成，拼接在密文之前）
                byte[] iv = new byte[IV_LENGTH];
                secureRandom.nextBytes(iv);
                IvParameterSpec spec = new IvParameterSpec(iv);
                //对加密类进行赋权
                cipher.init(Cipher.ENCRYPT_MODE, strKey2SecretKey(secretKeyString), spec);
                //对需要加密的数据进行赋权，并将加密后的数据存储到数组中。
                byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
                ByteBuffer byteBuffer = ByteBuffer.allocate(iv.length + encrypted.length);
                byteBuffer.put(iv);
                byteBuffer.put(encrypted);
                byte[] result = byteBuffer.array();
                //data 做 base64
                ciphertext = new String(Base64Utils.encode(result));
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "encryptAES fail, msg: " + e);
            // Failure yields an empty string here, unlike encrypt, which returns null.
            ciphertext = "";
        }
        return ciphertext;
    }

    public String decryptUseAes(String content, String secretKeyString) {
        // Null content or an empty key returns the input as is, without decoding.
        String plaintext = content;
        try {
            if (content != null && !TextUtils.isEmpty(secretKeyString)) {
                SecretKey secretKey = strKey2SecretKey(secretKeyString);
                //对内容进行解密
                //base64解码
                byte[] dataBytes = Base64Utils.decode(content);

                //cipher 解密
                byte[] result;
                try {
                    result = decryptWithPrefixedIv(dataBytes, secretKey);
                } catch (GeneralSecurityException e) {
                    //兼容旧版本使用固定向量加密的数据
                    Cipher cipher = Cipher.getInstance(GCM_NO_PADDING);
                    // The retry treats the whole decoded buffer as ciphertext under an all-zero
                    // IV; if it also fails, the outer catch returns an empty string.
                    IvParameterSpec spec = new IvParameterSpec(ZERO_IV);
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);
                    result = cipher.doFinal(dataBytes);
                }
                plaintext = new String(result, StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "decryptAES fail, msg: " + e);
            plaintext = "";
        }
        return plaintext;
    }

    static {
        SYMMETRIC_KEY = KeyGenUtils.generateSymmetricKey(ALGORITHM);
    }
}
