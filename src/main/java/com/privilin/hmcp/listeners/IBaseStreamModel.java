/*
 * Declares the operations a stream playback model offers its video view: setup with a Context, an
 * AbsIjkVideoView and an HmcpRequest, starting, stopping and releasing playback, rendering and
 * screenshots, sound, stream-type switching and URL handling, latency and clock-diff reporting,
 * acceleration-proxy control and registration of listener callbacks. Nearly every member is
 * abstract, so each implementation supplies its own behavior. The few default methods return false
 * or do nothing until an implementation overrides them. The interface imposes no call order of its
 * own; any sequencing is up to the implementing class.
 */
package com.privilin.hmcp.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.privilin.hmcp.beans.ColorMode;
import com.privilin.hmcp.beans.PlayStreamPayload;
import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.beans.PlayTestData;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.SdkStreamPayloadData;
import com.privilin.hmcp.beans.SwitchStreamTypeData;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.business.HmcpRequest;
import com.privilin.hmcp.enums.ELivingCapabilityStatus;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.privilin.ijk.media.player.IMediaPlayer;

public interface IBaseStreamModel {

    void setOperationDelayCallback(IOperationDelayCallback operationDelayCallback);

    boolean isPlaying();

    void stopPlay(boolean needStop, boolean isNeedAffectsStream);

    void stopPlay();

    void release();

    void releaseNotStop();

    void init(Context context, AbsIjkVideoView videoView, HmcpRequest hmcpRequest);

    String getEncodeVideoUrl();

    SwitchStreamTypeData getSwitchStreamTypeData(int naturalStreamType, PlayStreamPayloadData playurlresult);

    void handleSpecialBundle(Bundle bundle);

    ELivingCapabilityStatus getLivingCapabilityStatus(ELivingCapabilityStatus status);

    void updateRenderview();

    void setRender();

    int getCurrentBitRate();

    int getStreamType();

    String getStreamUrl();

    String getStreamingDomain();

    void stop();

    void turnOnSound();

    void turnOffSound();

    VideoDelayInfo getClockDiffVideoLatencyInfo();

    boolean isEnableSwitchStreamType();

    boolean isMatchStreamType(PlayStreamPayloadData mPlayurlresult);

    boolean handlePermissionResult();

    IRenderViewBase getRenderView();

    void setImageSize();

    Bitmap getShortcut();

    void replay();

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onPLayerError();

    void onFirstFrameArrival();

    void setColorMode(ColorMode colorMode, ColorModeListener colorModeListener);

    boolean playForTesting(PlayTestData testPlayData);

    void changeRenderRotation(int orientation);

    void onFirstDiffClockSuccess();

    void onReceiveMetaInfos(Map<String, List<ResolutionInfo>> metaInfos);

    void onDestroy();

    void startPlay(SdkStreamPayloadData sdkStreamPayloadData);

    void setHmcpVideoPlayerListener(HmcpVideoPlayerListener hmcpVideoPlayerListener);

    void setHmStreamerIPCallback(HmStreamerIPCallback callback);

    void initMetaInfo(HashMap<String, String> hashMap);

    void disconnectAccProxy();

    void connectAccProxy(String ip, int server_port, String cloudPcPort, String userId);

    void setHmFrameCallback(HmFrameCallback frameCallback);

    void stopFrameDataProxy();

    void doOperationNetTraceRoute(String domain);

    boolean isValidate(PlayStreamPayload playStreamPayload);

    /**
     * Returns a boolean rather than a latency value, unlike getClockDiffVideoLatencyInfo, which
     * hands back a VideoDelayInfo.
     */
    boolean getVideoLatency();

    void start2Play(SdkStreamPayloadData sdkStreamPayloadData);

    void initUrl(PlayStreamPayloadData playurlresult);

    void setGSMUrl(String GSMUrl);

    void onStopInternal();

    void doPlayerRelease();

    void rfreshStoken();

    /**
     * The default ignores the bytes and returns false, so callers must treat false as "not sent"
     * for any model that does not override it.
     */
    default boolean sendEvent(byte[] bytes) {
        return false;
    };

    /**
     * The default ignores isMobileNetwork and returns false; only overriding models act on the
     * network type.
     */
    default boolean switchBandWidthDetection(boolean isMobileNetwork) {
        return false;
    }

    /**
     * The default is false, so first-frame optimization stays off for any model that does not
     * override this.
     */
    default boolean isSupportFirstFrameOptimization() {
        return false;
    };

    void switchMobileNetworkTransport(boolean needKeepalive);

    /**
     * The default body is empty, so models that hold no screenshot state need not implement it.
     */
    default void releaseScreenShot() {}

    void onClockDiffChange(int newClockDiff);

    ResolutionInfo getResolution(List<ResolutionInfo> currentResolutionData, String seleType, String currrentType);

    void parseBoardType(String boardType);

    String getBoardType();

    IMediaPlayer getIMediaPlayer(boolean isHevc);

}
