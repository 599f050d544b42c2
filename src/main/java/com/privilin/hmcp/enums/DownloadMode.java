/*
 * Two modes, SINGLE and BATCH, as plain constants without any fields.
 */
package com.privilin.hmcp.enums;

public enum DownloadMode {
    SINGLE, BATCH
}
