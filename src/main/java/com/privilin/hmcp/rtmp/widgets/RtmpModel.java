/*
 * Implements the stream-model interface with no player behind it: every method either does nothing
 * or returns a fixed answer (false, 0, null or UNSUPPORTED). No state is held, so calls may arrive
 * in any order and repeating one changes nothing. Start, stop and release calls leave nothing
 * running to tear down.
 */
package com.privilin.hmcp.rtmp.widgets;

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
import com.privilin.hmcp.listeners.ColorModeListener;
import com.privilin.hmcp.listeners.HmFrameCallback;
import com.privilin.hmcp.listeners.HmStreamerIPCallback;
import com.privilin.hmcp.listeners.HmcpVideoPlayerListener;
import com.privilin.hmcp.listeners.IOperationDelayCallback;
import com.privilin.hmcp.listeners.IRenderViewBase;
import com.privilin.hmcp.listeners.IStreamModel;

/**
 * The RTMP stream model. This build carries no RTMP player (no ijk native library), so an RTMP session does
 * not play: the model accepts the calls, shows nothing and reports nothing as playing; stream-type checks
 * answer "not RTMP" so the view stays on WebRTC.
 */
public class RtmpModel implements IStreamModel {
    @Override
    public void setOperationDelayCallback(IOperationDelayCallback operationDelayCallback) {
    }

    /**
     * The answer is a fixed false, so anything polling play state always sees a stopped player
     * here.
     */
    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void stopPlay(boolean needStop, boolean isNeedAffectsStream) {
    }

    @Override
    public void stopPlay() {
    }

    /**
     * There is nothing to free, as the model holds no player, view or listener.
     */
    @Override
    public void release() {
    }

    @Override
    public void releaseNotStop() {
    }

    /**
     * Takes the view and request but keeps neither, so no later method can reach them.
     */
    @Override
    public void init(Context context, AbsIjkVideoView videoView, HmcpRequest hmcpRequest) {
    }

    @Override
    public String getEncodeVideoUrl() {
        return null;
    }

    /**
     * Always null, whatever naturalStreamType and result are passed, because there is no switch
     * data to build.
     */
    @Override
    public SwitchStreamTypeData getSwitchStreamTypeData(int naturalStreamType, PlayStreamPayloadData playurlresult) {
        return null;
    }

    @Override
    public void handleSpecialBundle(Bundle bundle) {
    }

    /**
     * The incoming status is ignored, and the answer is UNSUPPORTED on every call.
     */
    @Override
    public ELivingCapabilityStatus getLivingCapabilityStatus(ELivingCapabilityStatus status) {
        return ELivingCapabilityStatus.UNSUPPORTED;
    }

    @Override
    public void updateRenderview() {
    }

    /**
     * Zero, as no bitrate is measured.
     */
    @Override
    public int getCurrentBitRate() {
        return 0;
    }

    /**
     * Always 0, because nothing here tracks a stream type.
     */
    @Override
    public int getStreamType() {
        return 0;
    }

    @Override
    public String getStreamUrl() {
        return null;
    }

    @Override
    public String getStreamingDomain() {
        return null;
    }

    @Override
    public void stop() {
    }

    @Override
    public void turnOnSound() {
    }

    @Override
    public void turnOffSound() {
    }

    /**
     * Null rather than an empty VideoDelayInfo, so there is no clock difference or latency to
     * read.
     */
    @Override
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        return null;
    }

    /**
     * A fixed false, so switching stream type is never offered.
     */
    @Override
    public boolean isEnableSwitchStreamType() {
        return false;
    }

    /**
     * False for every payload, including null, since the argument is never read.
     */
    @Override
    public boolean isMatchStreamType(PlayStreamPayloadData mPlayurlresult) {
        return false;
    }

    @Override
    public boolean handlePermissionResult() {
        return false;
    }

    /**
     * No render view exists, so the result is null on every call.
     */
    @Override
    public IRenderViewBase getRenderView() {
        return null;
    }

    @Override
    public void setImageSize() {
    }

    /**
     * No frame is ever decoded, so there is no image to capture and null is returned.
     */
    @Override
    public Bitmap getShortcut() {
        return null;
    }

    @Override
    public void replay() {
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onDetachedFromWindow() {
    }

    @Override
    public void onPLayerError() {
    }

    @Override
    public void onFirstFrameArrival() {
    }

    @Override
    public void setColorMode(ColorMode colorMode, ColorModeListener colorModeListener) {
    }

    /**
     * Reports false without looking at the test data.
     */
    @Override
    public boolean playForTesting(PlayTestData testPlayData) {
        return false;
    }

    @Override
    public void changeRenderRotation(int orientation) {
    }

    @Override
    public void onFirstDiffClockSuccess() {
    }

    @Override
    public void onReceiveMetaInfos(Map<String, List<ResolutionInfo>> metaInfos) {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Accepts the payload and starts nothing; start2Play behaves the same.
     */
    @Override
    public void startPlay(SdkStreamPayloadData sdkStreamPayloadData) {
    }

    @Override
    public void setHmcpVideoPlayerListener(HmcpVideoPlayerListener hmcpVideoPlayerListener) {
    }

    @Override
    public void setHmStreamerIPCallback(HmStreamerIPCallback callback) {
    }

    @Override
    public void initMetaInfo(HashMap<String, String> hashMap) {
    }

    @Override
    public void disconnectAccProxy() {
    }

    /**
     * The address, ports and user id are dropped, and no connection is opened.
     */
    @Override
    public void connectAccProxy(String ip, int server_port, String cloudPcPort, String userId) {
    }

    @Override
    public void setHmFrameCallback(HmFrameCallback frameCallback) {
    }

    @Override
    public void stopFrameDataProxy() {
    }

    @Override
    public void doOperationNetTraceRoute(String domain) {
    }

    /**
     * Every payload, null included, is reported as not valid.
     */
    @Override
    public boolean isValidate(PlayStreamPayload playStreamPayload) {
        return false;
    }

    /**
     * False, and no latency request is made.
     */
    @Override
    public boolean getVideoLatency() {
        return false;
    }

    @Override
    public void start2Play(SdkStreamPayloadData sdkStreamPayloadData) {
    }

    @Override
    public void initUrl(PlayStreamPayloadData playurlresult) {
    }

    @Override
    public void setGSMUrl(String GSMUrl) {
    }

    @Override
    public void onStopInternal() {
    }

    @Override
    public void doPlayerRelease() {
    }

    @Override
    public void rfreshStoken() {
    }

    @Override
    public void switchMobileNetworkTransport(boolean needKeepalive) {
    }

    @Override
    public void onClockDiffChange(int newClockDiff) {
    }

    @Override
    public void parseBoardType(String boardType) {
    }

    /**
     * No board type is parsed or kept, so this is null even after parseBoardType.
     */
    @Override
    public String getBoardType() {
        return null;
    }

    /**
     * Null for both HEVC and non-HEVC, as no media player is created.
     */
    @Override
    public IMediaPlayer getIMediaPlayer(boolean isHevc) {
        return null;
    }
}
