/*
 * Serializable pair of an instance cid and a pin code.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class Control implements Serializable {
    public String cid;
    public String pinCode;
}
