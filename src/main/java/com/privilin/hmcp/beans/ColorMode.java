/*
 * Serializable holder for one integer colour mode value.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class ColorMode implements Serializable {
    public int mode;
}
