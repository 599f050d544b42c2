// Stand-in for me.goldze.mvvmhabit.http.interceptor.logging.Level (MVVMHabit, not served here):
// how much LoggingInterceptor writes.
package me.goldze.mvvmhabit.http.interceptor.logging;

public enum Level {
    /** Nothing. */
    NONE,
    /** Request and response lines: method, url, code, time. */
    BASIC,
    /** The lines and the headers. */
    HEADERS,
    /** The lines, the headers and the bodies. */
    BODY
}
