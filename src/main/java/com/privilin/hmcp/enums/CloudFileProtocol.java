/*
 * Two protocol values, HTTP and FTP, with no fields or behavior.
 */
package com.privilin.hmcp.enums;

public enum CloudFileProtocol {
    HTTP, FTP
}
