/*
 * A lazily created singleton that, once init has run, is the public entry point of the analytics
 * library and turns app calls into queued work. Nearly every call copies its JSON arguments on the
 * caller's thread and hands a task to HinaEventTaskManager. That task either asks HinaEventFactory
 * to build an event of a given type (track, user_set, track_signup and so on) or asks
 * HinaEventConsume to upload or clear stored data. Identity values (device id, login id, push ids,
 * first day) live in the key-value store of HinaLibManager. Configuration and listeners live in
 * the shared HinaContext. Calls made before init reach a separate empty implementation instead of
 * this one.
 */
package com.zennotec.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zennotec.analytics.common.GlobalApplication;
import com.zennotec.analytics.common.install.HinaLibManager;
import com.zennotec.analytics.common.listener.HinaEventListener;
import com.zennotec.analytics.common.listener.JSListener;
import com.zennotec.analytics.common.utils.AndroidIdUtils;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.NetworkUtils;
import com.zennotec.analytics.common.utils.TimeUtils;
import com.zennotec.analytics.core.api.BaseHinaCloudSDK;
import com.zennotec.analytics.core.exception.HinaExceptionHandler;
import com.zennotec.analytics.core.factory.HinaEventFactory;
import com.zennotec.analytics.core.lifecycle.AppActivityLifecycleCallback;
import com.zennotec.analytics.core.task.HinaEventConsume;
import com.zennotec.analytics.core.task.HinaEventTaskManager;
import com.zennotec.analytics.core.timer.EventTimer;
import com.zennotec.analytics.core.timer.EventTimerManager;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 核心入口，用户采集事件
 *
 */
public class HinaCloudSDK extends BaseHinaCloudSDK {

    private static final String TAG = "HinaCloudSDK";
    /**
     * Set by the initializing constructor. Instances made through the protected constructor leave
     * it null, which is why most methods check it before use.
     */
    private HinaContext mHinaContext;
    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check also sees the
     * fully constructed object.
     */
    private static volatile HinaCloudSDK instance;
    /**
     * Monitor guarding creation in init and the second null check in getInstance.
     */
    private static final Object lockObj = new Object();

    /**
     * 供子类使用的构造函数
     */
    protected HinaCloudSDK() {

    }

    /**
     * Returns the initialized singleton. Before init, it returns a fresh HinaCloudSDKEmptyImpl on
     * every call without storing it. A caller that kept such an object keeps it after init; only
     * calls made after init get the real instance.
     */
    public static HinaCloudSDK getInstance() {
        if (null == instance) {
            synchronized (lockObj) {
                if (null == instance) {
                    Log.i(TAG, "getInstance is null, please init sdk first before getInstance");
                    return new HinaCloudSDKEmptyImpl();
                }
            }
        }
        return instance;
    }

    /**
     * SDK 初始化
     *
     * @param context 上下文
     * @param config  SDK 的配置项
     */
    public static void init(Context context, HinaConfig config) {
        // Both arguments are required. With either one null, the SDK stays uninitialized and
        // getInstance keeps returning empty implementations.
        if (null == context) {
            Log.i(TAG, "Initialized SDK failed, Context is null");
            return;
        }

        if (null == config) {
            Log.i(TAG, "Initialized SDK failed, HinaConfig is null");
            return;
        }

        // Double-checked creation: only the first successful call builds the instance, so later
        // calls are ignored even if they pass a different config.
        if (instance == null) {
            synchronized (lockObj) {
                if (instance == null) {
                    instance = new HinaCloudSDK(context, config);
                }
            }
        }
    }

    private HinaCloudSDK(Context context, HinaConfig config) {
        // Logging is switched first so that the config dump on the next line is printed or
        // suppressed according to this same config.
        LogUtils.setEnableLog(config.isEnableLog());
        LogUtils.i(TAG, "Initialized SDK with the config: " + config);
        // The application context is cast to Application, as the lifecycle registration below also
        // requires. A context whose application context is not an Application throws
        // ClassCastException here.
        GlobalApplication.getInstance().setApplication((Application) context.getApplicationContext());
        // HinaContext must be initialized before its reference is stored and before anything below
        // reads config or context through it.
        HinaContext.getInstance().initConfig(context, config);
        mHinaContext = HinaContext.getInstance();
        HinaLibManager.getInstance().installLibs();
        // Replaces the process-wide default uncaught exception handler with the SDK's own handler.
        Thread.setDefaultUncaughtExceptionHandler(new HinaExceptionHandler());
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new AppActivityLifecycleCallback());

        // The network listener is registered from a background task. Each network callback goes
        // through getInstance, which resolves to this instance once init has assigned it after
        // this constructor returns.
        HinaEventTaskManager.getInstance().runOnNewTask(() -> {
            if (mHinaContext != null) {
                NetworkUtils.registerNetworkListener(mHinaContext.getContext(), () -> {
                    HinaCloudSDK.getInstance().flush();
                });
            }
        });
        // This runs after mHinaContext is set because the method delegates to it; any earlier, the
        // call would do nothing.
        enableTrackScreenOrientation(config.isTrackScreenOrientationEnabled());
        // Starts the periodic upload loop, which re-posts itself every flush interval.
        HinaEventConsume.getInstance().flushSchedule();
    }

    /**
     * 是否打印日志
     *
     * @param enableLog {@code true}: 打印， {@code false}: 不打印
     */
    public void enableLog(boolean enableLog) {
        // Only toggles log output; collection and upload are unaffected.
        LogUtils.setEnableLog(enableLog);
    }

    /**
     * track = #App Start
     *
     * @param eventName 要追踪的自定义事件
     */
    @Override
    public void track(String eventName) {
        // Delegates with null properties. The two-argument form then fixes the event type to
        // "track".
        this.track(eventName, null);
    }

    /**
     * track = #App Start  |  #Custom_Event_Name
     *
     * @param eventName  要追踪的自定义事件
     * @param properties 自定义事件的属性
     */
    @Override
    public void track(String eventName, JSONObject properties) {
        track(eventName, "track", properties);
    }

    /**
     * track 数据点
     *
     * @param eventName  事件名字
     * @param eventType  事件类型
     * @param properties 自定义事件的属性
     */
    @Override
    public void track(String eventName, String eventType, JSONObject properties) {
        // Cloning on the caller's thread means changes the caller makes to its JSONObject after
        // this call cannot alter the queued event.
        final JSONObject copyProperties = JsonUtils.cloneJsonObject(properties);
        HinaEventTaskManager.getInstance().runOnNewTask(() -> {
            HinaEventFactory.getInstance().newEvent(eventName, eventType, copyProperties);
        });
    }

    /**
     * 初始化事件组合的计时器
     *
     * @param eventName 事件名称
     */
    @Override
    public void trackTimerStart(final String eventName) {
        // The start time is read now, from the monotonic clock. Queue delay before the task runs
        // is therefore not counted, and wall-clock changes do not skew the duration.
        final long startTime = SystemClock.elapsedRealtime();
        HinaEventTaskManager.getInstance().runOnNewTask(() -> {
            try {
                // An empty name is silently dropped. A timer already registered under the same
                // name is left to EventTimerManager.addEventTimer.
                if (!TextUtils.isEmpty(eventName)) {
                    EventTimerManager.getInstance().addEventTimer(eventName, new EventTimer(TimeUnit.SECONDS, startTime));
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        });

    }

    /**
     * 继续计时器，注意这里的继续计时器只是重置计时器的开始时间，前面已经有的计时间隔仍然保。
     *
     * @param eventName 事件名字
     */
    @Override
    public void trackTimerResume(final String eventName) {
        // As with start, the resume instant is read before queuing. The false flag tells
        // updateTimerState this is a resume rather than a pause.
        final long startResumeTime = SystemClock.elapsedRealtime();
        HinaEventTaskManager.getInstance().runOnNewTask(() -> {
            EventTimerManager.getInstance().updateTimerState(eventName, startResumeTime, false);
        });
    }

    /**
     * 暂停计时器
     *
     * @param eventName 事件名字
     */
    @Override
    public void trackTimerPause(final String eventName) {
        // Pause passes true to the same updateTimerState call. Neither pause nor resume checks the
        // name for emptiness here.
        final long now = SystemClock.elapsedRealtime();
        HinaEventTaskManager.getInstance().runOnNewTask(() -> {
            EventTimerManager.getInstance().updateTimerState(eventName, now, true);
        });
    }

    /**
     * 结束计时器
     *
     * @param eventName  事件名称
     * @param properties 事件属性
     */
    @Override
    public void trackTimerEnd(final String eventName, final JSONObject properties) {
        // The end time and the property copy are both taken on the caller's thread before queuing.
        final long endTime = SystemClock.elapsedRealtime();
        final JSONObject copyProperties = JsonUtils.cloneJsonObject(properties);
        HinaEventTaskManager.getInstance().runOnNewTask(() -> {
            try {
                if (!TextUtils.isEmpty(eventName)) {
                    // The end time is recorded before the timer is read so that duration() covers
                    // the interval up to this call.
                    EventTimerManager.getInstance().updateEndTime(eventName, endTime);
                    EventTimer eventTimer = EventTimerManager.getInstance().getEventTimer(eventName);
                    if (null != eventTimer) {
                        final float duration = eventTimer.duration();
                        // Only a positive duration is added as event_duration. With no timer under
                        // that name, or a zero duration, the event is still sent without that
                        // field.
                        if (duration > 0)
                            copyProperties.put("event_duration", Float.valueOf(duration));
                    }
                    HinaEventFactory.getInstance().newEvent(eventName, "track", copyProperties);
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        });
    }

    /**
     * 清除所有计时器
     */
    @Override
    public void clearTrackTimer() {
        // Removes every registered timer, from the task queue rather than immediately.
        HinaEventTaskManager.getInstance().runOnNewTask(() -> {
            EventTimerManager.getInstance().clearTimers();
        });
    }

    /**
     * 设置<b>单个</b>用户的属性
     *
     * @param propertyName 属性名称
     * @param value        属性的值
     */
    @Override
    public void userSet(String propertyName, Object value) {
        // Profile calls use an empty event name and carry their meaning in the event type. A
        // failing put, such as one with a non-finite number, is caught below and nothing is
        // queued.
        try {
            JSONObject properties = new JSONObject().put(propertyName, value);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_set", properties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 设置用户属性
     *
     * @param properties 属性
     */
    @Override
    public void userSet(JSONObject properties) {
        // The queued task sends the copy, not the caller's object.
        try {
            final JSONObject copyProperties = JsonUtils.cloneJsonObject(properties);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_set", copyProperties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 设置用户属性，只设置一次
     *
     * @param propertyName 属性名称
     * @param value        属性的值
     */
    @Override
    public void userSetOnce(String propertyName, Object value) {
        // Differs from userSet only in the event type, user_setOnce.
        try {
            JSONObject properties = new JSONObject().put(propertyName, value);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_setOnce", properties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 设置用户属性，只设置一次
     *
     * @param properties 属性
     */
    @Override
    public void userSetOnce(JSONObject properties) {
        try {
            final JSONObject copyProperties = JsonUtils.cloneJsonObject(properties);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_setOnce", copyProperties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 累加用户属性
     *
     * @param propertyName 属性名称
     * @param value        属性的值
     */
    @Override
    public void userAdd(String propertyName, Number value) {
        // The event type user_add marks the number as an amount to accumulate onto the property.
        try {
            JSONObject properties = new JSONObject().put(propertyName, value);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_add", properties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 累加用户属性
     *
     * @param properties 属性
     */
    @Override
    public void userAdd(Map<String, ? extends Number> properties) {
        try {
            // JSONObject(Map) copies the map's entries at this point, so later changes to the map
            // do not reach the event.
            final JSONObject copyProperties = new JSONObject(properties);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_add", copyProperties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 累加用户属性
     *
     * @param properties 属性
     */
    @Override
    public void userAdd(JSONObject properties) {
        try {
            final JSONObject copyProperties = JsonUtils.cloneJsonObject(properties);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_add", copyProperties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 给一个列表类型的的用户属性，添加一个元素
     *
     * @param propertyName  属性名称
     * @param propertyValue 属性值
     */
    @Override
    public void userAppend(String propertyName, String propertyValue) {
        try {
            // A single value is wrapped in a one-element array, so user_append always carries a
            // list, the same shape the Set overload builds. For example, ("tags", "vip") becomes
            // {"tags":["vip"]}.
            JSONArray append_values = new JSONArray();
            append_values.put(propertyValue);
            JSONObject properties = new JSONObject();
            properties.put(propertyName, append_values);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_append", properties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 给列表类型的的用户属性，添加一个元素
     *
     * @param append_properties property属性
     */
    @Override
    public void userAppend(JSONObject append_properties) {
        try {
            final JSONObject copyProperties = JsonUtils.cloneJsonObject(append_properties);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_append", copyProperties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 给一个列表类型的用户属性，添加多个元素
     *
     * @param propertyName   属性名字
     * @param propertyValues 属性的值
     */
    @Override
    public void userAppend(String propertyName, Set<String> propertyValues) {
        try {
            JSONArray append_values = new JSONArray();
            // A null set throws here and is caught below, so nothing is queued. The set's
            // iteration order decides the array order.
            for (String value : propertyValues)
                append_values.put(value);
            JSONObject properties = new JSONObject();
            properties.put(propertyName, append_values);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_append", properties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 删除<b>单个</b>用户属性
     *
     * @param propertyName 属性名称
     */
    @Override
    public void userUnset(String propertyName) {
        try {
            // The property to remove is named by mapping it to true, for example {"city":true}.
            JSONObject properties = new JSONObject().put(propertyName, true);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_unset", properties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 删除用户
     */
    @Override
    public void userDelete() {
        try {
            // Deleting the user sends no properties, only the type user_delete.
            JSONObject properties = new JSONObject();
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("", "user_delete", properties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 提交埋点数据，这里是提交全部数据
     */
    @Override
    public void flush() {
        // The upload runs on the task queue, so it never blocks the calling thread.
        try {
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventConsume.getInstance().flush();
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 清除数据
     */
    @Override
    public void clear() {
        // Clearing the stored data likewise happens on the task queue.
        try {
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventConsume.getInstance().clear();
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 注册动态公共属性
     *
     * @param commonProperties 公共属性
     */
    @Override
    public void registerCommonProperties(ICommonProperties commonProperties) {
        // The callback is stored on the shared context; without a context, the call does nothing.
        try {
            if (mHinaContext != null)
                mHinaContext.setCommonPropertiesCallBack(commonProperties);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 获取 Hina SDK 默认属性
     *
     * @return 数分SDK 默认属性
     */
    @Override
    public JSONObject getPresetProperties() {
        // Starts as an empty object so that on failure, such as a missing context, callers get {}
        // rather than null.
        JSONObject properties = new JSONObject();
        try {
            properties = mHinaContext.getPresetProperties();
            // isFirstDay may also write the first-day record when none exists, so reading preset
            // properties can have that side effect.
            properties.put("H_is_first_day", isFirstDay(System.currentTimeMillis()));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return properties;
    }

    /**
     * 获取匿名ID
     *
     * @return 匿名ID
     */
    @Override
    public String getDeviceUId() {
        try {
            // The stored anonymous id takes priority; a new one is created only when none is
            // stored.
            String distinctId = HinaLibManager.getInstance().getKv("events_anonymous_id", "");
            if (mHinaContext != null && TextUtils.isEmpty(distinctId)) {
                // Creation prefers the Android id and falls back to a random UUID when that id is
                // not valid. The result is persisted, so later calls return the same value. With
                // no context and nothing stored, the empty string is returned.
                distinctId = AndroidIdUtils.getIdentifier(mHinaContext.getContext());
                if (!AndroidIdUtils.isValidAndroidId(distinctId)) {
                    distinctId = UUID.randomUUID().toString();
                }
                HinaLibManager.getInstance().putKv("events_anonymous_id", distinctId);
            }
            return distinctId;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return "";
    }

    /**
     * 重置匿名 ID
     *
     * @param deviceUId 匿名 ID
     */
    @Override
    public void setDeviceUId(String deviceUId) {
        try {
            // Empty ids are ignored, leaving the stored id unchanged.
            if (TextUtils.isEmpty(deviceUId)) {
                return;
            }
            HinaLibManager.getInstance().putKv("events_anonymous_id", deviceUId);
            if (mHinaContext != null
                    && mHinaContext.getEventListenerList() != null) {
                // Listeners are notified on the caller's thread after the new id is stored, and
                // the callback receives no argument.
                for (HinaEventListener eventHandle : mHinaContext.getEventListenerList()) {
                    eventHandle.setDeviceUId();
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 设置登录用户的ID，登录接口调用后必须要使用此接口来进行用户表的关联
     * 登录事件事件是 track_signup
     *
     * @param userUId 登录用户ID
     */
    @Override
    public void setUserUId(String userUId) {
        this.setUserUId(userUId, null);
    }

    /**
     * 设置登录用户的ID，登录接口调用后必须要使用此接口来进行用户表的关联
     * 登录事件事件是 track_signup
     *
     * @param userUId          登录用户ID
     * @param propertyJsonObj 登录事件的属性
     */
    @Override
    public void setUserUId(String userUId, JSONObject propertyJsonObj) {
        try {
            // 防止外界线程修改
            final JSONObject copyProperties = JsonUtils.cloneJsonObject(propertyJsonObj);
            // The clone is taken before these checks, so it is simply discarded when the id is
            // empty.
            if (TextUtils.isEmpty(userUId)) {
                return;
            }
            // Logging in again with the current id is a no-op, so no duplicate H_SignUp event is
            // sent.
            if (userUId.equals(getUserUId())) {
                return;
            }
            // The login id is stored synchronously before the sign-up event is queued, so
            // getUserUId returns it straight away.
            HinaLibManager.getInstance().putKv("events_login_id", userUId);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaEventFactory.getInstance().newEvent("H_SignUp", "track_signup", copyProperties);
            });

            if (mHinaContext != null
                    && mHinaContext.getEventListenerList() != null) {
                // Listeners are told synchronously, which can happen before the queued sign-up
                // event has been built.
                for (HinaEventListener eventHandle : mHinaContext.getEventListenerList()) {
                    eventHandle.setUserUId();
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 获取当前的登陆用户ID
     *
     * @return 用户ID
     */
    @Override
    public String getUserUId() {
        try {
            // Returns the empty string when no login id is stored or the read fails.
            return HinaLibManager.getInstance().getKv("events_login_id", "");
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return "";
    }

    /**
     * 清除当前的登陆用户ID
     */
    @Override
    public void cleanUserUId() {
        try {
            // Only removes the stored id; no event is sent. A later setUserUId with the same id
            // will therefore send H_SignUp again.
            HinaLibManager.getInstance().removeKv("events_login_id");
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 推送 ID 保存
     *
     * @param pushTypeKey 推送类型
     * @param pushId      推送 ID
     */
    @Override
    public void setPushUId(final String pushTypeKey, final String pushId) {
        HinaEventTaskManager.getInstance().runOnNewTask(() -> {
            // The push id is bound to the login id when one exists, and otherwise to the anonymous
            // device id.
            String distinctId = getUserUId();
            String deviceUId = getDeviceUId();
            if (!TextUtils.isEmpty(distinctId)) {
                deviceUId = distinctId;
            }
            // Each push type has its own record. For example, pushTypeKey "p1" with login "u1" and
            // pushId "abc" stores "u1-abc" under "pushTypeKey-p1".
            String pushTypeKeyString = "pushTypeKey-" + pushTypeKey;
            String saveInfo = HinaLibManager.getInstance().getKv(pushTypeKeyString, "");
            String pushInfo = deviceUId + "-" + pushId;
            if (TextUtils.isEmpty(pushInfo)) {
                return;
            }
            // An identical saved pair means this push id was already reported for this identity,
            // so no event is sent again.
            if (TextUtils.equals(saveInfo, pushInfo)) {
                return;
            }
            // userSet queues its own task, and the record is written right after. The pair then
            // counts as reported once the event is queued.
            userSet(pushTypeKey, pushId);
            HinaLibManager.getInstance().putKv(pushTypeKeyString, pushInfo);
        });
    }

    /**
     * 推送 ID 删除
     *
     * @param pushTypeKey 推送类型
     */
    @Override
    public void unsetPushUId(final String pushTypeKey) {
        HinaEventTaskManager.getInstance().runOnNewTask(() -> {
            String distinctId = getUserUId();
            String deviceUId = getDeviceUId();
            if (!TextUtils.isEmpty(distinctId)) {
                deviceUId = distinctId;
            }

            String pushTypeKeyString = "pushTypeKey-" + pushTypeKey;
            String saveInfo = HinaLibManager.getInstance().getKv(pushTypeKeyString, "");
            // With nothing saved for this push type, there is nothing to unset.
            if (TextUtils.isEmpty(saveInfo)) {
                return;
            }
            // Only a record made for the current identity is removed. Saved "u1-abc" is unset
            // while the login id is "u1", but left in place after switching to "u2".
            if (saveInfo.startsWith(deviceUId)) {
                userUnset(pushTypeKey);
                HinaLibManager.getInstance().removeKv(pushTypeKeyString);
            }
        });

    }

    /**
     * 开启采集屏幕方向旋转事件
     * @param enable 是否开启
     */
    @Override
    public void enableTrackScreenOrientation(boolean enable) {
        // The orientation switches all delegate to the context and do nothing when it is absent.
        try {
            if (mHinaContext != null)
                mHinaContext.enableTrackScreenOrientation(enable);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 恢复旋转事件采集
     */
    @Override
    public void resumeTrackScreenOrientation() {
        try {
            if (mHinaContext != null)
                mHinaContext.resumeTrackScreenOrientation();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 停止旋转事件采集
     */
    @Override
    public void stopTrackScreenOrientation() {
        try {
            if (mHinaContext != null)
                mHinaContext.stopTrackScreenOrientation();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 手动采集 $ViewScreen 事件
     *
     * @param obj Activity 或 Fragment
     */
    @Override
    public void trackViewScreen(Activity obj) {
        // Delegates by name to the auto-track module's track_view_screen function. The Object
        // overload takes the same path, so fragments or any other object are passed through
        // unchanged.
        HinaEventTaskManager.getInstance().runOnNewTask(() -> {
            HinaLibManager.getInstance().invokeModuleFunction("lib_auto_track", "track_view_screen", obj);
        });
    }

    /**
     * 手动采集 $ViewScreen 事件
     *
     * @param obj Activity 或 Fragment
     */
    @Override
    public void trackViewScreen(Object obj) {
        HinaEventTaskManager.getInstance().runOnNewTask(() -> {
            HinaLibManager.getInstance().invokeModuleFunction("lib_auto_track", "track_view_screen", obj);
        });
    }

    /**
     * 手动采集 view 的 $AppClick 事件
     *
     * @param view view
     */
    @Override
    public void trackViewAppClick(View view) {
        // Delegates with null properties.
        this.trackViewAppClick(view, null);
    }

    /**
     * 手动采集 view 的 $AppClick 事件
     *
     * @param view           view
     * @param propertyJsonObj view 的属性
     */
    @Override
    public void trackViewAppClick(View view, JSONObject propertyJsonObj) {
        try {
            // Properties are copied before queuing. The view reference itself is passed as-is to
            // the module's track_view_click function.
            final JSONObject copyProperties = JsonUtils.cloneJsonObject(propertyJsonObj);
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                HinaLibManager.getInstance().invokeModuleFunction("lib_auto_track", "track_view_click", view, copyProperties);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 自定义添加数据接收的URL
     *
     * @param serverUrl 接收的URL
     */
    @Override
    public void setServerUrl(String serverUrl) {
        try {
            // This and the following configuration setters write straight into the HinaConfig held
            // by the context, without validating the value. They do nothing when no context
            // exists.
            if (mHinaContext != null)
                mHinaContext.getHinaConfig().setServerUrl(serverUrl);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 设置本地发送的消息总条数
     *
     * @param flushPendSize 消息总条数
     */
    @Override
    public void setFlushPendSize(int flushPendSize) {
        try {
            if (mHinaContext != null)
                mHinaContext.getHinaConfig().setFlushPendSize(flushPendSize);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 设置 Flush 的间隔时间
     *
     * @param flushInterval 间隔时间
     */
    @Override
    public void setFlushInterval(int flushInterval) {
        try {
            if (mHinaContext != null)
                mHinaContext.getHinaConfig().setFlushInterval(flushInterval);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 设置上传时的网络类型
     *
     * @param networkType 网络类型
     */
    @Override
    public void setFlushNetworkPolicy(int networkType) {
        try {
            if (mHinaContext != null)
                mHinaContext.getHinaConfig().setNetworkTypePolicy(networkType);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 设置 GPS 位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    @Override
    public void setGPSLocation(final double latitude, final double longitude) {
        // Delegates with a null coordinate system name.
        this.setGPSLocation(latitude, longitude, null);
    }


    /**
     * 设置 GPS 位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param gpsCoordinateSystemName 坐标系
     */
    @Override
    public void setGPSLocation(final double latitude, final double longitude, final String gpsCoordinateSystemName) {
        try {
            // The location is stored on the context from the task queue, not synchronously.
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                if (mHinaContext != null)
                    mHinaContext.setGpsLocationData(latitude, longitude, gpsCoordinateSystemName);
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 清除 GPS 位置
     */
    @Override
    public void clearGPSLocation() {
        try {
            // Clearing the location also goes through the task queue.
            HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                if (mHinaContext != null)
                    mHinaContext.clearGpsLocationData();
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 判断给定时间是否与记录的首日为同一天
     *
     * @return {@code true} 是首日，否则不是首日。
     */
    @Override
    public boolean isFirstDay(long currentTime) {
        // The first-day record is a date string in yyyy-MM-dd form. When it is missing, today is
        // recorded and true is returned without looking at currentTime.
        String first_day_value = HinaLibManager.getInstance().getKv("first_day", "");
        if (TextUtils.isEmpty(first_day_value)) {
            setFirstDay();
            return true;
        } else {
            try {
                // currentTime is formatted the same way and compared as text. Any time on the
                // recorded calendar day gives true, and any other day gives false; a formatting
                // error also gives true.
                String firstDay = TimeUtils.formatTime(currentTime, "yyyy-MM-dd");
                return first_day_value.equals(firstDay);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
            return true;
        }
    }

    /**
     * Overwrites any existing record with today's date. enableSDK calls this, so re-enabling the
     * SDK resets the first day.
     */
    @Override
    public void setFirstDay() {
        HinaLibManager.getInstance().putKv("first_day", TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    /**
     * SDk继续上传数据
     */
    @Override
    public void enableSDK() {
        try {
            // The log-side disabled flag is cleared even when no context exists; the remaining
            // steps run only with a context.
            LogUtils.setDisableSdk(false);
            if (mHinaContext != null) {
                mHinaContext.getHinaConfig().enableSDK();

                // Registers again the network listener that disableSDK removes, so network changes
                // trigger uploads once more.
                HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                    if (mHinaContext != null) {
                        NetworkUtils.registerNetworkListener(mHinaContext.getContext(), () -> {
                            HinaCloudSDK.getInstance().flush();
                        });
                    }
                });
                setFirstDay();
                // Libraries are notified of the enable and then enabled, the mirror of the order
                // used in disableSDK.
                HinaLibManager.getInstance().onSdkEnabled();
                HinaLibManager.getInstance().enableLib();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * SDk停止上传数据，采集的数据存储到本地缓存中
     */
    @Override
    public void disableSDK() {
        try {
            if (mHinaContext != null) {
                // The config is marked disabled first. The network listener is then unregistered
                // in the background, while timers are dropped at once on the caller's thread.
                mHinaContext.getHinaConfig().disableSDK();

                HinaEventTaskManager.getInstance().runOnNewTask(() -> {
                    if (mHinaContext != null) {
                        NetworkUtils.unregisterNetworkListener(mHinaContext.getContext());
                    }
                });

                EventTimerManager.getInstance().clearTimers();

                // Libraries get the disable notice before being disabled.
                HinaLibManager.getInstance().onSdkDisabled();

                HinaLibManager.getInstance().disableLib();
            }

            // Set even without a context, making this the one step of disableSDK that always runs.
            LogUtils.setDisableSdk(true);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 添加 H5 的事件监听
     *
     * @param jsListener 监听器
     */
    public void addJSListener(JSListener jsListener) {
        try {
            // H5 listener management is forwarded by name to the lib_h5 module.
            HinaLibManager.getInstance().invokeModuleFunction("lib_h5",
                    "add_js_listener", jsListener);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 移除 H5 的事件监听
     *
     * @param jsListener 监听器
     */
    public void removeJSListener(JSListener jsListener) {
        try {
            HinaLibManager.getInstance().invokeModuleFunction("lib_h5",
                    "remove_js_listener", jsListener);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Listeners registered here are the ones notified by setDeviceUId and setUserUId. Without a
     * context, the call does nothing.
     */
    public void addEventListener(HinaEventListener hinaEventListener) {
        try {
            if (mHinaContext != null) {
                mHinaContext.addEventListener(hinaEventListener);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void removeEventListener(HinaEventListener hinaEventListener) {
        try {
            if (mHinaContext != null) {
                mHinaContext.removeEventListener(hinaEventListener);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }


}
