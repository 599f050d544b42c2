/*
 * Fans each uncaught exception out to every ItemExceptionHandler found through ServiceLoader, asks
 * the SDK to flush, waits briefly, then passes the exception to whatever default handler existed
 * when this object was constructed.
 */
package com.zennotec.analytics.core.exception;

import com.zennotec.analytics.HinaCloudSDK;
import com.zennotec.analytics.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.ServiceLoader;

/**
 * 默认的异常捕获，保存当前异常的默认处理类
 */
public class HinaExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final ArrayList<ItemExceptionHandler> mList = new ArrayList<>();
    private final Thread.UncaughtExceptionHandler mDefaultExceptionHandler;

    public HinaExceptionHandler() {
        // Captured before anything else replaces the default, so the earlier handler can still be
        // chained to at the end; if there was none, nothing runs after the flush.
        mDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        for (ItemExceptionHandler service : ServiceLoader.load(ItemExceptionHandler.class)) {
            if (service != null) {
                mList.add(service);
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        for (ItemExceptionHandler itemExceptionHandler : mList) {
            // A failing item is logged and skipped so the remaining items, the flush and the
            // chained handler still run.
            try {
                itemExceptionHandler.uncaughtException(thread, ex);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        HinaCloudSDK.getInstance().flush();
        try {
            // Gives the flush 500 ms before the exception is handed on; an interrupt restores the
            // thread's flag and the method carries on.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            LogUtils.printStackTrace(e);
            Thread.currentThread().interrupt();
        }

        if (mDefaultExceptionHandler != null) {
            mDefaultExceptionHandler.uncaughtException(thread, ex);
        }
    }
}
