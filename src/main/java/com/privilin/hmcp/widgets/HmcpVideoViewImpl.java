/*
 * Concrete player view that fills in the last hooks of its base chain. It prepares a stream
 * switch, hides the soft keyboard, wires the shared cloudPlayInfo into the request and WebSocket
 * managers, and relays cloud device and keyboard status to mListener. Status callbacks reach the
 * listener only when one is registered; otherwise the event is logged and dropped. Keyboard
 * decisions read the HmIMEManager singleton, so they reflect the app-wide input state rather than
 * this view alone.
 */
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.business.WebSocketManager;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
import com.privilin.hmcp.utils.HmIMEManager;
import com.privilin.hmcp.utils.LogUtils;

public class HmcpVideoViewImpl extends HmcpVideoViewImplExtension {
    private static final String TAG = HmcpVideoViewImplBase.class.getSimpleName();

    public HmcpVideoViewImpl(Context context, String streamType) {
        super(context, streamType);
    }

    public HmcpVideoViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HmcpVideoViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 播放预操作：为1时关闭声音和画面，否则清除无操作计时器
     */
    @Override
    public void internalPlayPreparation(int upgradeRecordId, PlayStreamPayloadData data) {
        // Only the value 1 mutes sound and video and records an analytics event; any other id,
        // such as 0 or 2, just clears the no-access timer.
        if (upgradeRecordId == 1) {
            turnOffSound();
            turnOffVideo();
            CountlyUtil.recordEvent("13062", "turn off video, add cover");
        } else {
            cleanTimerNoAccess();
        }
    }

    @Override
    public void hideKeyboard() {
        // Hides the input only while the hidden input view holds focus, so a keyboard opened for
        // another view is left alone.
        if (mHideView != null && mHideView.isFocused()) {
            HmIMEManager.getInstance().hideInput();
        }
    }

    @Override
    protected void initManagerSpecial() {
        if (cloudPlayInfo != null) {
            // The cast requires mWebSocketManager to be a WebSocketManager; a null field passes
            // through the cast and is stored as null.
            cloudPlayInfo.setWebSocketManager((WebSocketManager) this.mWebSocketManager);
        } else {
            LogUtils.d(TAG, "cloudPlayInfo == null,can't set cloudPlayInfo.setWebSocketManager(mWebSocketManager)");
        }
        if (null != mRequestManager) {
            // The request manager receives cloudPlayInfo even when it is null, so the request and
            // WebSocket managers end up holding the same instance as the view.
            mRequestManager.setCloudPlayInfo(cloudPlayInfo);
        }
        if (null != mWebSocketManager) {
            ((WebSocketManager) mWebSocketManager).setCloudPlayInfo(cloudPlayInfo);
        }

    }

    @Override
    protected void callbackLocalKeyboardShow() {
        if (this.mListener != null) {
            // Reports show only when the local input is neither visible nor in a fast-call state;
            // otherwise the call does nothing.
            if (!HmIMEManager.getInstance().isShowInput() && !HmIMEManager.getInstance().isFastCall()) {
                LogUtils.e(TAG, "onCloudPlayerKeyboardStatusChanged show");
                mListener.onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus.CLOUD_PLAYER_KEYBOARD_STATUS_SHOW);
            }
        }
    }

    @Override
    protected void callbackCloudDeviceStatus(String status) {
        LogUtils.d(TAG, "onCloudDeviceStatus :" + status);
        if (mListener != null) {
            mListener.onCloudDeviceStatus(status);
        } else {
            LogUtils.e(TAG, "mListener is null");
        }
    }

    @Override
    protected void callbackCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status) {
        LogUtils.d(TAG, "onCloudPlayerKeyboardStatusChanged :" + status);
        if (mListener != null) {
            mListener.onCloudPlayerKeyboardStatusChanged(status);
        } else {
            LogUtils.e(TAG, "mListener is null");
        }
    }
}
