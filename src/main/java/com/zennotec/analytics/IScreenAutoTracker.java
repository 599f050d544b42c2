package com.zennotec.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视图自动采集
 */
public interface IScreenAutoTracker {
    /**
     * 当前页面的 url
     */
    public String getPageUrl();


    /**
     * 当前页面的自定义属性
     */
    public JSONObject getPageCustomProperties() throws JSONException;
}
