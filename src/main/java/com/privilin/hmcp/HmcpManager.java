/*
 * Process-wide singleton that init fills from a Bundle and that later session code fills through
 * setters. init checks that a context, access key id and channel id are present, keeps the
 * application context and picks the SaaS address. It then applies the language configuration and
 * marks the manager initialized before reporting success to the listener. Getters return whatever
 * was stored last; nothing here is reset, so a later init or setter call overwrites earlier
 * values.
 */
package com.privilin.hmcp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.privilin.hmcp.beans.Language;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.language.AbsLanguageManager;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.utils.LogUtils;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the SDK: holds what init was given (access key, channel, SaaS address) and what the session learns
 * (cloud id, stream type, resolutions).
 */
public class HmcpManager {
    private static final String TAG = "HmcpManager";

    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String CHANNEL_ID = "channelId";
    /**
     * Optional init key: the SaaS address for this run.
     */
    public static final String SAAS_AUTH_URL = "saasAuthUrl";
    /**
     * System property read when init is given no SaaS address, so a run can point the SDK at this machine.
     */
    public static final String SAAS_AUTH_URL_PROPERTY = "hmcp.saas.url";
    public static final String DEFAULT_SAAS_AUTH_URL = "https://saas-rel.cloudplay.example/s/rest/api";
    public static final String STREAM_TYPE_WEBRTC = "WEBRTC";

    /**
     * The field is volatile so the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private static volatile HmcpManager sInstance;

    private Context mContext;
    private String mAccessKeyId;
    private String mChannelId;
    private String mSaasAuthUrl;
    private boolean mInitialized;
    private Certificate mCertificate;
    private String mCloudId;
    private String mStreamType = STREAM_TYPE_WEBRTC;
    private final List<ResolutionInfo> mResolutionDatas = new ArrayList<>();

    private HmcpManager() {
    }

    public static HmcpManager getInstance() {
        if (sInstance == null) {
            synchronized (HmcpManager.class) {
                if (sInstance == null) {
                    sInstance = new HmcpManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Bundle bundle, Context context, OnInitCallBackListener listener) {
        // A null bundle reads as missing keys, so init fails instead of throwing.
        String accessKeyId = bundle == null ? null : bundle.getString(ACCESS_KEY_ID);
        String channelId = bundle == null ? null : bundle.getString(CHANNEL_ID);
        if (context == null || TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(channelId)) {
            LogUtils.e(TAG, "init fail: context, accessKeyId or channelId is empty");
            if (listener != null) {
                listener.fail("context, accessKeyId or channelId is empty");
            }
            // A failing init returns before any field is written, so an earlier successful init
            // and its initialized flag stay in place.
            return;
        }
        // The application context is kept when there is one, so the singleton does not hold on to
        // an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mAccessKeyId = accessKeyId;
        mChannelId = channelId;
        String url = bundle.getString(SAAS_AUTH_URL);
        // The address is chosen in this order: the bundle's saasAuthUrl, then the hmcp.saas.url
        // system property, then DEFAULT_SAAS_AUTH_URL.
        mSaasAuthUrl = TextUtils.isEmpty(url) ? System.getProperty(SAAS_AUTH_URL_PROPERTY, DEFAULT_SAAS_AUTH_URL) : url;
        // The language config may be absent from the bundle, in which case null is passed on.
        AbsLanguageManager.setLanguageConfig(bundle.getString(Language.LANGUAGE_CONFIG));
        mInitialized = true;
        LogUtils.i(TAG, "init success, saas url " + mSaasAuthUrl);
        if (listener != null) {
            listener.success();
        }
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public Context getContext() {
        return mContext;
    }

    public String getAccessKeyId() {
        return mAccessKeyId;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public String getHmcpSaasAuthUrl() {
        return mSaasAuthUrl;
    }

    public Certificate getCertificate() {
        return mCertificate;
    }

    public void setCertificate(Certificate certificate) {
        mCertificate = certificate;
    }

    public String getCloudId() {
        return mCloudId;
    }

    public void setCloudId(String cloudId) {
        mCloudId = cloudId;
    }

    public void setStreamType(String streamType) {
        mStreamType = streamType;
    }

    public boolean isRtcStream() {
        // The comparison starts from the constant, so a null stream type reads as not RTC.
        return STREAM_TYPE_WEBRTC.equals(mStreamType);
    }

    public List<ResolutionInfo> getResolutionDatas() {
        // Returns the live list: callers see later replacements, and their own changes alter the
        // stored list.
        return mResolutionDatas;
    }

    public void setResolutionDatas(List<ResolutionInfo> resolutionDatas) {
        // Contents are copied into the same list instance, so references handed out earlier stay
        // current; a null argument leaves the list empty.
        mResolutionDatas.clear();
        if (resolutionDatas != null) {
            mResolutionDatas.addAll(resolutionDatas);
        }
    }
}
