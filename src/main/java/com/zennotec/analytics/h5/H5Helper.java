/*
 * Keeps a process-wide, duplicate-free list of JSListener objects and passes messages from web
 * page scripts to them. Listeners enter and leave through addJSListener and removeJSListener.
 * handleJsMessage gives each message, with its WebView reference, to every listener in turn.
 * isEnableCallType asks whether any listener reports a matching call type. Each listener call is
 * wrapped, so an exception from one listener is logged and the rest still run.
 */
package com.zennotec.analytics.h5;

import android.text.TextUtils;
import android.view.View;

import com.zennotec.analytics.common.listener.JSListener;
import com.zennotec.analytics.common.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class H5Helper {
    /**
     * js消息监听器列表
     */
    private static CopyOnWriteArrayList<JSListener> mJSListeners;

    /**
     * 添加一个js消息监听器
     *
     * @param listener js消息监听器
     */
    public static void addJSListener(JSListener listener) {
        try {
            if (mJSListeners == null) {
                mJSListeners = new CopyOnWriteArrayList<>();
            }
            // contains uses equals, so an equal listener added twice is kept only once.
            if (mJSListeners.contains(listener)) {
                return;
            }
            mJSListeners.add(listener);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 移除一个js消息监听器
     */
    public static void removeJSListener(JSListener listener) {
        try {
            if (mJSListeners != null && mJSListeners.contains(listener)) {
                mJSListeners.remove(listener);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 处理H5发送过来的消息
     *
     * @param webView WebView
     * @param message 消息内容
     */
    public static void handleJsMessage(WeakReference<View> webView, String message) {
        if (mJSListeners != null && mJSListeners.size() > 0) {
            // The copy-on-write iterator walks a snapshot, so a listener removed during dispatch
            // may still receive this message.
            Iterator<JSListener> listenerIterator = mJSListeners.iterator();
            while (listenerIterator != null && listenerIterator.hasNext()) {
                JSListener jsListener = listenerIterator.next();
                if (jsListener == null) {
                    continue;
                }
                try {
                    jsListener.onReceiveJSMessage(webView, message);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }

    }

    /**
     * 是否有监听器支持该 callType
     */
    public static boolean isEnableCallType(String callType) {
        if (mJSListeners != null && mJSListeners.size() > 0) {
            Iterator<JSListener> listenerIterator = mJSListeners.iterator();
            while (listenerIterator != null && listenerIterator.hasNext()) {
                JSListener jsListener = listenerIterator.next();
                if (jsListener == null) {
                    continue;
                }
                try {
                    // A null or empty callType never matches, so the loop finishes and the method
                    // returns false.
                    if (TextUtils.isEmpty(callType)) {
                        continue;
                    }
                    // The comparison starts from callType, so a listener whose getCallType returns
                    // null simply does not match.
                    if (callType.equals(jsListener.getCallType())) {
                        return true;
                    }
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
        return false;
    }
}
