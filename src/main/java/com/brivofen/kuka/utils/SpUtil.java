package com.brivofen.kuka.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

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
        // commit() writes synchronously, so the call blocks until the value is on disk.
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
     * Falls back to the library's global context when the shared context is null; both paths use
     * the same "config.xml" file.
     */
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
        if (object == null) {
            return;
        }
        try {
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
            String objectVal = getSp(ContextUtils.getSharedContext()).getString(key, defaultObject);
            if (objectVal != null || !"".equals(objectVal)) {
                obj = deSerialization(objectVal);
            }
            return obj;
        } catch (Exception e) {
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

    /**
     * Java-serializes the object, reads the bytes as ISO-8859-1 so every byte maps to one char,
     * then URL-encodes that text so it can be stored as a string. Returns null for null or an
     * empty String.
     */
    private static String serialize(Object object) throws IOException {   //序列化对象
        if (object == null || "".equals(object)) {
            return null;
        }
        startTime = System.currentTimeMillis();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();//创建当前对象的输出流
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);

        objectOutputStream.writeObject(object);
        String serStr = byteArrayOutputStream.toString("ISO-8859-1");
        serStr = URLEncoder.encode(serStr, "UTF-8");

        objectOutputStream.close();
        byteArrayOutputStream.close();

        endTime = System.currentTimeMillis();
        return serStr;
    }

    /**
     * Reverses serialize: URL-decode, then ISO-8859-1 back to the exact original bytes. Using any
     * other charset on either side corrupts the stream.
     */
    private static Object deSerialization(String str) throws IOException, ClassNotFoundException { //反序列化对象
        if (str == null || "".equals(str)) {
            return null;
        }

        startTime = System.currentTimeMillis();

        String redStr = URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

        Object object = objectInputStream.readObject();

        objectInputStream.close();
        byteArrayInputStream.close();

        endTime = System.currentTimeMillis();

        return object;
    }

}
