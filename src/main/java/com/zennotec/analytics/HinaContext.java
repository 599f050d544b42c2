/*
 * Holds process-wide analytics state in one lazily created singleton: the application context and
 * config from initConfig, an optional common-properties callback, screen-orientation tracking, the
 * last GPS fix and a list of event listeners. getPresetProperties builds device and app properties
 * once and caches them. On every call it returns a fresh copy with the current network type,
 * location and orientation added. initConfig should run before getPresetProperties or the
 * orientation methods, because those hand the stored context to the utility helpers.
 */
package com.zennotec.analytics;

import android.content.Context;
import android.hardware.SensorManager;
import android.text.TextUtils;

import com.zennotec.analytics.common.listener.HinaEventListener;
import com.zennotec.analytics.common.utils.AndroidIdUtils;
import com.zennotec.analytics.common.utils.AppUtils;
import com.zennotec.analytics.common.utils.DeviceUtils;
import com.zennotec.analytics.common.utils.EventDataUtils;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.NetworkUtils;
import com.zennotec.analytics.common.utils.OperatorUtils;
import com.zennotec.analytics.common.utils.TimeUtils;
import com.zennotec.analytics.core.location.GpsLocationData;
import com.zennotec.analytics.core.orientation.HinaOrientationEventListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HinaContext {

  public static String ANDROID_PLUGIN_VERSION = "4.0.1";
  /**
   * getSdkVersion returns this value, and it is written as H_lib_version into both the preset
   * properties and the app-end data.
   */
  static final String VERSION = "4.1.0";
  static final String MIN_PLUGIN_VERSION = "4.0.0";
  private Context mContext;
  private HinaConfig mHinaConfig;
  private HinaOrientationEventListener mHinaOrientationEventListener;
  private ICommonProperties mCommonPropertiesCallBack;
  /**
   * Built on the first getPresetProperties call and never rebuilt afterwards; only a missing
   * carrier is filled in later.
   */
  private JSONObject mPresetProperties;
  /**
   * Null until setGpsLocationData runs and again after clearGpsLocationData; while it is null, no
   * location keys are added to events.
   */
  private GpsLocationData mGpsLocationData;
  /**
   * Created on the first addEventListener call, so getEventListenerList returns null until then.
   */
  private List<HinaEventListener> mHinaEventListenerList;

  private HinaContext() {
  }

  /**
   * Initialization-on-demand holder: the JVM creates INSTANCE on the first getInstance call, and
   * class initialization makes that creation happen exactly once.
   */
  private static class Holder {
    private static final HinaContext INSTANCE = new HinaContext();
  }

  public static HinaContext getInstance() {
    return Holder.INSTANCE;
  }

  public void initConfig(Context context, HinaConfig hinaConfig) {
    // Only the application context is kept, so this long-lived singleton holds no reference to an
    // Activity.
    this.mContext = context.getApplicationContext();
    this.mHinaConfig = hinaConfig;
  }

  public Context getContext() {
    return mContext;
  }

  public HinaConfig getHinaConfig() {
    return mHinaConfig;
  }

  public void setCommonPropertiesCallBack(ICommonProperties commonPropertiesCallBack) {
    mCommonPropertiesCallBack = commonPropertiesCallBack;
  }

  public ICommonProperties getCommonPropertiesCallBack() {
    return mCommonPropertiesCallBack;
  }

  public HinaOrientationEventListener getScreenOrientationEventListener() {
    return mHinaOrientationEventListener;
  }

  /**
   * Enabling reuses an existing listener and restarts it. Disabling stops the listener and drops
   * it, so a later enable creates a new one with SENSOR_DELAY_NORMAL.
   */
  public void enableTrackScreenOrientation(boolean enable) {
    try {
      if (enable) {
        if (mHinaOrientationEventListener == null) {
          mHinaOrientationEventListener = new HinaOrientationEventListener(mContext,
              SensorManager.SENSOR_DELAY_NORMAL);
        }
        resumeTrackScreenOrientation();
      } else {
        stopTrackScreenOrientation();
        mHinaOrientationEventListener = null;
      }
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }

  /**
   * Does nothing when orientation tracking was never enabled or has been disabled.
   */
  public void resumeTrackScreenOrientation() {
    try {
      if (mHinaOrientationEventListener != null) {
        mHinaOrientationEventListener.enable();
        mHinaOrientationEventListener.setState(true);
      }
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }

  public void stopTrackScreenOrientation() {
    try {
      if (mHinaOrientationEventListener != null) {
        mHinaOrientationEventListener.disable();
        mHinaOrientationEventListener.setState(false);
      }
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }

  public void setGpsLocationData(double latitude, double longitude, String coordinate) {
    try {
      if (mGpsLocationData == null) {
        mGpsLocationData = new GpsLocationData();
      }

      // Degrees are scaled by one million and then truncated toward zero by the long cast. For
      // example, latitude 31.2304567 is stored as 31230456, and -12.3456789 is stored as
      // -12345678.
      latitude *= Math.pow(10, 6);
      longitude *= Math.pow(10, 6);
      mGpsLocationData.setLatitude((long) (latitude));
      mGpsLocationData.setLongitude((long) (longitude));
      mGpsLocationData.setCoordinate(EventDataUtils.assertPropertyValue(coordinate));
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }

  public void clearGpsLocationData() {
    mGpsLocationData = null;
  }

  /**
   * The first call fills the cache. Later calls only retry the carrier, then return a new object
   * so that callers can modify it without touching the cache.
   */
  public JSONObject getPresetProperties() {
    if (mPresetProperties == null) {
      JSONObject deviceInfo = new JSONObject();
      try {
        deviceInfo.put("H_brand", DeviceUtils.getBrand());
        deviceInfo.put("H_manufacturer", DeviceUtils.getManufacturer());
        deviceInfo.put("H_model", DeviceUtils.getModel());

        // The array is read as width at index 0 and height at index 1.
        int[] deviceSize = DeviceUtils.getDeviceSize(mContext);
        deviceInfo.put("H_screen_width", deviceSize[0]);
        deviceInfo.put("H_screen_height", deviceSize[1]);

        String carrier = OperatorUtils.getOperator(mContext);
        if (!TextUtils.isEmpty(carrier)) {
          deviceInfo.put("H_carrier", carrier);
        }
        // A null offset leaves H_timezone_offset out entirely.
        Integer timeZoneOffset = TimeUtils.getZoneOffset();
        if (timeZoneOffset != null) {
          deviceInfo.put("H_timezone_offset", timeZoneOffset);
        }

        String deviceId = AndroidIdUtils.getIdentifier(mContext);
        if (!TextUtils.isEmpty(deviceId)) {
          deviceInfo.put("H_device_id", deviceId);
        }

        // A non-empty HarmonyOS version takes precedence. Otherwise the OS is reported as Android
        // with the Android version.
        String hmsVersion = DeviceUtils.getHarmonyOsVersion();
        if (!TextUtils.isEmpty(hmsVersion)) {
          deviceInfo.put("H_os", "HarmonyOS");
          deviceInfo.put("H_os_version", hmsVersion);
        } else {
          deviceInfo.put("H_os", "Android");
          deviceInfo.put("H_os_version", DeviceUtils.getOsVersion());
        }

        deviceInfo.put("H_app_id", AppUtils.getProcessName(mContext));
        deviceInfo.put("H_app_name", AppUtils.getAppName(mContext));
        deviceInfo.put("H_app_version", AppUtils.getAppVersionName(mContext));
        deviceInfo.put("H_app_version_code", AppUtils.getAppVersionCode(mContext));

        deviceInfo.put("H_lib", "Android");
        deviceInfo.put("H_lib_version", getSdkVersion());
      } catch (JSONException e) {
        LogUtils.printStackTrace(e);
      }
      mPresetProperties = deviceInfo;
    } else {
      try {
        // Carrier is the only cached key that is read again, and only while the first read left it
        // empty.
        if (TextUtils.isEmpty(mPresetProperties.optString("H_carrier"))) {
          String carrier = OperatorUtils.getOperator(mContext);
          if (!TextUtils.isEmpty(carrier)) {
            mPresetProperties.put("H_carrier", carrier);
          }
        }
      } catch (JSONException e) {
        LogUtils.printStackTrace(e);
      }
    }

    // Merging into a new object keeps the per-call keys added next out of the cache.
    JSONObject presetProperties = new JSONObject();
    JsonUtils.mergeJsonObject(mPresetProperties, presetProperties);
    // Network, location and orientation are added on every call because they can change between
    // events.
    trackNetworkType(presetProperties);
    trackLocationData(presetProperties);
    trackScreenOrientation(presetProperties);
    return presetProperties;
  }

  private void trackNetworkType(JSONObject property) {
    try {
      String networkType = NetworkUtils.networkType(mContext);
      // H_wifi is true only when the network type string equals WIFI exactly.
      property.put("H_wifi", "WIFI".equals(networkType));
      property.put("H_network_type", networkType);
    } catch (JSONException e) {
      LogUtils.printStackTrace(e);
    }
  }

  private void trackLocationData(JSONObject property) {
    try {
      if (mGpsLocationData != null) {
        property.put("H_latitude", mGpsLocationData.getLatitude());
        property.put("H_longitude", mGpsLocationData.getLongitude());
        property.put("H_geo_coordinate_system", mGpsLocationData.getCoordinate());
      }
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }

  private void trackScreenOrientation(JSONObject property) {
    try {
      if (mHinaOrientationEventListener != null) {
        String screenOrientation = mHinaOrientationEventListener.getOrientation();
        // An empty orientation string is left out rather than sent.
        if (!TextUtils.isEmpty(screenOrientation)) {
          property.put("H_screen_orientation", screenOrientation);
        }
      }
    } catch (Exception ex) {
      LogUtils.printStackTrace(ex);
    }
  }

  public List<HinaEventListener> getEventListenerList() {
    return mHinaEventListenerList;
  }

  public void addEventListener(HinaEventListener listener) {
    try {
      if (this.mHinaEventListenerList == null) {
        this.mHinaEventListenerList = new ArrayList<>();
      }
      // Duplicates are allowed, so the same listener added twice sits in the list twice.
      this.mHinaEventListenerList.add(listener);
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }

  public void removeEventListener(HinaEventListener listener) {
    try {
      if (this.mHinaEventListenerList != null) {
        // ArrayList.remove drops only the first occurrence, so a listener added twice must be
        // removed twice.
        if (this.mHinaEventListenerList.contains(listener)) {
          this.mHinaEventListenerList.remove(listener);
        }
      }
    } catch (Exception e) {
      LogUtils.printStackTrace(e);
    }
  }

  public String getSdkVersion() {
    return VERSION;
  }

}
