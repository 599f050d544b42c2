/*
 * When the cloud service is granted, marks the service as obtained, records the resolution the
 * server chose when one is given, reports cloud state 2 and starts the stream. The flags,
 * resolution fields and the manager all come from HmcpVideoViewImplBase.
 */
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.utils.LogUtils;

/**
 * The stream view's step from a granted instance to the stream: keeps the resolution the SaaS chose and asks
 * for the stream.
 */
public abstract class HmcpVideoViewImplExtension extends HmcpVideoViewImplBase {
    private static final String TAG = "HmcpVideoViewImplExtension";

    public HmcpVideoViewImplExtension(Context context, String streamType) {
        super(context, streamType);
    }

    public HmcpVideoViewImplExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HmcpVideoViewImplExtension(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onGetCloudServiceSuccess(String msg, boolean isFirstGetCloudService, String resolutionId, int resolutionCount) {
        LogUtils.i(TAG, "onGetCloudServiceSuccess " + msg + " first " + isFirstGetCloudService + " resolutions " + resolutionCount);
        // Both flags are set before startStreaming runs, so later calls see this grant as obtained
        // and no longer first.
        isGetCloudServiceSuccess = true;
        mIsFirstGetCloudService = false;
        // An empty or null id leaves the current resolution and list unchanged.
        if (!TextUtils.isEmpty(resolutionId)) {
            currenteResolutionID = resolutionId;
            CountlyUtil.mResolutionID = resolutionId;
            // Rebuilds the resolution list from the manager's data, marking the newly chosen id.
            setResolutionList(mHmcpManager.getResolutionDatas(), currenteResolutionID, false);
        }
        CloudStateSend(2);
        startStreaming();
    }
}
