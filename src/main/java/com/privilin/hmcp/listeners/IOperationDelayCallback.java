/*
 * Reports one operation delay value, in milliseconds, as an int.
 */
package com.privilin.hmcp.listeners;

public interface IOperationDelayCallback {
    void onOperationDelay(int delayMs);
}
