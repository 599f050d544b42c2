/*
 * A tip's text and how long it is displayed.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class TipsInfo implements Serializable {
    public String content;
    public int displayTime;
}
