/*
 * Envelope that carries the URL of a captured image.
 */
package com.privilin.hmcp.beans;

public class RemoteCaptureResult extends BaseResult {
    public String url;
}
