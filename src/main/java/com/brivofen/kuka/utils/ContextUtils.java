/*
 * Holds one Context in a static field so that code without a Context, such as MyToas, can reach it
 * once saveCurrentContext has run.
 */
package com.brivofen.kuka.utils;

import android.content.Context;

public class ContextUtils {

    public static Context context;

    //保存
    public static void saveCurrentContext(Context context) {
        ContextUtils.context = context;
    }

    //获得
    public static Context getSharedContext() {
        return context;
    }

}
