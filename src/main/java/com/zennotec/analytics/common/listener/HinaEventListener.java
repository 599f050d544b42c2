package com.zennotec.analytics.common.listener;

import org.json.JSONObject;

/**
 * 事件监听类
 *
 */
public interface HinaEventListener {
    /**
     * 监听事件内容
     *
     * @param event 原始事件内容
     */
    void trackEvent(JSONObject event);

    /**
     * 绑定用户ID
     */
    void setUserUId();

    /**
     * 解绑用户ID
     */
    void setDeviceUId();
}
