/*
 * Plug-in contract that HinaExceptionHandler loads through ServiceLoader and calls for each
 * uncaught exception.
 */
package com.zennotec.analytics.core.exception;

public interface ItemExceptionHandler {

    void uncaughtException(Thread thread, Throwable ex);

}
