/*
 * One controlling user: the instance cid, the user id and a position.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

public class ControlInfo implements Serializable {
    public String cid;
    public String uid;
    public int position;
}
