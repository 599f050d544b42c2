/*
 * Turns activity start and stop callbacks into H_AppStart and H_AppEnd events. Public callers only
 * post messages; all counting and event work runs in order on one background handler thread, which
 * init creates and which must exist before any other call. The started-activity count lives in
 * AutoTrackDataManager. When the count drops to zero, end data is saved there and an end message
 * is scheduled SESSION_TIME later; a start before then cancels it. While activities are started, a
 * repeating timer refreshes the saved end data every TIME_INTERVAL.
 */
package com.zennotec.analytics.autotrack;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zennotec.analytics.HinaCloudSDK;
import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.autotrack.utils.AopUtils;
import com.zennotec.analytics.common.utils.AppUtils;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.TimeUtils;
import com.zennotec.analytics.core.session.SessionRelatedManager;

import org.json.JSONObject;

public class AutoTrackAppStartAndEnd {
  private static final String TAG = "AutoTrackAppStartAndEnd";
  /**
   * Timer period in ms. It is also added to the end data's event_time, and isSessionTimeOut
   * subtracts it again.
   */
  private static final int TIME_INTERVAL = 2000;
  /**
   * Delay in ms after the last activity stop before H_AppEnd is sent, and the gap that makes a new
   * start count as a new session.
   */
  private static final int SESSION_TIME = 30000;
  private static final int MESSAGE_CODE_APP_START = 1001;
  private static final int MESSAGE_CODE_APP_STOP = 1002;
  private static final int MESSAGE_CODE_TRACK_APP_END = 1003;
  private static final int MESSAGE_CODE_TIMER = 1004;
  private static final String BUNDLE_KEY_CREATE_TIME = "create_time";
  private static final String BUNDLE_KEY_ELAPSE_TIME = "elapse_time";
  private static final String BUNDLE_KEY_APP_END_DATA = "app_end_data";
  private static final String BUNDLE_APP_RESET_STATE = "app_reset_state";
  private Handler mHandler;
  /**
   * Starts counted by the timer. The timer keeps rescheduling itself while this is positive.
   */
  private int mStartTimerCount;
  /**
   * Session start on the elapsedRealtime clock. A value of 0 means not yet known, and it is then
   * read back from AutoTrackDataManager.
   */
  private long mStartTime;
  private int startActivityCount;
  private JSONObject activityProperties = new JSONObject();
  /**
   * Final and reused for the life of the instance, so keys such as H_is_first_day persist once
   * set.
   */
  private final JSONObject endDataProperty = new JSONObject();
  /**
   * False until the first start or end has been handled, so the very first H_AppStart reports
   * H_resume_from_background as false.
   */
  private boolean mResumeFromBackground = false;
  /**
   * Records when the last end message was handled; another end message within SESSION_TIME of it
   * is dropped.
   */
  private long messageReceiveTime = 0;

  public void init() {
    HandlerThread handlerThread = new HandlerThread("HINA_AUTO_TRACK_THREAD");
    handlerThread.start();
    mHandler = new Handler(handlerThread.getLooper()) {

      @Override
      public void handleMessage(Message msg) {

        switch (msg.what) {
          case MESSAGE_CODE_APP_START:
            handleAppStartEvent(msg.getData().getLong(BUNDLE_KEY_CREATE_TIME),
                msg.getData().getLong(BUNDLE_KEY_ELAPSE_TIME));
            break;
          case MESSAGE_CODE_APP_STOP:
            handleAppEndEvent(msg.getData().getLong(BUNDLE_KEY_CREATE_TIME),
                msg.getData().getLong(BUNDLE_KEY_ELAPSE_TIME));
            break;
          case MESSAGE_CODE_TRACK_APP_END:
            // Drops an end message handled within SESSION_TIME of the previous one, so two close
            // end messages lead to at most one H_AppEnd attempt.
            if (messageReceiveTime != 0
                && (SystemClock.elapsedRealtime() - messageReceiveTime) < SESSION_TIME) {
              LogUtils.i(TAG, "H_AppEnd in time");
              return;
            }
            messageReceiveTime = SystemClock.elapsedRealtime();
            Bundle data = msg.getData();
            String appEndData = data.getString(BUNDLE_KEY_APP_END_DATA);
            boolean resetState = data.getBoolean(BUNDLE_APP_RESET_STATE);
            mResumeFromBackground = true;
            // A delayed end (resetState true) is sent only if no activity has started meanwhile.
            // The immediate end for a timed-out session is sent unconditionally.
            if (resetState) {
              if (AutoTrackDataManager.getStartActivityCount() <= 0) {
                performTrackAppEnd(appEndData);
              }
            } else {
              performTrackAppEnd(appEndData);
            }
            break;
          case MESSAGE_CODE_TIMER:
            // Each tick saves fresh end data when app-end auto-tracking is on, then reschedules
            // itself while starts remain counted.
            if (HinaContext.getInstance().getHinaConfig() != null
                && HinaContext.getInstance().getHinaConfig().isAutoTrackAppEnd()) {
              createOrUpdateAppEndData(System.currentTimeMillis(), SystemClock.elapsedRealtime());
            }
            if (mStartTimerCount > 0) {
              mHandler.sendEmptyMessageDelayed(MESSAGE_CODE_TIMER, TIME_INTERVAL);
            }
            break;
        }
      }
    };

  }

  /**
   * app 启动事件
   */
  public void appStartEvent(Activity activity) {
    // Screen properties are captured only while no activity is counted as started.
    if (startActivityCount == 0) {
      buildScreenProperties(activity);
    }
    sendMessage(MESSAGE_CODE_APP_START);
  }

  /**
   * app 退出事件
   */
  public void appStopEvent(Activity activity) {
    sendMessage(MESSAGE_CODE_APP_STOP);
  }

  public void buildScreenProperties(Activity activity) {
    // The properties are also copied into endDataProperty, so the end data carries the same screen
    // properties.
    activityProperties = AopUtils.buildTitleNoAutoTrackerProperties(activity);
    JsonUtils.mergeJsonObject(activityProperties, endDataProperty);
  }

  private void sendMessage(int what) {
    Message message = mHandler.obtainMessage();
    Bundle bundle = new Bundle();
    // Timestamps are taken on the caller's thread at call time, so they reflect the callback
    // moment even when the handler runs later.
    bundle.putLong(BUNDLE_KEY_CREATE_TIME, System.currentTimeMillis());
    bundle.putLong(BUNDLE_KEY_ELAPSE_TIME, SystemClock.elapsedRealtime());
    message.what = what;
    message.setData(bundle);
    mHandler.sendMessage(message);
  }

  public void appEndEvent(boolean resetState, long delayMillis) {
    Message message = Message.obtain(mHandler);
    message.what = MESSAGE_CODE_TRACK_APP_END;
    Bundle bundle = new Bundle();
    // The exit data is read when the message is posted, not when it is handled.
    bundle.putString(BUNDLE_KEY_APP_END_DATA, AutoTrackDataManager.getAppExitData());
    bundle.putBoolean(BUNDLE_APP_RESET_STATE, resetState);
    message.setData(bundle);
    mHandler.sendMessageDelayed(message, delayMillis);
  }

  private void handleAppStartEvent(long createTime, long elapseTime) {
    try {
      // The count is read from and written back to AutoTrackDataManager, not kept only in this
      // field.
      startActivityCount = AutoTrackDataManager.getStartActivityCount();
      startActivityCount++;
      AutoTrackDataManager.setStartActivityCount(startActivityCount);
      if (startActivityCount == 1) {
        // The first start cancels a pending delayed end, so a return within SESSION_TIME continues
        // the session without new start or end events.
        mHandler.removeMessages(MESSAGE_CODE_TRACK_APP_END);
        if (isSessionTimeOut()) {
          //立即补发上次会话的退出事件
          appEndEvent(false, 0);
          //发送事件
          performTrackAppStart(createTime);
          //更新开始时间
          updateStartTime(elapseTime);
          mResumeFromBackground = true;
        }
      }
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
      // On failure, the start time is still set so that later durations have a base.
      updateStartTime(SystemClock.elapsedRealtime());
    }

    try {
      // Post-increment: only the step from 0 to 1 posts the timer, so a single timer chain runs
      // per run of starts.
      if (mStartTimerCount++ == 0) {
        mHandler.sendEmptyMessage(MESSAGE_CODE_TIMER);
      }
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }

  private void performTrackAppStart(long eventTime) {
    try {
      // H_is_first_time is true only for the first start ever recorded by AutoTrackDataManager.
      boolean isFirstStart = AutoTrackDataManager.getIsFirstStart();
      if (isFirstStart) {
        AutoTrackDataManager.setIsFirstStart(false);
      }

      JSONObject startProperty = new JSONObject();
      startProperty.put("H_resume_from_background", mResumeFromBackground);
      startProperty.put("H_is_first_time", isFirstStart);

      JsonUtils.mergeJsonObject(activityProperties, startProperty);

      // A non-positive event time falls back to now.
      if (eventTime <= 0) {
        eventTime = System.currentTimeMillis();
      }
      startProperty.put("event_time", eventTime);
      AutoTrackDataManager.trackEvent("H_AppStart", startProperty);
      HinaCloudSDK.getInstance().flush();
    } catch (Exception e) {
      LogUtils.printStackTrace(e);

    }
  }

  public void handleAppEndEvent(long createTime, long elapseTime) {
    try {
      // Both counters are clamped at zero, so extra stop calls cannot drive them negative.
      mStartTimerCount--;
      if (mStartTimerCount <= 0) {
        mHandler.removeMessages(MESSAGE_CODE_TIMER);
        mStartTimerCount = 0;
      }
      startActivityCount = AutoTrackDataManager.getStartActivityCount();
      if (startActivityCount > 0) {
        startActivityCount--;
      }
      AutoTrackDataManager.setStartActivityCount(startActivityCount);

      // When the last activity stops, the code flushes pending events, saves end data for this
      // moment and schedules the end SESSION_TIME later.
      if (startActivityCount <= 0) {
        HinaCloudSDK.getInstance().flush();
        createOrUpdateAppEndData(createTime, elapseTime);
        appEndEvent(true, SESSION_TIME);
      }
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }


  private void performTrackAppEnd(String eventData) {
    try {
      if (!TextUtils.isEmpty(eventData)) {
        JSONObject endProperty = new JSONObject(eventData);
        // app_start_time is stored only so isSessionTimeOut can restore mStartTime; it is not sent
        // with the event.
        endProperty.remove("app_start_time");
        // event_duration is removed when no start time was ever stored.
        if (AutoTrackDataManager.getAppStartTime() == 0) {
          endProperty.remove("event_duration");
        }

        AutoTrackDataManager.trackEvent("H_AppEnd", endProperty);
        // Clearing the saved data makes the next isSessionTimeOut see no previous session and
        // report a timeout.
        AutoTrackDataManager.setAppExitData("");
        HinaCloudSDK.getInstance().flush();
      }
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }

  private void updateStartTime(long elapseTime) {
    try {
      // mStartTime keeps the raw value, even 0, while the stored start time falls back to now when
      // the value is not positive.
      mStartTime = elapseTime;
      if (elapseTime <= 0) {
        elapseTime = SystemClock.elapsedRealtime();
      }
      AutoTrackDataManager.setAppStartTime(elapseTime);
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }

  public void createOrUpdateAppEndData(long createTime, long elapseTime) {
    try {
      if (mStartTime == 0) {
        mStartTime = AutoTrackDataManager.getAppStartTime();
      }
      // The duration runs from session start to elapseTime, and both values come from the
      // elapsedRealtime clock.
      endDataProperty.put("event_duration", TimeUtils.duration(mStartTime, elapseTime));

      endDataProperty.put("app_start_time", mStartTime);

      // event_time is moved TIME_INTERVAL ahead; for example, createTime 100000 gives 102000.
      long endTime = createTime + TIME_INTERVAL;
      endDataProperty.put("event_time", endTime);

      if (HinaContext.getInstance().getHinaConfig() != null
          && HinaContext.getInstance().getHinaConfig().isEnableSession()) {
        SessionRelatedManager.getInstance().refreshSessionByTimer(endTime);
        endDataProperty.put("H_event_session_id",
            SessionRelatedManager.getInstance().getSessionId());
      }

      endDataProperty.put("H_app_version",
          AppUtils.getAppVersionName(HinaContext.getInstance().getContext()));
      endDataProperty.put("H_lib_version", HinaContext.getInstance().getSdkVersion());
      // H_is_first_day is computed once per instance and then reused for every later save.
      if (!endDataProperty.has("H_is_first_day")) {
        endDataProperty.put("H_is_first_day",
            HinaCloudSDK.getInstance().isFirstDay(System.currentTimeMillis()));
      }
      AutoTrackDataManager.setAppExitData(endDataProperty.toString());

    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }

  /**
   * Compares now with the wall time of the last saved end data and restores mStartTime from that
   * data if it is unknown. With no saved data the reference is 0, so any start counts as a new
   * session. Example: a saved event_time of 102000 gives 100000, and a start at 120000 differs by
   * 20000, which does not exceed 30000, so the session continues.
   */
  private boolean isSessionTimeOut() {
    long currentTimeMillis = System.currentTimeMillis();
    long otherWriteTimeMillis = 0L;

    try {
      String eventJsonString = AutoTrackDataManager.getAppExitData();
      if (!TextUtils.isEmpty(eventJsonString)) {
        JSONObject eventJson = new JSONObject(eventJsonString);
        otherWriteTimeMillis = eventJson.optLong("event_time") - TIME_INTERVAL;
        if (mStartTime == 0) {
          updateStartTime(eventJson.optLong("app_start_time"));
        }
      }
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }

    // A current time below this fixed floor is raised to it before the comparison.
    currentTimeMillis = Math.max(currentTimeMillis, 946656000000L);

    return Math.abs(otherWriteTimeMillis - currentTimeMillis) > SESSION_TIME;
  }

}
