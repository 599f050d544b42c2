/*
 * Abstract player view that builds its working state in every constructor. It chooses the
 * cloud-play info and streaming model from a stream type string, then routes raw events and X86
 * control requests through them. The string "WEBRTC" selects RtcCloudPlayInfo and RtcModel; any
 * other value, including null, selects CloudPlayInfo and RtmpModel. Control queries, permit
 * distribution and remote capture forward to the request manager only on the X86 platform, with a
 * request manager and a non-empty cid; otherwise they return without calling the listener.
 */
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.CloudPlayInfo;
import com.privilin.hmcp.beans.ControlInfo;
import com.privilin.hmcp.beans.GamePlatformType;
import com.privilin.hmcp.beans.RemoteCaptureParameters;
import com.privilin.hmcp.listeners.OnContronListener;
import com.privilin.hmcp.listeners.RemoteCaptureListener;
import com.privilin.hmcp.rtc.widgets.RtcModel;
import com.privilin.hmcp.rtc.widgets.beans.RtcCloudPlayInfo;
import com.privilin.hmcp.rtmp.widgets.RtmpModel;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.ping.PingManager;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;

import java.util.List;

/**
 * @Description Stud 播放器视频
 */
public abstract class HmcpVideoViewImplBase extends AbsIjkVideoView {
    private static final String TAG = HmcpVideoViewImplBase.class.getSimpleName();
    /**
     * Starts as "WEBRTC", so both layout-inflation constructors build the RTC variants; only the
     * String constructor changes it, and it does so before init reads it.
     */
    private String mStreamType = "WEBRTC";

    public HmcpVideoViewImplBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HmcpVideoViewImplBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HmcpVideoViewImplBase(Context context, String streamType) {
        super(context);
        mStreamType = streamType;
        init(context);
    }

    /**
     * Cloud info is created before the managers, and the stream model comes last because the model
     * is handed mRequestManager during its own init.
     */
    private void init(Context context) {
        LogUtils.d(TAG, "HmcpVideoViewAndroidImpl.init");
        mHmcpManager = HmcpManager.getInstance();
        initView(context);
        // The application context is passed to the PingManager singleton, not the view's own
        // context.
        PingManager.getInstance().setContext(context.getApplicationContext());
        initIME(context);
        initHandler();
        initCloudInfo();
        initManager();
        initModelByStreamType(context);
    }

    private void initCloudInfo() {
        // Calling equals on the literal means a null stream type takes the else branch instead of
        // throwing.
        if ("WEBRTC".equals(mStreamType)) {
            cloudPlayInfo = new RtcCloudPlayInfo();
        } else {
            cloudPlayInfo = new CloudPlayInfo();
        }
    }

    protected void initModelByStreamType(Context context) {
        if ("WEBRTC".equals(mStreamType)) {
            streamModel = new RtcModel();
        } else {
            streamModel = new RtmpModel();
        }
        // 此处需要特别注意一下，一定要先初始化的管理器再调用setColorModel（先后顺序）
        streamModel.init(context, this, mRequestManager);
        // A null listener is passed, so no color-mode result is reported during construction.
        streamModel.setColorMode(mColorMode, null);
    }

    @Override
    public boolean sendEvent(byte[] data) {
        // Delegates to the model chosen by stream type; streamModel is assigned during
        // construction.
        return streamModel.sendEvent(data);
    }


    @Override
    public VirtualOperateType getOperateType() {
        // Example: on X86 with a default type set, that type is returned; on any other platform,
        // or when the default is null, the result is NONE.
        if (mGamePlatformType == GamePlatformType.X86 && mDefaultOperateType != null) {
            return mDefaultOperateType;
        } else {
            return VirtualOperateType.NONE;
        }
    }

    @Override
    public void queryControlUsers(OnContronListener listener) {
        LogUtils.i(TAG, "queryControlUsers() " + mRequestManager + ";" + getCid());
        // The cid check uses getCid(), while the request itself is keyed by the HmcpManager cloud
        // id.
        if (mGamePlatformType == GamePlatformType.X86 && mRequestManager != null && !TextUtils.isEmpty(getCid())) {
            mRequestManager.queryX86ControlInfo(HmcpManager.getInstance().getCloudId(), listener);
        }
    }

    @Override
    public void distributeControlPermit(List<ControlInfo> controlInfo, OnContronListener listener) {
        LogUtils.i(TAG, "distributeControlPermit()" + mRequestManager + "; " + getCid());
        if (mGamePlatformType == GamePlatformType.X86 && mRequestManager != null && !TextUtils.isEmpty(getCid())) {
            mRequestManager.requestX86ControlDistribute(HmcpManager.getInstance().getCloudId(), controlInfo, listener);
        }
    }

    @Override
    public void remoteCapture(RemoteCaptureParameters parameters, RemoteCaptureListener listener) {
        LogUtils.i(TAG, "remoteCapture()" + mRequestManager + "; " + getCid());
        if (mGamePlatformType == GamePlatformType.X86 && mRequestManager != null && !TextUtils.isEmpty(getCid())) {
            mRequestManager.remoteCapture(parameters, listener);
        }
    }
}
