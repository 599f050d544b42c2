/*
 * Network helpers for the uploader. A default-network callback is kept in one static field, and
 * register and unregister share the class lock so only one is ever live. networkType maps the
 * active connection to WIFI or a cellular generation from 2G to 5G, and "NULL" when offline or
 * unknown. needRedirects and getLocation let a caller follow HTTP redirects by hand.
 */
package com.zennotec.analytics.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";
    /**
     * Owned by the two synchronized methods; non-null only while a callback is registered.
     */
    private static ConnectivityManager.NetworkCallback sNetworkCallback;

    /**
     * Called when a network becomes available or is lost.
     */
    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    /**
     * One callback at a time: registering again replaces the previous one.
     */
    public static synchronized void registerNetworkListener(Context context, final NetworkChangeListener listener) {
        try {
            // The old callback is removed first, so even a failed registration leaves none active.
            unregisterNetworkListener(context);
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // registerDefaultNetworkCallback needs API 24; below that nothing is registered and
            // the listener is never called.
            if (cm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return;
            }
            sNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    listener.onNetworkChanged();
                }

                @Override
                public void onLost(Network network) {
                    listener.onNetworkChanged();
                }
            };
            // The callbacks come from a ConnectivityManager thread, so the listener may run off
            // the main thread.
            cm.registerDefaultNetworkCallback(sNetworkCallback);
        } catch (Exception e) {
            // Cleared so a later unregister does not try to remove a callback that was never
            // registered.
            sNetworkCallback = null;
            LogUtils.printStackTrace(e);
        }
    }

    public static synchronized void unregisterNetworkListener(Context context) {
        try {
            if (sNetworkCallback != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    cm.unregisterNetworkCallback(sNetworkCallback);
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        // Cleared even when unregistering threw, so the next register starts fresh.
        sNetworkCallback = null;
    }

    /**
     * One of NULL, WIFI, 2G, 3G, 4G, 5G; NULL when offline or when the type cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String networkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return "NULL";
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities == null) {
                    return "NULL";
                }
                // Ethernet counts as WIFI here; a network with neither Wi-Fi, ethernet nor
                // cellular transport, such as Bluetooth, gives "NULL".
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return "WIFI";
                }
                if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return "NULL";
                }
            } else {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    return "NULL";
                }
                // On older releases any connected non-Wi-Fi network, ethernet included, goes on to
                // the telephony check.
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return "WIFI";
                }
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // On newer releases getNetworkType can throw SecurityException without phone-state
            // permission; the catch then returns "NULL".
            return tm == null ? "NULL" : mobileType(tm.getNetworkType());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return "NULL";
        }
    }

    /**
     * Maps a TelephonyManager network type to a generation label; IWLAN counts as 4G and unknown
     * types give "NULL".
     */
    private static String mobileType(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "NULL";
        }
    }

    public static boolean needRedirects(int code) {
        // 307 and 308 are written as numbers because HttpURLConnection has no constants for them;
        // 301, 302 and 303 come from its constants.
        return code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
                || code == HttpURLConnection.HTTP_SEE_OTHER || code == 307 || code == 308;
    }

    /**
     * The Location header resolved against the request url; null when there is none.
     */
    public static String getLocation(HttpURLConnection connection, String url) {
        try {
            String location = connection.getHeaderField("Location");
            if (TextUtils.isEmpty(location)) {
                // The lower-case name is tried as a second lookup when the first spelling finds
                // nothing.
                location = connection.getHeaderField("location");
            }
            if (TextUtils.isEmpty(location)) {
                return null;
            }
            // A relative Location such as "/next" keeps the request's scheme and host, while an
            // absolute one is used as given; a malformed url or location is logged and gives null.
            return new URL(new URL(url), location).toString();
        } catch (Exception e) {
            LogUtils.i(TAG, "getLocation failed: " + e.getMessage());
            return null;
        }
    }
}
