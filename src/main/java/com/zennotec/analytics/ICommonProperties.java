/*
 * Callback supplying extra JSON properties; HinaContext stores one instance of it.
 */
package com.zennotec.analytics;

import org.json.JSONObject;

/**
 * 公共属性回调监听，以后每次发送事件都会追加这些属性
 */
public interface ICommonProperties {
    JSONObject getCommonProperties();
}
