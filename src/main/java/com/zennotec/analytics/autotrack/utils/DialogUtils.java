/*
 * Helpers that reach into a Dialog: find the Activity behind it, load the AndroidX AlertDialog
 * class by name, and fetch its button or list view through reflection so any dialog type exposing
 * those public methods works. Each lookup returns null instead of throwing when it fails.
 */
package com.zennotec.analytics.autotrack.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ListView;

import com.zennotec.analytics.common.utils.LogUtils;

import java.lang.reflect.Method;

public class DialogUtils {

    public static Activity getActivity(Dialog dialog) {
        Activity mActivity = null;
        Context dialogContext = dialog.getContext();
        mActivity = ActivityUtils.getActivityOfView(dialogContext, null);
        // The context-based lookup wins; the owner activity is used only when that lookup finds
        // nothing.
        if (mActivity == null) {
            mActivity = dialog.getOwnerActivity();
        }
        return mActivity;
    }

    public static Class<?> getCurrentAlertDialogClass() {
        Class<?> clazz = null;
        try {
            // Yields null when the class cannot be loaded, such as in an app without AndroidX
            // appcompat.
            clazz = Class.forName("androidx.appcompat.app.AlertDialog");
        } catch (Exception e1) {
            try {
                clazz = Class.forName("androidx.appcompat.app.AlertDialog");
            } catch (Exception e2) {
                return null;
            }
        }
        return clazz;
    }

    public static Button getButton(Dialog dialog, int whichButton) {
        try {
            Class<?> clazz = dialog.getClass();
            // getMethod finds only public methods, inherited ones included; a missing method or a
            // result that is not a Button is caught, logged and turned into null.
            Method mMethodGetButton = clazz.getMethod("getButton", int.class);
            return (Button) mMethodGetButton.invoke(dialog, whichButton);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        return null;
    }

    public static ListView getListView(Dialog dialog) {
        try {
            Class<?> clazz = dialog.getClass();
            Method mMethodGetListView = clazz.getMethod("getListView");
            return (ListView) mMethodGetListView.invoke(dialog);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        return null;
    }
}
