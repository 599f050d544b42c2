/*
 * Two message categories, PAY_TYPE and SYSTEM_TYPE, as bare constants without fields.
 */
package com.privilin.hmcp.enums;

public enum MessageType {
    PAY_TYPE, SYSTEM_TYPE
}
