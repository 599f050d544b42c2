package com.zennotec.analytics.core.api;

import android.app.Activity;
import android.view.View;

import com.zennotec.analytics.ICommonProperties;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Hina Cloud 提供的 API 接口
 */
public interface IHinaCloudCoreApi {
    /**
     * 设置服务端的 URL 地址。
     *
     * @param serverUrl String 服务端接口地址
     */
    void setServerUrl(String serverUrl);

    /**
     * 设置 flush 时网络发送策略
     *
     * @param networkType int 网络发送策略
     */
    void setFlushNetworkPolicy(int networkType);


    /**
     * 设置是否开启屏幕方向采集功能。
     *
     * @param enableTrackScreenOrientation boolean 是否开启屏幕方向采集功能
     */
    void enableTrackScreenOrientation(boolean enableTrackScreenOrientation);

    /**
     * 停止屏幕方向采集功能
     */
    void stopTrackScreenOrientation();

    /**
     * 恢复屏幕方向采集功能
     */
    void resumeTrackScreenOrientation();

    /**
     * 设置本地缓存阈值。
     *
     * @param flushBulkSize int 缓存阈值
     */
    void setFlushPendSize(int flushBulkSize);


    /**
     * 设置每隔多久检查一次是否需要 flush，此时间间隔的单位为毫秒。
     *
     * @param flushInterval int 检查间隔
     */
    void setFlushInterval(int flushInterval);

    /**
     * 注册公共属性
     *
     * @param superProperties HinaDT 公共属性
     */
    void registerCommonProperties(ICommonProperties superProperties);


    /**
     * Sets the device identifier that getDeviceUId returns.
     */
    void setDeviceUId(String deviceUId);

    /**
     * 设置用户ID
     *
     * @param userUId String 用户ID
     */
    void setUserUId(String userUId);

    /**
     * Sets the user ID and passes extra properties along with it.
     */
    void setUserUId(String userId, JSONObject properties);

    /**
     * Removes the user ID set by setUserUId.
     */
    void cleanUserUId();

    /**
     * Records the current day for later isFirstDay checks.
     */
    void setFirstDay();

    /**
     * The day is passed as a long in YYYYMMdd form; for example 20240315 stands for 15 March 2024.
     */
    boolean isFirstDay(long YYYYMMdd);

    /**
     * 获取输入的DID
     *
     * @return String DID值
     */
    String getDeviceUId();

    /**
     * 获取登录 ID
     *
     * @return 返回登录 ID
     */
    String getUserUId();


    /**
     * 获取 SDK Preset Properties
     *
     * @return Preset Properties
     */
    JSONObject getPresetProperties();

    /**
     * 删除用户
     */
    void userDelete();

    /**
     * 追加用户的一个或多个集合类型的Profile。
     *
     * @param property String property 的内容
     * @param value    String 一个或多个属性值
     */
    void userAppend(String property, String value);

    /**
     * 追加用户的一个或多个集合类型的Profile。
     *
     * @param property String property 的内容
     * @param values   String 一个或多个属性值
     */
    void userAppend(String property, Set<String> values);

    /**
     * 追加用户的一个或多个集合类型的Profile。
     *
     * @param properties 属性
     */
    void userAppend(JSONObject properties);

    /**
     * 直接设置用户的一个 Profile 属性，如果存在这个属性会进行覆盖。
     *
     * @param property String 属性名称
     * @param value    Object 属性值
     */
    void userSet(String property, Object value);

    /**
     * 直接设置多个用户的 Profile 属性。
     *
     * @param properties 属性
     */
    void userSet(JSONObject properties);

    /**
     * 对用户的一个数值类型的 Profile 进行累加操作。
     *
     * @param name  属性名称
     * @param value 属性值
     */
    void userAdd(String name, Number value);

    /**
     * 对用户的多个数值类型的 Profile 进行累加操作。
     *
     * @param properties 属性
     */
    void userAdd(JSONObject properties);

    /**
     * 对用户的多个数值类型的 Profile 进行累加操作。
     *
     * @param properties 属性
     */
    void userAdd(Map<String, ? extends Number> properties);

    /**
     * 首次设置用户的一个 Profile 属性，如果已存在这个属性则设置无效。
     *
     * @param propertyName  属性名称
     * @param propertyValue 属性值
     */
    void userSetOnce(String propertyName, Object propertyValue);

    /**
     * 首次设置用户的一个 Profile 属性，如果已存在这个属性则设置无效。
     *
     * @param properties 属性
     */
    void userSetOnce(JSONObject properties);

    /**
     * 删除某个用户属性
     *
     * @param propName 属性名称
     */
    void userUnset(String propName);

    /**
     * 记录 Fragment 页面浏览
     *
     * @param object v4包中的 Fragment 或 Fragment
     */
    void trackViewScreen(Object object);

    /**
     * Links a push ID to a push type; unsetPushUId takes the same type to remove it.
     */
    void setPushUId(String type,String pushId);

    /**
     * Removes the push ID stored for the given push type.
     */
    void unsetPushUId(String pushType);

    /**
     * 清除执行过 trackTimerStart 或 trackTimerPause 后暂存的事件时长数据
     */
    void clearTrackTimer();


    /**
     * 记录 Activity 页面浏览。
     *
     * @param activity Activity
     */

    void trackViewScreen(Activity activity);

    /**
     * 开启统计事件时长功能。
     *
     * @param eventName 事件名称
     */

    void trackTimerStart(String eventName);


    /**
     * 暂停统计事件时长功能。
     *
     * @param eventName 事件名称
     */

    void trackTimerPause(String eventName);

    /**
     * 继续暂停的计时器。
     *
     * @param eventName 事件名称
     */
    void trackTimerResume(String eventName);

    /**
     * 结束统计事件时长功能。
     *
     * @param eventName 事件名
     */
    void trackTimerEnd(String eventName, JSONObject properties);

    /**
     * 直接发送 Track
     *
     * @param event 事件名称
     */
    void track(String event, JSONObject properties);

    /**
     * Same as track(event, properties) but with no properties.
     */
    void track(String event);

    /**
     * Tracks an event under a raw event name as well as the event name.
     */
    void track(String rawEventName, String event, JSONObject properties);

    /**
     * 是否开启自动埋点
     *
     * @return true: 已开启; false: 未开启
     */
    boolean isAutoTrackEnabled();

    /**
     * 是否忽略 EventType 来自动埋点,特指非H5自动埋点
     *
     * @param eventType 非H5自动埋点类型
     * @return true 为被忽略，false 为不忽略
     */
    boolean isAutoTrackEventTypeIgnored(int eventType);
    /**
     * 开启指定类型的自动埋点。
     *
     * @param eventType EventType
     */
    void enableAutoTrackEventType(int eventType);

    /**
     * 关闭指定类型的自动埋点。
     *
     * @param eventType EventType
     */
    void disableAutoTrackEventType(int eventType);

    /**
     * Records a click on the view as an app click event.
     */
    void trackViewAppClick(View view);

    /**
     * Records a click on the view as an app click event with extra properties.
     */
    void trackViewAppClick(View view, JSONObject properties);

    /**
     * Sets a GPS location with no coordinate type given.
     */
    void setGPSLocation(double latitude, double longitude);

    /**
     * Sets a GPS location and states the coordinate type of the latitude and longitude.
     */
    void setGPSLocation(double latitude, double longitude, String coordinateType);


    /**
     * Removes the location set by setGPSLocation.
     */
    void clearGPSLocation();

    /**
     * 关闭 SDK。
     */
    void disableSDK();


    /**
     * 开启 SDK。
     */
    void enableSDK();

    /**
     * Sends the cached events.
     */
    void flush();

    /**
     * Clears the SDK's stored data.
     */
    void clear();
}
