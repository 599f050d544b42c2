/*
 * Holds the SDK settings that a nested Builder assembles: the Builder keeps defaults and raises
 * the flush interval, flush batch size and cache size to fixed minimums, then build passes itself
 * to the package-private constructor, which copies every field across. After construction most
 * values can still change through the plain setters, which apply none of the Builder's minimums,
 * while mEnableLog is final. The auto-track setting is a bit mask in which 1, 2, 4 and 8 select
 * app start, app end, click and screen events, and the query and enable/disable methods all test
 * or change those bits. List settings are stored by reference as passed in.
 */
package com.zennotec.analytics;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;

/**
 * 配置信息
 */
public class HinaConfig {

    //是否关闭 SDK
    private boolean mDisableSDK = false;
    // 是否开启日志
    private final boolean mEnableLog;

    /**
     * No default in either class, so it stays null unless the Builder or setServerUrl supplies
     * one.
     */
    private String mServerUrl;

    // 为 HTTPS 请求提供自定义的 SSLSocketFactory
    private SSLSocketFactory mSslSocketFactory;

    // flush 的时间间隔
    int mFlushInterval;
    /**
     * Builder default is 100 and its setter raises anything below 50 to 50; setFlushPendSize here
     * stores the value unchanged.
     */
    int mFlushPendSize;

    /**
     * Builder default is 32 * 1024 * 1024 = 33554432, described there as 32M, and its setter
     * raises values below 16 * 1024 * 1024 = 16777216.
     */
    long mMaxCacheSize;
    /**
     * Builder default is 31; neither class checks the value it is given.
     */
    int mNetworkTypePolicy;

    //自动采集
    int mAutoTrackEventType;

    //即时采集
    private List<String> mListInstantEvents;

    /**
     * Stored by reference, so later changes to the caller's list show up here too.
     */
    private List<String> mListBlackEvents;

    /**
     * Both session values default to false and 0 unless the Builder sets them.
     */
    boolean mEnableSession;
    int mEventSessionTimeout;


    boolean mTrackScreenOrientationEnabled;

    boolean mAutoTrackWebViewEnable;

    boolean mAutoTrackPushEnable;

    boolean mTrackAppCrashEnable;

    boolean mTrackPageLeaveEnable;

    /**
     * Read only through isTrackFragmentPageLeaveEnable, which also requires mTrackPageLeaveEnable.
     */
    private boolean mTrackFragmentPageLeaveEnable = false;

    /**
     * Null unless ignorePageLeave was called on the Builder.
     */
    List<Class<?>> mIgnorePageLeave;


    /**
     * Prints every field; the SSL factory and lists appear through their own toString, or as
     * "null" when unset.
     */
    @Override
    public String toString() {
        return "HinaConfig{" +
                "mDisableSDK=" + mDisableSDK +
                ", mEnableLog=" + mEnableLog +
                ", mServerUrl='" + mServerUrl + '\'' +
                ", mSslSocketFactory=" + mSslSocketFactory +
                ", mFlushInterval=" + mFlushInterval +
                ", mFlushPendSize=" + mFlushPendSize +
                ", mMaxCacheSize=" + mMaxCacheSize +
                ", mNetworkTypePolicy=" + mNetworkTypePolicy +
                ", mAutoTrackEventType=" + mAutoTrackEventType +
                ", mListInstantEvents=" + mListInstantEvents +
                ", mListBlackEvents=" + mListBlackEvents +
                ", mEnableSession=" + mEnableSession +
                ", mEventSessionTimeout=" + mEventSessionTimeout +
                ", mTrackScreenOrientationEnabled=" + mTrackScreenOrientationEnabled +
                ", mAutoTrackWebViewEnable=" + mAutoTrackWebViewEnable +
                ", mAutoTrackPushEnable=" + mAutoTrackPushEnable +
                ", mTrackAppCrashEnable=" + mTrackAppCrashEnable +
                ", mTrackPageLeaveEnable=" + mTrackPageLeaveEnable +
                ", mTrackFragmentPageLeaveEnable=" + mTrackFragmentPageLeaveEnable +
                ", mIgnorePageLeave=" + mIgnorePageLeave +
                '}';
    }

    //是否关闭 SDK
    public boolean isDisableSDK() {
        return mDisableSDK;
    }

    //启动 SDK
    public void enableSDK() {
        this.mDisableSDK = false;
    }

    //关闭 SDK
    public void disableSDK() {
        this.mDisableSDK = true;
    }

    public boolean isEnableLog() {
        return this.mEnableLog;
    }

    public void setServerUrl(String serverUrl) {
        this.mServerUrl = serverUrl;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public void setSSLSocketFactory(SSLSocketFactory factory) {
        mSslSocketFactory = factory;
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return mSslSocketFactory;
    }

    /**
     * Unlike Builder.setFlushInterval there is no 5000 minimum here, so setFlushInterval(1000)
     * stores 1000.
     */
    public void setFlushInterval(int flushInterval) {
        this.mFlushInterval = flushInterval;
    }

    /**
     * The int field is widened to long on return.
     */
    public long getFlushInterval() {
        return mFlushInterval;
    }

    /**
     * No minimum of 50 here, unlike the Builder's setter.
     */
    public void setFlushPendSize(int flushPendSize) {
        this.mFlushPendSize = flushPendSize;
    }

    public int getFlushPendSize() {
        return this.mFlushPendSize;
    }

    /**
     * No 16 * 1024 * 1024 minimum here, unlike the Builder's setter.
     */
    public void setMaxCacheSize(long maxCacheSize) {
        this.mMaxCacheSize = maxCacheSize;
    }

    public long getMaxCacheSize() {
        return mMaxCacheSize;
    }

    public void setNetworkTypePolicy(int type) {
        mNetworkTypePolicy = type;
    }


    public int getNetworkTypePolicy() {
        return mNetworkTypePolicy;
    }

    public List<String> getListInstantEvents() {
        return mListInstantEvents;
    }

    public void setListInstantEvents(List<String> mListInstantEvents) {
        this.mListInstantEvents = mListInstantEvents;
    }

    public List<String> getListBlackEvents() {
        return mListBlackEvents;
    }

    public void setListBlackEvents(List<String> listBlackEvents) {
        this.mListBlackEvents = listBlackEvents;
    }

    public boolean isEnableSession() {
        return mEnableSession;
    }

    public int getEventSessionTimeout() {
        return mEventSessionTimeout;
    }

    public void setAutoTrackEventType(int autoTrackEventType) {
        mAutoTrackEventType = autoTrackEventType;
    }

    /**
     * OR-ing a bit leaves the mask unchanged only when that bit is already set; with a mask of 5,
     * 5 | 1 = 5 gives true here, and isAutoTrackAppEnd gives false because 5 | 2 = 7.
     */
    public boolean isAutoTrackAppStart() {
        return (mAutoTrackEventType | 1) == mAutoTrackEventType;
    }

    public boolean isAutoTrackAppEnd() {
        return (mAutoTrackEventType | 2) == mAutoTrackEventType;
    }

    /**
     * Screen events use bit 8 and clicks use bit 4, so the order of these two checks does not
     * follow the bit values.
     */
    public boolean isAutoTrackAppScreen() {
        return (mAutoTrackEventType | 8) == mAutoTrackEventType;
    }

    public boolean isAutoTrackAppClick() {
        return (mAutoTrackEventType | 4) == mAutoTrackEventType;
    }


    /**
     * True for any positive mask; the default 0 gives false.
     */
    public boolean isAutoTrackEnabled() {
        return mAutoTrackEventType > 0;
    }

    /**
     * A type counts as ignored when it has any bit missing from the mask: with a mask of 5,
     * eventType 6 gives 6 | 5 = 7, not 5, so it is ignored, while eventType 4 is not. eventType 0
     * is never ignored.
     */
    public boolean isAutoTrackEventTypeIgnored(int eventType) {
        return (eventType | mAutoTrackEventType) != mAutoTrackEventType;
    }

    /**
     * Adds bits and never removes any, so enabling a bit that is already set changes nothing.
     */
    public void enableAutoTrackEventType(int autoTrackEventType) {
        mAutoTrackEventType |= autoTrackEventType;
    }


    /**
     * Zero on either side leaves the mask unchanged.
     */
    public void disableAutoTrackEventType(int autoTrackEventType) {
        if (autoTrackEventType == 0 || mAutoTrackEventType == 0) {
            return;
        }
        // Clears bits only when every requested bit is already set; then XOR removes exactly those
        // bits, e.g. mask 13 with 5 gives 13 ^ 5 = 8. With only partial overlap, such as 6 on mask
        // 13 (6 | 13 = 15), nothing is cleared.
        if ((autoTrackEventType | mAutoTrackEventType) == mAutoTrackEventType) {
            mAutoTrackEventType = (mAutoTrackEventType ^ autoTrackEventType);
        }
    }


    public boolean isTrackScreenOrientationEnabled() {
        return mTrackScreenOrientationEnabled;
    }

    public boolean isAutoTrackWebViewEnable() {
        return this.mAutoTrackWebViewEnable;
    }

    public boolean isAutoTrackPushEnable() {
        return this.mAutoTrackPushEnable;
    }

    public boolean isTrackAppCrashEnable() {
        return this.mTrackAppCrashEnable;
    }

    public boolean isTrackPageLeaveEnable() {
        return this.mTrackPageLeaveEnable;
    }

    /**
     * Fragment page-leave tracking is on only when both flags are true, so
     * enableTrackPageLeave(false, true) leaves it off.
     */
    public boolean isTrackFragmentPageLeaveEnable() {
        return this.mTrackPageLeaveEnable && mTrackFragmentPageLeaveEnable;
    }

    public List<Class<?>> getIgnorePageLeave() {
        return mIgnorePageLeave;
    }

    /**
     * Fields not set keep the Java defaults (false, 0, null) except the flush interval, batch
     * size, cache size and network policy, which start at the values below.
     */
    public static class Builder {
        //SDK 服务地址
        private String mServerUrl;
        //是否开启日志
        private boolean mEnableLog;

        /**
         * 15 * 1000 = 15000; the setter below never lets it fall under 5000.
         */
        private int mFlushInterval = 15 * 1000; // sdk 发送数据给 server 端间隔时间
        private int mFlushPendSize = 100;   // 缓存达到最大值时发起网络请求

        private long mMaxCacheSize = 32 * 1024 * 1024;     // 默认 32M

        // Https 请求对应的证书
        private SSLSocketFactory mSslSocketFactory;

        //默认上报的网络类型
        int mNetworkTypePolicy = 31;

        private boolean mDisableSDK;
        /**
         * Defaults to 0, so auto tracking stays off unless setAutoTrackEventType supplies a mask.
         */
        int mAutoTrackEventType;

        private List<String> mListInstantEvents;

        //黑名单列表
        private List<String> mListBlackEvents;

        private boolean mEnableSession;
        private int mEventSessionTimeout;

        private boolean mTrackScreenOrientationEnabled;

        private boolean mAutoTrackWebViewEnable;

        private boolean mAutoTrackPushEnable;

        private boolean mTrackAppCrashEnable;

        private boolean mTrackPageLeaveEnable;

        private boolean mTrackFragmentPageLeaveEnable;

        private List<Class<?>> mIgnorePageLeave;

        public Builder disableSDK(boolean disableSDK) {
            this.mDisableSDK = disableSDK;
            return this;
        }

        public Builder enableLog(boolean enableLog) {
            this.mEnableLog = enableLog;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.mServerUrl = serverUrl;
            return this;
        }

        public Builder setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
            this.mSslSocketFactory = sslSocketFactory;
            return this;
        }

        /**
         * Raises short intervals to the 5000 minimum: 3000 becomes 5000, while 20000 is kept.
         */
        public Builder setFlushInterval(int flushInterval) {
            this.mFlushInterval = Math.max(5 * 1000, flushInterval);
            return this;
        }

        /**
         * 30 becomes 50; values of 50 and above are kept.
         */
        public Builder setFlushPendSize(int flushPendSize) {
            this.mFlushPendSize = Math.max(50, flushPendSize);
            return this;
        }

        /**
         * 8 * 1024 * 1024 becomes 16 * 1024 * 1024; larger values are kept.
         */
        public Builder setMaxCacheSize(long maxCacheSize) {
            this.mMaxCacheSize = Math.max(16 * 1024 * 1024, maxCacheSize);
            return this;
        }

        /**
         * Stored without any range check.
         */
        public Builder setNetworkTypePolicy(int networkTypePolicy) {
            this.mNetworkTypePolicy = networkTypePolicy;
            return this;
        }

        public Builder setAutoTrackEventType(int autoTrackEventType) {
            this.mAutoTrackEventType = autoTrackEventType;
            return this;
        }

        public Builder setListInstantEvents(List<String> listInstantEvents) {
            this.mListInstantEvents = listInstantEvents;
            return this;
        }

        public Builder setListBlackEvents(List<String> listBlackEvents) {
            this.mListBlackEvents = listBlackEvents;
            return this;
        }

        public Builder enableSession(boolean enableSession) {
            this.mEnableSession = enableSession;
            return this;
        }

        public Builder setEventSessionTimeout(int eventSessionTimeout) {
            this.mEventSessionTimeout = eventSessionTimeout;
            return this;
        }

        public Builder enableTrackScreenOrientation(boolean trackScreenOrientationEnabled) {
            this.mTrackScreenOrientationEnabled = trackScreenOrientationEnabled;
            return this;
        }

        public Builder enableJSBridge(boolean autoTrackWebView) {
            this.mAutoTrackWebViewEnable = autoTrackWebView;
            return this;
        }


        public Builder enablePushAutoTrack(boolean autoTrackPush) {
            this.mAutoTrackPushEnable = autoTrackPush;
            return this;
        }


        /**
         * Takes no argument, so once called on a Builder it cannot be turned back off there.
         */
        public Builder enableTrackAppCrash() {
            this.mTrackAppCrashEnable = true;
            return this;
        }


        /**
         * Both flags are set together; the fragment flag has an effect only when trackEnable is
         * true.
         */
        public Builder enableTrackPageLeave(boolean trackEnable, boolean trackFragmentEnable) {
            this.mTrackPageLeaveEnable = trackEnable;
            this.mTrackFragmentPageLeaveEnable = trackFragmentEnable;
            return this;
        }

        public Builder ignorePageLeave(List<Class<?>> list) {
            this.mIgnorePageLeave = list;
            return this;
        }

        /**
         * Each call returns a new HinaConfig from the Builder's current values, so one Builder can
         * produce several configs; later Builder changes do not alter earlier configs except
         * through the lists they share.
         */
        public HinaConfig build() {
            return new HinaConfig(this);
        }
    }

    /**
     * Copies each Builder field without further checks, so the minimums rest entirely on the
     * Builder setters.
     */
    HinaConfig(Builder builder) {
        this.mServerUrl = builder.mServerUrl;
        this.mSslSocketFactory = builder.mSslSocketFactory;
        this.mDisableSDK = builder.mDisableSDK;

        // Only place the final log flag is assigned; it cannot change after construction.
        this.mEnableLog = builder.mEnableLog;
        this.mFlushInterval = builder.mFlushInterval;
        this.mFlushPendSize = builder.mFlushPendSize;

        this.mMaxCacheSize = builder.mMaxCacheSize;
        this.mNetworkTypePolicy = builder.mNetworkTypePolicy;

        this.mAutoTrackEventType = builder.mAutoTrackEventType;
        this.mListInstantEvents = builder.mListInstantEvents;
        this.mListBlackEvents = builder.mListBlackEvents;
        this.mEnableSession = builder.mEnableSession;
        this.mEventSessionTimeout = builder.mEventSessionTimeout;

        this.mTrackScreenOrientationEnabled = builder.mTrackScreenOrientationEnabled;

        this.mAutoTrackWebViewEnable = builder.mAutoTrackWebViewEnable;
        this.mAutoTrackPushEnable = builder.mAutoTrackPushEnable;
        this.mTrackAppCrashEnable = builder.mTrackAppCrashEnable;
        this.mTrackPageLeaveEnable = builder.mTrackPageLeaveEnable;
        this.mTrackFragmentPageLeaveEnable = builder.mTrackFragmentPageLeaveEnable;
        this.mIgnorePageLeave = builder.mIgnorePageLeave;
    }


}
