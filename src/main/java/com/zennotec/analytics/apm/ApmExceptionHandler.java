/*
 * On an uncaught exception, records an AppCrashed track event if crash tracking is enabled in the
 * config held by HinaContext. The event's app_crashed_reason holds the stack trace followed by
 * each cause's trace. The event is created on a new task from HinaEventTaskManager instead of on
 * the crashing thread.
 */
package com.zennotec.analytics.apm;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.exception.ItemExceptionHandler;
import com.zennotec.analytics.core.factory.HinaEventFactory;
import com.zennotec.analytics.core.task.HinaEventTaskManager;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

public class ApmExceptionHandler implements ItemExceptionHandler {
  @Override
  public void uncaughtException(Thread t, Throwable e) {
    // A null config means initConfig never ran, so nothing is recorded.
    if (HinaContext.getInstance().getHinaConfig() == null) {
      return;
    }

    if (HinaContext.getInstance().getHinaConfig().isTrackAppCrashEnable()) {
      try {
        final JSONObject messageProp = new JSONObject();
        try {
          StringWriter writer = new StringWriter();
          PrintWriter printWriter = new PrintWriter(writer);
          e.printStackTrace(printWriter);
          Throwable cause = e.getCause();
          // Walks the cause chain until it reaches null, appending each cause's trace after the
          // top-level trace.
          while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
          }
          printWriter.close();
          messageProp.put("app_crashed_reason", writer.toString());
        } catch (Exception ex) {
          LogUtils.printStackTrace(ex);

        }
        HinaEventTaskManager.getInstance().runOnNewTask(new Runnable() {
          @Override
          public void run() {
            HinaEventFactory.getInstance().newEvent("AppCrashed", "track", messageProp);
          }
        });
      } catch (Exception exception) {
        LogUtils.printStackTrace(exception);
      }
    }
  }
}
