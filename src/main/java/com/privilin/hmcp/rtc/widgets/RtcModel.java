/*
 * RtcModel adapts the stream-model calls made by a host AbsIjkVideoView onto an RtcPlayer that it
 * builds in init. init must run first: it stores the view, application context and request manager
 * and creates the player, and until then most methods check isPlayerNull and return a neutral
 * value. Connection data comes from a play payload: isValidate checks it, initUrl copies the
 * signal, TURN and room values into fields, and startPlay hands those fields to the player.
 * setGSMUrl sets up an SDP exchange over HTTP, where the adapter asks for an offer or hands over a
 * local answer, and each JSON reply is either fed back into the adapter or turned into a connect
 * failure. A data-channel listener installed during init forwards text from input devices to the
 * view on its UI thread.
 */
package com.privilin.hmcp.rtc.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.R;
import com.privilin.hmcp.beans.ColorMode;
import com.privilin.hmcp.beans.GamePlatformType;
import com.privilin.hmcp.beans.PlayStreamPayload;
import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.beans.PlayTestData;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.SdkStreamPayloadData;
import com.privilin.hmcp.beans.SwitchStreamTypeData;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.beans.WebRtcInfo;
import com.privilin.hmcp.business.HmcpRequest;
import com.privilin.hmcp.business.ResourceManager;
import com.privilin.hmcp.business.display.HmScreenMonitor;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.enums.ELivingCapabilityStatus;
import com.privilin.hmcp.listeners.ColorModeListener;
import com.privilin.hmcp.listeners.HmFrameCallback;
import com.privilin.hmcp.listeners.HmStreamerIPCallback;
import com.privilin.hmcp.listeners.HmcpVideoPlayerListener;
import com.privilin.hmcp.listeners.IOperationDelayCallback;
import com.privilin.hmcp.listeners.IRenderView;
import com.privilin.hmcp.listeners.IRenderViewBase;
import com.privilin.hmcp.listeners.IStreamModel;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.rtc.widgets.beans.RtcVideoDelayInfo;
import com.privilin.hmcp.utils.GameActionUtil;
import com.privilin.hmcp.utils.HmNetWorkManager;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.ProtoBufUtil;
import com.privilin.hmcp.volley.VolleyError;
import com.privilin.hmcp.volley.toolbox.JsonObjectRequest;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hmwebrtc.SessionDescription;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.haima.HmDCDevice;
import org.webrtc.haima.HmDataChannelDeviceSwitch;
import org.webrtc.haima.HmDataChannelManager;
import org.webrtc.haima.HmFrameDelayInfo;
import org.webrtc.haima.HmInput;
import org.webrtc.haima.HmRtcAdapter;
import org.webrtc.haima.HmRtcGlobalConfig;
import org.webrtc.haima.audio.HmAudioManager;
import org.webrtc.haima.listeners.HmGSCallback;
import org.webrtc.haima.listeners.HmProtoCallback;
import org.webrtc.haima.util.RtcProtoBufUtil;

import tv.privilin.ijk.media.player.IMediaPlayer;

/**
 * WebRTC stream model that keeps the endpoints from the last payload, the host view and the
 * player, and delegates most work to the player.
 */
public class RtcModel implements IStreamModel {

    private static final String TAG = "RtcModel";
    /**
     * Signal server URL from webRtcInfo, set by initUrl and also joined into getEncodeVideoUrl.
     */
    protected String mSignalUrl;
    /**
     * TURN URL from webRtcInfo, whose middle colon-separated part getStreamingDomain returns as
     * the streaming domain.
     */
    protected String mCoTurnUrl;
    protected String mRoomId;
    protected String mSignalV2Url;
    /**
     * initUrl sets this to an empty string before startPlay passes it to the player.
     */
    protected String mInstanceIP;
    protected HmcpRequest mRequestManager;
    /**
     * Set by parseBoardType from a stream URL, and null when no address:port pair is found between
     * its markers.
     */
    protected String boardType;
    protected Context mAppContext;
    /**
     * Host view given to init, which receives posted input text, clock differences, resolution
     * lists and frame-proxy resets.
     */
    private AbsIjkVideoView ijkVideoView;
    /**
     * Created only in init, so it is null before a successful init, and isPlayerNull guards
     * against that.
     */
    private RtcPlayer rtcPlayer;

    /**
     * Registers a listener on the data channel manager singleton. An added HmInput device gets a
     * text listener only if, at the moment it is added, the stream is RTC and the data channel is
     * enabled.
     */
    private void initDCDeviceListener() {
        HmDataChannelManager.getInstance().setHmOnDCDeviceStateChangeListener(new HmDataChannelManager.HmOnDCDeviceStateChangeListener() {
            @Override
            public void onAdd(HmDCDevice dcDevice) {
                LogUtils.i(TAG, "BaseRtcVideoView onAdd Input Device");
                if (HmcpManager.getInstance().isRtcStream()) {
                    if (HmDataChannelDeviceSwitch.getInstance().isDataChannelEnable()) {
                        if (dcDevice instanceof HmInput) {
                            ((HmInput) dcDevice).setHmInputListener(new HmInput.HmInputListener() {
                                @Override
                                public void onText(final String text) {
                                    ((HmInput) dcDevice).pingpongFunction(text);
                                    if (ijkVideoView != null) {
                                        // post queues onInputMessage onto the view's UI thread
                                        // instead of running it on the delivering thread.
                                        ijkVideoView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ijkVideoView.onInputMessage(text, ijkVideoView.getRenderView());
                                            }
                                        });
                                    }
                                }
                            });
                            // One event is recorded for each input device that gets a text
                            // listener.
                            CountlyUtil.recordEvent("10021", "");
                        }
                    }
                }
            }

            @Override
            public void onRemove(HmDCDevice dcDevice) {
                if (HmcpManager.getInstance().isRtcStream()) {
                    if (HmDataChannelDeviceSwitch.getInstance().isDataChannelEnable()) {
                        if (dcDevice instanceof HmInput) {

                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean isValidate(PlayStreamPayload playStreamPayload) {
        if (playStreamPayload == null) {
            return false;
        }
        // A payload without data counts the same as one without webRtcInfo.
        WebRtcInfo webRtcInfo = playStreamPayload.data != null ? playStreamPayload.data.webRtcInfo : null;
        if (webRtcInfo != null) {
            String signalUrl = webRtcInfo.signalUrl;
            String coTurnUrl = webRtcInfo.coTurnUrl;
            String roomId = webRtcInfo.roomId;
            if (!TextUtils.isEmpty(signalUrl) && !TextUtils.isEmpty(coTurnUrl) && !TextUtils.isEmpty(roomId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IMediaPlayer getIMediaPlayer(boolean isSaasSDK) {
        if (isPlayerNull()) {
            return null;
        }
        return rtcPlayer.getIMediaPlayer(isSaasSDK);
    }

    @Override
    public String getStreamUrl() {
        if (isPlayerNull()) {
            return null;
        }
        return rtcPlayer.getStreamUrl();
    }

    @Override
    public void setImageSize() {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.setImageSize();
    }

    @Override
    public void start2Play(SdkStreamPayloadData payloadData) {
        if (!isPlayerNull() && ijkVideoView != null) {
            ijkVideoView.start2Play(payloadData);
        }
    }

    @Override
    public void startPlay(SdkStreamPayloadData avcCloudPlay) {
        if (isPlayerNull() || ijkVideoView == null) {
            return;
        }
        rtcPlayer.startPlay(mSignalUrl, mCoTurnUrl, mSignalV2Url, mRoomId, mInstanceIP, avcCloudPlay);
    }

    @Override
    public void initUrl(PlayStreamPayloadData data) {
        if (data != null && data.webRtcInfo != null) {
            mSignalUrl = data.webRtcInfo.signalUrl;
            mCoTurnUrl = data.webRtcInfo.coTurnUrl;
            mRoomId = data.webRtcInfo.roomId;
            mSignalV2Url = data.signalV2Url;
            // Each successful call clears the instance IP.
            mInstanceIP = "";
        }
    }

    @Override
    public void parseBoardType(String url) {
        String word = url.toString();
        int startIndex = word.indexOf("url=");
        int endIndex = word.indexOf("st=");
        if (startIndex >= 0 && endIndex >= 0) {
            String targetString = word.substring(startIndex, endIndex);
            if (TextUtils.isEmpty(targetString)) {
                boardType = null;
                return;
            }
            // Only the first match is used: group 1 is the dotted address and group 2 is the port
            // digits.
            Pattern pattern = Pattern.compile("(\\d+\\.\\d+\\.\\d+\\.\\d+)\\:(\\d+)");
            Matcher matcher = pattern.matcher(targetString);
            if (matcher.find()) {
                String IP = matcher.group(1);
                String PORT = matcher.group(2);
                if (TextUtils.isEmpty(PORT)) {
                    return;
                }
                // Port "7681" selects the first board-type string resource, and any other port
                // selects the second.
                if ("7681".equals(PORT)) {
                    boardType = ResourceManager.getString(R.string.privilin_hmcp_board_type_i_ii);
                } else {
                    boardType = ResourceManager.getString(R.string.privilin_hmcp_board_type_iii);
                }
            } else {
                boardType = null;
            }
        } else {
            boardType = null;
        }
    }

    @Override
    public String getEncodeVideoUrl() {
        return URLEncoder.encode(mSignalUrl + "," + mCoTurnUrl + "," + mRoomId);
    }

    @Override
    public String getStreamingDomain() {
        if (!TextUtils.isEmpty(mCoTurnUrl)) {
            String[] coturnSplits = mCoTurnUrl.split(":");
            if (coturnSplits.length == 3) {
                return coturnSplits[1];
            } else if (coturnSplits.length > 1) {
                // replace removes every occurrence of the first part plus colon, not only the
                // leading one.
                String result = mCoTurnUrl.replace(coturnSplits[0] + ":", "");
                result = result.replace(":" + coturnSplits[coturnSplits.length - 1], "");
                return result;
            }
        }
        return null;
    }

    @Override
    public boolean playForTesting(PlayTestData playTestData) {
        if (mAppContext != null && ijkVideoView != null) {
            Toast.makeText(mAppContext, "RTC not support", Toast.LENGTH_SHORT).show();
            ijkVideoView.setOrientationInit(playTestData.orientation);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.getmHmRtcAdapter().registerGSCallback(null);
        rtcPlayer.disconnectRtc(true);
        stopFrameDataProxy();
        if(mRequestManager != null){
            mRequestManager.resetListeners();
        }
    }

    @Override
    public void stop() {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.stopPlay();
    }

    @Override
    public Bitmap getShortcut() {
        if (isPlayerNull()) {
            return null;
        }
        return rtcPlayer.getShortcut();
    }

    @Override
    public void onFirstFrameArrival() {
        // Clock-difference latency reporting starts on every first frame, whatever the audio
        // branch does afterwards.
        ijkVideoView.startReportClockDiffLatency();
        LogUtils.d(TAG, "onFirstFrameArrival rtc_upload_audio_on = " + HmRtcGlobalConfig.rtc_upload_audio_on);
        if (ijkVideoView.mGamePlatformType == GamePlatformType.X86 && HmRtcGlobalConfig.rtc_upload_audio_on && ijkVideoView.mHasOperatePermission && (Constants.CONFIG_RECORD_MODE == Constants.RECORD_MODE_AUTO || ijkVideoView.isRecordOn)) {
            // 当打开录音录屏，且用户授权后再启用录音，收到first frame后，再启动录音;
            if (GameActionUtil.isRecordPermissionAllowed(mAppContext)) {
                HmAudioManager.getInstance().startRecord();
                // isRecordOn is set only once recording has actually been started.
                ijkVideoView.isRecordOn = true;
            } else if (ijkVideoView.getHmcpPlayerListener() != null) {
                ijkVideoView.requestPermission("android.permission.RECORD_AUDIO");
            } else {
                LogUtils.e(TAG, "playerListener is empty");
            }
        }

    }

    @Override
    public void onPLayerError() {
        int refreshTime = Constants.REFRESH_STOKEN_DELAY;
        ijkVideoView.refreshStoken(refreshTime * 1000, "MediaPlayer onError");
    }

    @Override
    public void onFirstDiffClockSuccess() {
        LogUtils.i(TAG, "==start2Play first diff clock success");
    }

    @Override
    public void onClockDiffChange(int diffTime) {
        if (ijkVideoView == null) {
            return;
        }
        ijkVideoView.setmClockDiffUse(diffTime);
    }

    @Override
    public void release() {
        if (isPlayerNull()) {
            return;
        }
        if (ijkVideoView == null || ijkVideoView.getmFrameDataProxy() == null) {
            return;
        }
        // The player is stopped before the frame callback is cleared and the proxy is reset.
        rtcPlayer.stopPlay();
        ijkVideoView.getmFrameDataProxy().setHmFrameCallback(null);
        ijkVideoView.getmFrameDataProxy().reset();
    }

    @Override
    public void releaseNotStop() {
        if (isPlayerNull()) {
            return;
        }
        if (ijkVideoView == null || ijkVideoView.getmFrameDataProxy() == null) {
            return;
        }
        rtcPlayer.stopPlay();
        ijkVideoView.getmFrameDataProxy().setHmFrameCallback(null);
        ijkVideoView.getmFrameDataProxy().reset();
    }

    @Override
    public void doOperationNetTraceRoute(String domain) {

    }

    @Override
    public void doPlayerRelease() {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.release(true);
    }

    @Override
    public void rfreshStoken() {
        if (isPlayerNull()) {
            return;
        }
        if (ijkVideoView != null) {
            ijkVideoView.cleanTimerNoAccess();
            rtcPlayer.cancelConnectTimeOutTimer();
            rtcPlayer.cancelFirstFrameTimer();
        }
    }

    @Override
    public boolean getVideoLatency() {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        if (isPlayerNull()) {
            return;
        }
        if (ijkVideoView != null) {
            rtcPlayer.getmHmRtcAdapter().registerPermissionHandler(ijkVideoView);
        }
    }

    @Override
    public boolean isPlaying() {
        if (isPlayerNull()) {
            return false;
        }
        return rtcPlayer.isPlaying();
    }

    @Override
    public int getCurrentBitRate() {
        if (isPlayerNull()) {
            return 0;
        }
        return rtcPlayer.getCurrentBitRate();
    }

    @Override
    public void initMetaInfo(HashMap<String, String> result) {

    }

    @Override
    public boolean handlePermissionResult() {
        return true;
    }

    @Override
    public void updateRenderview() {

    }

    @Override
    public void onStopInternal() {
        if (isPlayerNull()) {
            return;
        }
        if (rtcPlayer.getmHmRtcAdapter() != null) {
            rtcPlayer.getmHmRtcAdapter().unRegisterPermissionHandler();
        }
    }

    @Override
    public boolean isEnableSwitchStreamType() {
        return true;
    }

    @Override
    public int getStreamType() {
        return 1;
    }

    @Override
    public boolean isMatchStreamType(PlayStreamPayloadData playStreamPayloadData) {
        if (ijkVideoView != null && playStreamPayloadData != null) {
            boolean isMatch = "WEBRTC".equals(playStreamPayloadData.streamType);
            if (ijkVideoView.getCloudPlayInfo() != null) {
                ijkVideoView.getCloudPlayInfo().isMatchStreamType = isMatch;
            } else {
                LogUtils.d(TAG, "cloudPlayInfo == null,can't set ijkVideoView.getCloudPlayInfo().isMatchStreamType = isMatch");
            }
            return isMatch;
        }
        return false;
    }

    @Override
    public SwitchStreamTypeData getSwitchStreamTypeData(int apkType, PlayStreamPayloadData playStreamPayloadData) {
        HmRtcAdapter.setCountlyEventRecorderCallback(null);
        SwitchStreamTypeData switchStreamTypeData = new SwitchStreamTypeData();
        // mRequestManager is set only by init, so this needs a prior successful init.
        switchStreamTypeData.mCloudId = mRequestManager.getCloudId();
        switchStreamTypeData.type = "RTMP";
        switchStreamTypeData.apkType = apkType;
        switchStreamTypeData.playData = playStreamPayloadData;
        return switchStreamTypeData;
    }

    @Override
    public void onReceiveMetaInfos(Map<String, List<ResolutionInfo>> resolutionMap) {
        if (ijkVideoView == null) {
            return;
        }
        //rtc接口返回的信息， 赋值处理
        ijkVideoView.setmResolutionList(resolutionMap.get("WEBRTC"));
        // The list is re-applied with the current resolution id only when both are non-null,
        // passing false as the third argument.
        if (ijkVideoView.getResolutionList() != null && ijkVideoView.getCurrenteResolutionID() != null) {
            //更新resolutionList
            ijkVideoView.setResolutionList(ijkVideoView.getResolutionList(), ijkVideoView.getCurrenteResolutionID(), false);
        }
    }

    @Override
    public boolean isSupportFirstFrameOptimization() {
        return true;
    }

    @Override
    public void handleSpecialBundle(Bundle bundle) {
        if (bundle != null && ijkVideoView != null) {
            this.ijkVideoView.setmSeiDataSwitch(bundle.getInt("sei", 0));
            LogUtils.d(TAG, "sei data-> app sei: " + ijkVideoView.getmSeiDataSwitch());
            // 构造参数检查
            ijkVideoView.setmSeiDataSwitch(Math.max(ijkVideoView.getmSeiDataSwitch(), 0));
            ijkVideoView.setmSeiDataSwitch(Math.min(ijkVideoView.getmSeiDataSwitch(), 1));
            LogUtils.d(TAG, "sei data-> app sei after check: " + ijkVideoView.getmSeiDataSwitch());
        }
    }

    @Override
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        if (mRequestManager == null || rtcPlayer == null || rtcPlayer.getmHmRtcAdapter() == null || ijkVideoView == null) {
            return null;
        }
        HmFrameDelayInfo hmFrameDelayInfo = rtcPlayer.getmHmRtcAdapter().getFrameDelayInfo();
        if (hmFrameDelayInfo == null) {
            return null;
        }
        LogUtils.d(TAG, "hmFrameDelayInfo :" + hmFrameDelayInfo.toString());
        RtcVideoDelayInfo rtcVideoDelayInfo = new RtcVideoDelayInfo(hmFrameDelayInfo, ijkVideoView.getmClockDiffUse(), false);
        rtcVideoDelayInfo.setBoardType(getBoardType());
        //获取平均帧率
        rtcVideoDelayInfo.setGameRealFps((int) rtcVideoDelayInfo.getVideoFps());
        //板卡帧率
        rtcVideoDelayInfo.setRealFrameRateDecode(rtcVideoDelayInfo.getFrameRateDecode());
        //客户端帧率
        rtcVideoDelayInfo.setRealFrameRateOutput(rtcVideoDelayInfo.getFrameRateOutput());
        return rtcVideoDelayInfo;
    }

    @Override
    public String getBoardType() {
        return boardType;
    }

    @Override
    public void turnOffSound() {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.turnOffSound();
    }

    @Override
    public void turnOnSound() {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.turnOnSound();
    }

    public void turnDownSound() {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.turnDownSound();
    }

    @Override
    public void setHmFrameCallback(HmFrameCallback hmFrameCallback) {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.setHmFrameCallback(hmFrameCallback);
    }

    @Override
    public void setHmStreamerIPCallback(HmStreamerIPCallback hmRtmpIpCallback) {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.setHmStreamerIPCallback(hmRtmpIpCallback);
    }

    @Override
    public void setOperationDelayCallback(IOperationDelayCallback operationDelayCallback) {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.setOperationDelayCallback(operationDelayCallback);
    }


    @Override
    public void connectAccProxy(String url, int port, String password, String domain) {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.connectAccProxy(url, port, password, domain);
    }

    @Override
    public void disconnectAccProxy() {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.disconnectAccProxy();
    }

    @Override
    public void switchMobileNetworkTransport(boolean supportMobile) {
        if (isPlayerNull())
            return;
        rtcPlayer.switchMobileNetworkTransport(supportMobile);
    }

    /**
     * Null before a successful init.
     */
    public RtcPlayer getRtcPlayer() {
        return rtcPlayer;
    }

    @Override
    public ELivingCapabilityStatus getLivingCapabilityStatus(ELivingCapabilityStatus livingCanSupport) {
        if (isPlayerNull() || rtcPlayer.getmHmRtcAdapter() == null) {
            return ELivingCapabilityStatus.UNKNOWN;
        }
        HmFrameDelayInfo frameDelayInfo = rtcPlayer.getmHmRtcAdapter().getFrameDelayInfo();
        if (frameDelayInfo == null) {
            return ELivingCapabilityStatus.UNKNOWN;
        }
        String currentCodec = frameDelayInfo.getCodecName();
        if (TextUtils.isEmpty(currentCodec)) {
            return ELivingCapabilityStatus.UNKNOWN;
        }
        //RTC项目, 当h265不支持直播转码时, 判断Constants.CONFIG_FORCE_H264
        if ("h265".equalsIgnoreCase(currentCodec) && !Constants.CONFIG_FORCE_H264) {
            return ELivingCapabilityStatus.UNSUPPORTED;
        }
        return livingCanSupport;
    }

    @Override
    public boolean sendEvent(byte[] eventData) {
        if (rtcPlayer.getmHmRtcAdapter() == null) {
            LogUtils.e(TAG, "RtcAdapter is null");
            return false;
        }
        return rtcPlayer.getmHmRtcAdapter().sendData(eventData);
    }

    @Override
    public void changeRenderRotation(int renderRotation) {
        if (rtcPlayer == null) {
            return;
        }
        final IRenderView renderView = rtcPlayer.getRenderView();
        if (renderView == null) {
            return;
        }
        renderView.getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // removeOnGlobalLayoutListener exists only from API 16, which the annotation records.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                if (renderView != null && ijkVideoView != null) {
                    int width = renderView.getView().getWidth();
                    int height = renderView.getView().getHeight();
                    int renderWidth = ijkVideoView.getmShowWidth();
                    int renderHeight = ijkVideoView.getmShowHeight();
                    LogUtils.d(HmScreenMonitor.TAG, "onGlobalLayout: " + width + "; " + height + "-----" + renderWidth + "; " + renderHeight);
                    if (renderWidth != width || renderHeight != height) {
                        LogUtils.d(HmScreenMonitor.TAG, "onGlobalLayout: request layout");
                        renderView.requestLayout();
                    }
                    // Removing the listener inside its own callback makes the size check run once
                    // per rotation call.
                    renderView.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // The listener is registered before rotation and layout are requested, so it observes the
        // layout pass these calls trigger.
        renderView.setVideoRotation(renderRotation);
        renderView.requestLayout();
    }

    @Override
    public void setColorMode(ColorMode color, ColorModeListener listener) {
        if (rtcPlayer != null) {
            rtcPlayer.setColorMode(color, listener);
        } else {
            LogUtils.d(TAG, "play is not init");
            if (listener != null)
                listener.onColorModeResult(false, "play is not init");
        }
    }

    @Override
    public boolean switchBandWidthDetection(boolean enSwitch) {
        if (rtcPlayer == null) {
            LogUtils.e(TAG, "rtcPlayer is null");
            return false;
        }
        return rtcPlayer.switchBandWidthDetection(enSwitch);
    }

    @Override
    public void setGSMUrl(final String gsmUrl) {
        rtcPlayer.getmHmRtcAdapter().setGSUrl(gsmUrl);
        rtcPlayer.getmHmRtcAdapter().registerGSCallback(new HmGSCallback() {
            @Override
            public void callBackToSaasSdk(SessionDescription localSdp, final boolean isAskOffer) {
                JSONObject jsonRequest = new JSONObject();
                JSONObject jsonSDP = new JSONObject();
                try {
                    LogUtils.e(TAG, "gs = " + gsmUrl);
                    Uri uri = Uri.parse(gsmUrl);
                    // cid comes from the URL's query string and is sent as a long.
                    String cid = uri.getQueryParameter("cid");
                    // RTC 首包请求， 向gs_proxy请求sdp
                    if (isAskOffer) {
                        CountlyUtil.recordEvent("13262");
                        // option 1 with an empty sdp asks the proxy for an offer; option 2 sends
                        // the local answer text.
                        jsonSDP.put("type", "AskOffer");
                        jsonSDP.put("sdp", "");
                        jsonRequest.put("option", 1);
                    } else {// 向gs_proxy发送本地answer sdp
                        CountlyUtil.recordEvent("13268");
                        jsonSDP.put("type", "Answer");
                        CountlyUtil.recordEvent("13224", localSdp.description);
                        jsonSDP.put("sdp", localSdp.description); // 本地的answer SDP
                        jsonRequest.put("option", 2);
                    }
                    String jsonSDPStr = jsonSDP.toString();
                    jsonRequest.put("cid", Long.parseLong(cid));
                    // The SDP object is serialized to JSON, then Base64-encoded with DEFAULT
                    // flags, which wrap long output in newlines. The body takes the shape
                    // {"option", "cid", "client_sdp"}.
                    jsonRequest.put("client_sdp", Base64.encodeToString(jsonSDPStr.getBytes(), Base64.DEFAULT));

                    LogUtils.d(TAG, "request = " + jsonRequest.toString() + "; jsonSDP=" + jsonSDP.toString());
                } catch (JSONException e) {
                    LogUtils.e(TAG, "error = " + e.getMessage());
                    CountlyUtil.recordEvent("13217");
                    if (isAskOffer) {
                        CountlyUtil.recordEvent("13264", e.getMessage());
                    } else {
                        CountlyUtil.recordEvent("13270", e.getMessage());
                    }
                    // If the JSON cannot be built, the connection fails through the adapter and no
                    // request is sent.
                    rtcPlayer.getmHmRtcAdapter().connectFailedInternal("rtc sdp connect error" + "   (isAskOffer = " + isAskOffer + ") " + " msg = " + e.getMessage());
                    return;
                }

                final JsonObjectRequest jor = new JsonObjectRequest(gsmUrl, jsonRequest, new com.privilin.hmcp.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            LogUtils.d(TAG, jsonObject.toString());
                            // "ret" holds a JSON string that is parsed again. A missing "ret"
                            // yields "", whose parse throws and leads to the failure path. A
                            // missing "result" reads as 0 through optInt.
                            String ret = jsonObject.optString("ret");
                            JSONObject jsonObjetRet = new JSONObject(ret);
                            int errCode = jsonObjetRet.optInt("result");
                            if (errCode == 0) {
                                if (isAskOffer) {//请求offer成功
                                    CountlyUtil.recordEvent("13241");
                                    // gsproxy_sdp is Base64 of a JSON object whose "sdp" field is
                                    // the remote offer. It is decoded, wrapped as an OFFER and
                                    // handed to onRemoteDescription.
                                    String gsproxySdpEncode = jsonObject.optString("gsproxy_sdp");
                                    CountlyUtil.recordEvent("13263", gsproxySdpEncode);
                                    // new String uses the platform default charset on the decoded
                                    // bytes.
                                    String gsproxySdpDecode = new String(Base64.decode(gsproxySdpEncode.getBytes(), Base64.DEFAULT));
                                    JSONObject gsproxySdpJson = new JSONObject(gsproxySdpDecode);
                                    CountlyUtil.recordEvent("13221");
                                    // Step 6-1: The client initialize the sdpJson with offer sdp
                                    CountlyUtil.recordEvent("13222");
                                    SessionDescription requestSDP = new SessionDescription(SessionDescription.Type.OFFER, gsproxySdpJson.optString("sdp"));
                                    if (rtcPlayer.getmHmRtcAdapter() != null) {
                                        rtcPlayer.getmHmRtcAdapter().onRemoteDescription(requestSDP);
                                    } else {
                                        LogUtils.e(TAG, "peerConnectionClient is null ");
                                    }
                                } else {//发送answer成功
                                    // An acknowledged answer feeds nothing back to the adapter;
                                    // only events are recorded.
                                    CountlyUtil.recordEvent("13225");
                                    CountlyUtil.recordEvent("13269");
                                }

                            } else {
                                // A non-zero result fails the connection, with the code included
                                // in the message.
                                if (isAskOffer) {
                                    CountlyUtil.recordEvent("13264", "errorCode = " + errCode);
                                    CountlyUtil.recordEvent("13220");
                                } else {
                                    CountlyUtil.recordEvent("13270", "errorCode = " + errCode);
                                }
                                CountlyUtil.recordEvent("13217");
                                LogUtils.e(TAG, "rtc sdp connect errorCode = " + errCode);
                                rtcPlayer.getmHmRtcAdapter().connectFailedInternal("rtc sdp connect error" + "   (isAskOffer = " + isAskOffer + ") " + "errorCode = " + errCode);
                            }
                        } catch (JSONException e) {
                            if (isAskOffer) {
                                CountlyUtil.recordEvent("13264", e.getMessage());
                                CountlyUtil.recordEvent("13220");
                            } else {
                                CountlyUtil.recordEvent("13270", e.getMessage());
                            }
                            CountlyUtil.recordEvent("13217");
                            LogUtils.e(TAG, "rtc sdp connect error =" + e.getMessage(), e);
                            rtcPlayer.getmHmRtcAdapter().connectFailedInternal("rtc sdp connect error" + "   (isAskOffer = " + isAskOffer + ") " + " msg = " + e.getMessage());
                        }
                    }

                }, new com.privilin.hmcp.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network errors take the same failure path, using the Volley error
                        // message.
                        if (isAskOffer) {
                            CountlyUtil.recordEvent("13264", volleyError.getMessage());
                            CountlyUtil.recordEvent("13220");
                        } else {
                            CountlyUtil.recordEvent("13270", volleyError.getMessage());
                        }
                        CountlyUtil.recordEvent("13217");
                        LogUtils.e(TAG, "rtc sdp connect error =" + volleyError.getMessage(), volleyError);
                        rtcPlayer.getmHmRtcAdapter().connectFailedInternal("rtc sdp connect error" + "   (isAskOffer = " + isAskOffer + ") " + " msg = " + volleyError.getMessage());
                    }
                });

                // The request is only sent once it is queued on the shared request queue.
                HmNetWorkManager.getRequestQueue().add(jor);
            }
        });
        // Whatever status type the adapter asks for, the reply is always the STATUS_HIDE status
        // data.
        rtcPlayer.getmHmRtcAdapter().registerProtoUtilsCallback(new HmProtoCallback() {
            @Override
            public byte[] handleProtoResult(RtcProtoBufUtil.StatusType type) {
                return ProtoBufUtil.getIMStatusData(GSSDK.StatusType.STATUS_HIDE);
            }
        });
    }

    @Override
    public void releaseScreenShot() {
        rtcPlayer.unbindEGLSurface();
    }

    @Override
    public IRenderViewBase getRenderView() {
        if(isPlayerNull()){
            return null;
        }
        return rtcPlayer.getRenderView();
    }

    @Override
    public void setHmcpVideoPlayerListener(final HmcpVideoPlayerListener videoPlayerListener) {
        if (isPlayerNull()) return;
        rtcPlayer.setHmcpVideoPlayerListener(videoPlayerListener);
    }

    /**
     * Besides answering, each true result logs an error and records an event, so calls made before
     * init leave a trace.
     */
    public boolean isPlayerNull() {
        if (rtcPlayer == null) {
            LogUtils.e(TAG, "rtcPlayer is null");
            CountlyUtil.recordEvent("12200", "rtcPlayer is null");
            return true;
        }
        return false;
    }

    @Override
    public void init(Context context, AbsIjkVideoView absVideoView, HmcpRequest requestManager) {
        if (context == null || absVideoView == null || requestManager == null) {
            String msg = "init fail, context is " + context + " ijkVideoView is " + absVideoView + " hmcpRequest is " + requestManager;
            LogUtils.e(TAG, msg);
            CountlyUtil.recordEvent("12200", msg);
            return;
        }
        ijkVideoView = absVideoView;
        mAppContext = context.getApplicationContext();
        mRequestManager = requestManager;
        rtcPlayer = new RtcPlayer(context, absVideoView, mRequestManager);
        //视频播放器初始化
        rtcPlayer.initVideoView(context);
        initDCDeviceListener();
    }

    @Override
    public void onDetachedFromWindow() {
        if (rtcPlayer != null && rtcPlayer.getmHmRtcAdapter() != null) {
            rtcPlayer.getmHmRtcAdapter().unRegisterPermissionHandler();
        } else {
            LogUtils.i(TAG, "mHmRtcAdapter.unRegisterPermissionHandler failed, cause HmRtcAdapter is null when onDetachedFromWindow");
            CountlyUtil.recordErrorEvent("mHmRtcAdapter.unRegisterPermissionHandler failed, cause HmRtcAdapter is null when onDetachedFromWindow");
        }
    }

    @Override
    public void stopFrameDataProxy() {
        if (ijkVideoView != null && ijkVideoView.getmFrameDataProxy() != null) {
            ijkVideoView.getmFrameDataProxy().setHmFrameCallback(null);
            ijkVideoView.getmFrameDataProxy().reset();
        }
    }

    @Override
    public void replay() {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.disconnectRtc(false);
        CountlyUtil.recordEvent("13232", "rePlay");
    }

    @Override
    public void stopPlay(boolean reconnect, boolean resetFrame) {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.stopPlay(reconnect, resetFrame);
    }

    @Override
    public void stopPlay() {
        if (isPlayerNull()) {
            return;
        }
        rtcPlayer.stopPlay();
    }

}
