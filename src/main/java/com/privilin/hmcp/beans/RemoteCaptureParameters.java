/*
 * Capture request options, defaulting to jpg at quality 80.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class RemoteCaptureParameters implements Serializable {
    public String format = "jpg";
    public int quality = 80;
}
