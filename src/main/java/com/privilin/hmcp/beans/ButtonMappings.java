/*
 * Serializable holder for a button mapping definition kept as one string.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class ButtonMappings implements Serializable {
    public String mappings;
}
