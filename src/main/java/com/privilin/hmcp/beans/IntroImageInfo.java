/*
 * An intro image's URL and how long it is displayed.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class IntroImageInfo implements Serializable {
    public String url;
    public int displayTime;
}
