/*
 * Supplies platform hooks for an AbsIjkVideoView subclass: reacting to a successful cloud-service
 * lookup, wiring the shared cloudPlayInfo into the request and WebSocket managers, and relaying
 * keyboard and cloud-device status to mListener. The state these hooks read and write, such as
 * connect and cloud-service states, the resolution ID, managers and the listener, belongs to the
 * parent view. The class stays abstract, so concrete subclasses supply whatever else the parent
 * requires.
 */
package com.privilin.hmcp.rtmp.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.privilin.hmcp.business.WebSocketManager;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
import com.privilin.hmcp.utils.HmIMEManager;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

public abstract class RtmpCustomVideoViewPlatform extends AbsIjkVideoView {
    private static final String TAG = RtmpCustomVideoViewPlatform.class.getSimpleName();

    public RtmpCustomVideoViewPlatform(Context context) {
        super(context);
    }

    public RtmpCustomVideoViewPlatform(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RtmpCustomVideoViewPlatform(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marks the cloud service as obtained, then branches on curConnectState. When it equals 1,
     * play proceeds through syncSpeedVsPlay(null); otherwise cloud-service state 2 is recorded and
     * sent. A non-empty resolutionId becomes the current ID both here and in
     * CountlyUtil.mResolutionID before the resolution list is refreshed from mHmcpManager. A null
     * or empty one keeps the previous ID and list.
     */
    @Override
    public void onGetCloudServiceSuccess(String msg, boolean isFisrtGetCloudService, final String resolutionId, final int resolutionList) {
        LogUtils.i(TAG, curConnectState + "==" +
                "onGetCloudServiceSuccess" + "===" + msg + "====" + "isNeedShowToast" + "===" +
                isFisrtGetCloudService + " ===mBitRate = " + mBitRate + "=OperationStream=");

        isGetCloudServiceSuccess = true;
        mIsFirstGetCloudService = isFisrtGetCloudService;
        if (curConnectState == 1) {
            syncSpeedVsPlay(null);
        } else {
            curCloudServiceState = 2;  //获取云服务器成功
            CloudStateSend(curCloudServiceState);
        }
        if (!TextUtils.isEmpty(resolutionId)) {
            currenteResolutionID = resolutionId;
            CountlyUtil.mResolutionID = resolutionId;
            setResolutionList(mHmcpManager.getResolutionDatas(), currenteResolutionID, false);
        }
    }

    /**
     * mWebSocketManager is cast to WebSocketManager, so any other implementation stored there
     * throws ClassCastException. When cloudPlayInfo is null, the request and WebSocket managers
     * still receive null through their setters.
     */
    @Override
    protected void initManagerSpecial() {
        if (cloudPlayInfo != null) {
            cloudPlayInfo.setWebSocketManager((WebSocketManager) mWebSocketManager);
        } else {
            LogUtils.d(TAG, "cloudPlayInfo == null,can't set cloudPlayInfo" +
                    ".setWebSocketManager(mWebSocketManager)");
        }


        if (mRequestManager != null) {
            mRequestManager.setCloudPlayInfo(cloudPlayInfo);
        }
        if (mWebSocketManager != null) {
            ((WebSocketManager) mWebSocketManager).setCloudPlayInfo(cloudPlayInfo);
        }
    }

    /**
     * SHOW is reported only when HmIMEManager says the input is not already shown and fast call is
     * not set; with no listener, nothing happens.
     */
    @Override
    protected void callbackLocalKeyboardShow() {
        if (mListener != null) {
            if (!HmIMEManager.getInstance().isShowInput() && !HmIMEManager.getInstance().isFastCall()) {
                LogUtils.e(TAG, "onCloudPlayerKeyboardStatusChanged show");
                mListener.onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus.CLOUD_PLAYER_KEYBOARD_STATUS_SHOW);
            }
        }
    }

    /**
     * Forwards the status unchanged; without a listener it is only logged and lost.
     */
    @Override
    protected void callbackCloudDeviceStatus(String cloudDeviceStatus) {
        LogUtils.i(TAG, "onCloudDeviceStatus :" + cloudDeviceStatus);
        if (null != mListener) {
            mListener.onCloudDeviceStatus(cloudDeviceStatus);
        } else {
            LogUtils.e(TAG, "mListener is null");
        }
    }

    /**
     * Same pattern as the device-status hook: the status is passed through unchanged or only
     * logged when mListener is null.
     */
    @Override
    protected void callbackCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status) {
        LogUtils.i(TAG, "onCloudPlayerKeyboardStatusChanged :" + status);
        if (mListener != null) {
            mListener.onCloudPlayerKeyboardStatusChanged(status);
        } else {
            LogUtils.e(TAG, "mListener is null hide");
        }
    }
}
