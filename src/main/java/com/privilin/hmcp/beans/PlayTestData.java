/*
 * Serializable holder for one orientation value.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class PlayTestData implements Serializable {
    public int orientation;
}
