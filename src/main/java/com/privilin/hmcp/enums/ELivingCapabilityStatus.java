/*
 * Three-state capability value: UNKNOWN first, then SUPPORTED or UNSUPPORTED.
 */
package com.privilin.hmcp.enums;

public enum ELivingCapabilityStatus {
    UNKNOWN, SUPPORTED, UNSUPPORTED
}
