/*
 * Stores settings in one private SharedPreferences file named config.xml, reached through getSp.
 * getSp takes its context from ContextUtils.getSharedContext() and falls back to
 * Utils.getContext() when that is null. Every write uses commit, so it is synchronous. Secret
 * strings are sealed with AES-GCM under a key held in the Android Keystore and stored as Base64
 * text through writeString, and readSecretString reverses that layout. Serializable objects become
 * URL-encoded text in serialize and are restored by deSerialization, which mirrors its steps in
 * reverse order.
 */
package com.brivofen.kuka.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Description:  Sp 的工具类
 */

public class SpUtil {

    /**
     * 写入boolean变量至sp中
     *
     * @param key   键
     * @param value 值
     */
    public static void writeBoolean(String key, boolean value) {
        getSp(ContextUtils.getSharedContext()).edit().putBoolean(key, value).commit();
    }

    /**
     * 读取boolean标识从sp中
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 读取到的值，不存在时为默认值
     */
    public static boolean readBoolean(String key, boolean defaultValue) {
        return getSp(ContextUtils.getSharedContext()).getBoolean(key, defaultValue);
    }

    /**
     * 写入String变量至sp中
     *
     * @param key   键
     * @param value 值
     */
    public static void writeString(String key, String value) {
        getSp(ContextUtils.getSharedContext()).edit().putString(key, value).commit();
    }

    /**
     * 读取String从sp中
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 读取到的值，不存在时为默认值
     */
    public static String readString(String key, String defaultValue) {
        return getSp(ContextUtils.getSharedContext()).getString(key, defaultValue);
    }

    /**
     * Keystore alias of the one key shared by every secret value; changing it leaves earlier
     * secrets unreadable, so their reads fall back to the defaults.
     */
    private static final String SECRET_KEY_ALIAS = "config_secret";
    /**
     * Length in bytes of the nonce stored in front of each ciphertext; the read side splits the
     * stored bytes at the same offset.
     */
    private static final int GCM_IV_LENGTH = 12;

    /**
     * 加密写入String至sp中: the value is sealed with AES-GCM under a key that the Android Keystore
     * holds, so the file never has it in plain text. Without such a key nothing is written.
     *
     * @param key   键
     * @param value 值
     */
    public static void writeSecretString(String key, String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] stored = new byte[GCM_IV_LENGTH + sealed.length];
            // The cipher picks the IV during init, and it is copied in front of the ciphertext so
            // a read can rebuild the GCMParameterSpec; the layout is 12 IV bytes followed by
            // ciphertext plus tag.
            System.arraycopy(cipher.getIV(), 0, stored, 0, GCM_IV_LENGTH);
            System.arraycopy(sealed, 0, stored, GCM_IV_LENGTH, sealed.length);
            // A 3-byte value seals to 19 bytes, including the 16-byte tag the reader expects,
            // giving 31 stored bytes and 44 Base64 characters.
            writeString(key, Base64.encodeToString(stored, Base64.NO_WRAP));
        } catch (GeneralSecurityException | IOException e) {
            // Any failure, including having no key below Android 6, is only printed, and the key
            // keeps its previous stored value.
            e.printStackTrace();
        }
    }

    /**
     * 读取加密的String: reads a value written by writeSecretString.
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 读取到的值，不存在或无法解密时为默认值
     */
    public static String readSecretString(String key, String defaultValue) {
        try {
            // A missing key reads as "", which decodes to an empty array; GCMParameterSpec then
            // rejects the 12-byte slice with IllegalArgumentException, which is caught below.
            byte[] stored = Base64.decode(readString(key, ""), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Uses a 128-bit tag, with the IV taken from the first 12 stored bytes.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, stored, 0, GCM_IV_LENGTH));
            return new String(cipher.doFinal(stored, GCM_IV_LENGTH, stored.length - GCM_IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            // A different key, altered bytes or a truncated value fail the tag check with a
            // GeneralSecurityException and also return the default.
            return defaultValue;
        }
    }

    /** The AES key of the Android Keystore for the secrets of this file, made on first use. */
    private static SecretKey secretKey() throws GeneralSecurityException, IOException {
        // Below API 23 this throws, so writeSecretString stores nothing and readSecretString
        // returns its default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new KeyStoreException("AES keys of the Android Keystore need Android 6");
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore must be loaded, with null parameters, before its aliases can be
        // queried.
        keyStore.load(null);
        // Reusing the stored key is what lets a later read, even after a restart, decrypt a value
        // written earlier.
        if (keyStore.containsAlias(SECRET_KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(SECRET_KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The key is limited to GCM with no padding, matching the AES/GCM/NoPadding transformation
        // both callers use; other modes would be refused with this key.
        generator.init(new KeyGenParameterSpec.Builder(SECRET_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    private static SharedPreferences getSp(Context context) {
        if (context == null) {
            return Utils.getContext().getSharedPreferences("config.xml", Context.MODE_PRIVATE);
        } else {
            return context.getSharedPreferences("config.xml", Context.MODE_PRIVATE);
        }
    }

    /**
     * 将对象转换成String类型，再以Sp的形式存储
     *
     * @param key    键
     * @param object 必须实现Serializable接口
     */
    public static void writeObject(String key, Object object) {
        // A null object is ignored and leaves any stored value as it was.
        if (object == null) {
            return;
        }
        try {
            // serialize returns null for the empty string, and putString with a null value removes
            // the key.
            String objectVal = serialize(object);
            getSp(ContextUtils.getSharedContext()).edit().putString(key, objectVal).commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从Sp中读取String，再转换成对象
     *
     * @param key           键
     * @param defaultObject 默认值
     * @return object
     */
    public static Object readObject(String key, String defaultObject) {
        Object obj = null;
        try {
            // defaultObject is stored text, not an object: when the key is missing, it is decoded
            // like a stored value, and a null default gives a null result.
            String objectVal = getSp(ContextUtils.getSharedContext()).getString(key, defaultObject);
            if (objectVal != null || !"".equals(objectVal)) {
                obj = deSerialization(objectVal);
            }
            return obj;
        } catch (Exception e) {
            // Any failure, such as a stored class that no longer matches its bytes, ends with the
            // method returning null.
            e.printStackTrace();
        } finally {
            obj = null;
        }
        return obj;
    }

    public static void removeSp(String key) {
        getSp(ContextUtils.getSharedContext()).edit().remove(key).commit();
    }

    private static long startTime = 0, endTime = 0;

    private static String serialize(Object object) throws IOException {   //序列化对象
        if (object == null || "".equals(object)) {
            return null;
        }
        startTime = System.currentTimeMillis();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();//创建当前对象的输出流
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);

        objectOutputStream.writeObject(object);
        // ISO-8859-1 maps each byte to exactly one char, so nothing is lost, and URL encoding then
        // turns that into printable text; for example, byte 0xAC becomes "%C2%AC".
        String serStr = byteArrayOutputStream.toString("ISO-8859-1");
        serStr = URLEncoder.encode(serStr, "UTF-8");

        objectOutputStream.close();
        byteArrayOutputStream.close();

        endTime = System.currentTimeMillis();
        return serStr;
    }

    private static Object deSerialization(String str) throws IOException, ClassNotFoundException { //反序列化对象
        if (str == null || "".equals(str)) {
            return null;
        }

        startTime = System.currentTimeMillis();

        // Undoes serialize in reverse order: URL-decode first, then convert back to bytes with the
        // same ISO-8859-1 charset, so every byte returns unchanged.
        String redStr = URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

        // The stored class must be present and compatible; otherwise the exception propagates to
        // the catch in readObject.
        Object object = objectInputStream.readObject();

        objectInputStream.close();
        byteArrayInputStream.close();

        endTime = System.currentTimeMillis();

        return object;
    }

}
