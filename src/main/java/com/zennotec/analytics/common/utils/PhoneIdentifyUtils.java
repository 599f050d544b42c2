/*
 * Reads telephony identifiers (device ID, MEID, IMEI, a per-slot ID) and the Wi-Fi MAC address,
 * keeping each result in one static map for the process. Each public getter first looks in the
 * map, then checks the needed permission through PermissionUtils, gets the system service and
 * picks the platform call by SDK level before storing what it read. A map value that is null or
 * empty counts as not cached, so a later call tries again. When nothing is cached and the
 * permission or service is missing, the getters return the map lookup result, which is null.
 */
package com.zennotec.analytics.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc：设备 id
 */
@SuppressWarnings({"MissingPermission", "HardwareIds"})
public class PhoneIdentifyUtils {
    private static final String TAG = "PhoneIdentifyUtils";
    //mac 地址
    private static final String S_MAC_ADDRESS = "macAddress";
    //IMEI
    private static final String S_IMEI = "IMEI";
    // Keys are "IMEI", "macAddress" and "deviceID" followed by the type number, for example
    // "deviceID-2" for the MEID path or "deviceID1" for slot 1.
    private static final Map<String, String> DEVICE_UNIQUE_IDENTIFIERS_MAP = new HashMap<>();
    //DeviceId
    private static final int TYPE_DEVICEID = -1;
    //MEID
    private static final int TYPE_MEID = -2;
    //API >= 23 的 MAC 地址
    private static final String MARSHMALLOW_MAC_ADDRESS = "02:00:00:00:00:00";

    /**
     * <p>
     * 描述 MEID
     *
     * @param context 上下文
     * @return MEID 地址
     */
    public static String getEquipmentIdentifier(Context context) {
        return getPhoneIdentifier(context, TYPE_MEID);
    }

    /**
     * <p>
     * 描述 DEVICE ID
     *
     * @param context 上下文
     * @return DEVICE ID 地址
     */
    private static String getPhoneIdentifier(Context context, int type) {
        // The "" is replaced by the map lookup, so an early return with nothing cached yields
        // null.
        String deviceID = "";
        try {
            String cardKey = "deviceID" + type;
            deviceID = DEVICE_UNIQUE_IDENTIFIERS_MAP.get(cardKey);
            if (TextUtils.isEmpty(deviceID)) {
                boolean hasReadPhoneStatePermission = hasReadPhoneStatePermission(context);
                if (!hasReadPhoneStatePermission) {
                    return deviceID;
                }
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    return deviceID;
                }
                LogUtils.i(TAG, "sdk method getPhoneIdentifier");
                // Trace for TYPE_MEID on SDK 24: the MEID branch needs 26, so it falls to
                // getDeviceId(-2). Below SDK 23, a slot or MEID type matches no branch, and the
                // lookup value is stored back unchanged.
                if (type == TYPE_DEVICEID) {
                    deviceID = telephonyManager.getDeviceId();
                } else if (type == TYPE_MEID && Build.VERSION.SDK_INT >= 26) {
                    deviceID = telephonyManager.getMeid();
                } else if (Build.VERSION.SDK_INT >= 23) {
                    deviceID = telephonyManager.getDeviceId(type);
                }
                // The value stored here may be null or empty; the isEmpty check above makes the
                // next call read it again.
                DEVICE_UNIQUE_IDENTIFIERS_MAP.put(cardKey, deviceID);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return deviceID;
    }

    private static boolean hasReadPhoneStatePermission(Context context) {
        // On SDK 29 and above, the check is for READ_PRECISE_PHONE_STATE instead of
        // READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT > 28) {
            if (!PermissionUtils.checkHasPermission(context, "android.permission.READ_PRECISE_PHONE_STATE")) {
                LogUtils.i(TAG,
                        "Don't have permission "
                                + "android.permission.READ_PRECISE_PHONE_STATE"
                                + ",getDeviceID failed");
                return false;
            }
            return true;
        }
        if (!PermissionUtils.checkHasPermission(context, "android.permission.READ_PHONE_STATE")) {
            LogUtils.i(TAG,
                    "Don't have permission "
                            + "android.permission.READ_PHONE_STATE"
                            + ",getDeviceID failed");
            return false;
        }
        return true;
    }

    /**
     * <p>
     * 描述 IMEI
     *
     * @param context 上下文
     * @return IMEI 地址
     */
    public static String getInternationalIdentifier(Context context) {
        String deviceId = "";
        try {
            deviceId = DEVICE_UNIQUE_IDENTIFIERS_MAP.get(S_IMEI);
            if (TextUtils.isEmpty(deviceId)) {
                boolean hasReadPhoneStatePermission = hasReadPhoneStatePermission(context);
                if (!hasReadPhoneStatePermission) {
                    return deviceId;
                }
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    return deviceId;
                }
                LogUtils.i(TAG, "sdk method getInternationalIdentifier");
                // On SDK 29 and above, the IMEI is read only when the app has carrier privileges;
                // otherwise the lookup value, null or empty, is cached.
                if (Build.VERSION.SDK_INT > 28) {
                    boolean hasCarrierPrivileges = telephonyManager.hasCarrierPrivileges();
                    if (hasCarrierPrivileges) {
                        deviceId = telephonyManager.getImei();
                    }
                } else if (Build.VERSION.SDK_INT >= 26) {
                    deviceId = telephonyManager.getImei();
                } else {
                    // Below SDK 26 there is no getImei, so the generic device ID stands in for it.
                    deviceId = telephonyManager.getDeviceId();
                }
                DEVICE_UNIQUE_IDENTIFIERS_MAP.put(S_IMEI, deviceId);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return deviceId;
    }

    /**
     * <p>
     * 描述 IMEI
     *
     * @param context 上下文
     * @return IMEI 地址
     */
    public static String getInternationalIdOld(Context context) {
        // TYPE_DEVICEID selects the no-argument getDeviceId call in getPhoneIdentifier.
        return getPhoneIdentifier(context, TYPE_DEVICEID);
    }
    /**
     * <p>
     * 描述 当前设备 的标识符，在GSM上是 IMEI，在CDMA手机上是 MEID/ESN，IMSI
     *
     * @param context 上下文
     * @return 该插槽的设备标识符
     */
    public static String getSlot(Context context, int slotNo) {
        // The slot number is used directly as the type, so a slot reaches getDeviceId(int) only on
        // SDK 23 and above, and -1 or -2 would select the device-ID or MEID branches.
        return getPhoneIdentifier(context, slotNo);
    }

    // Finds the interface named wlan0, ignoring case. Returns "" when it has no hardware address,
    // and null when there is no wlan0 or an exception occurs.
    private static String getMacAddressByInterface() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, negative bytes
                    // included; for example, bytes 0x0A and 0xFF give "0A:FF:", and the trailing
                    // colon is removed below to give "0A:FF".
                    mac.append(String.format("%02X:", b));
                }

                // Guards an empty address array, where there is no trailing colon to delete.
                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception e) {
            // pass
        }
        return null;
    }

    /**
     * 获取 WiFi 的 mac 地址
     *
     * @return mac 地址
     */
    @SuppressLint("MissingPermission")
    public static String getMediaAddress(Context context) {
        String wifiMac = "";
        try {
            wifiMac = DEVICE_UNIQUE_IDENTIFIERS_MAP.get(S_MAC_ADDRESS);
            if (TextUtils.isEmpty(wifiMac)) {
                boolean hasAccessWifiStatePermission =
                        PermissionUtils.checkHasPermission(context, "android.permission.ACCESS_WIFI_STATE");
                if (!hasAccessWifiStatePermission) {
                    return wifiMac;
                }
                WifiManager wifiMan = null;
                // The WifiManager is taken from the application context rather than from the given
                // context.
                wifiMan =
                        (WifiManager)
                                context
                                        .getApplicationContext()
                                        .getSystemService(Context.WIFI_SERVICE);
                if (wifiMan == null) {
                    return wifiMac;
                }

                LogUtils.i(TAG, "sdk method getMacAddress");
                WifiInfo wifiInfo = null;
                wifiInfo = wifiMan.getConnectionInfo();
                if (wifiInfo == null) {
                    return wifiMac;
                }
                wifiMac = wifiInfo.getMacAddress();
                // A null or empty MAC is returned without being cached.
                if (TextUtils.isEmpty(wifiMac)) {
                    return wifiMac;
                }
                // 在 API >= 23 后已经获取不到真实的 MAc 地址了，改为从 wlan0 网卡读取
                if (MARSHMALLOW_MAC_ADDRESS.equals(wifiMac)) {
                    String macAddress = getMacAddressByInterface();
                    // A null from the interface scan falls back to the placeholder. An empty
                    // string is kept, then cached, and is treated as not cached on the next call.
                    wifiMac = macAddress != null ? macAddress : MARSHMALLOW_MAC_ADDRESS;
                }
                DEVICE_UNIQUE_IDENTIFIERS_MAP.put(S_MAC_ADDRESS, wifiMac);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return wifiMac;
    }
}
