/*
 * Kind of websocket message payload, text or binary, as two constants.
 */
package com.privilin.hmcp.enums;

public enum WsMessageType {
    TEXT, BINARY
}
