/*
 * Delivers SEI data as one byte array per onSeiData call.
 */
package com.privilin.hmcp.listeners;

public interface ISeiListener {
    void onSeiData(byte[] data);
}
