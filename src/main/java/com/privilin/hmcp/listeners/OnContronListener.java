/*
 * HmcpRequest calls controlUsersResult for the control query, with a null list unless it
 * succeeded, and contronResult for the distribute request.
 */
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.beans.ControlInfo;

import java.util.List;

/**
 * Results of the X86 multi-control requests.
 */
public interface OnContronListener {
    void controlUsersResult(boolean success, List<ControlInfo> controlInfos, String msg);

    void contronResult(boolean success, String msg);
}
