/*
 * The logging calls e and d accept a tag and a message and do nothing with them.
 */
package com.brivofen.kuka.utils;

public class LogUtil {
    public static void e(String TAG,String data){
    }

    public static void d(String TAG,String data){
    }
     
}
