/*
 * Contract for the cloud-play video view shared by its implementations. It covers lifecycle
 * forwarding from the host screen, playback, reconnection and resolution switching, input
 * injection, cloud file transfer, recording and live streaming, keep-alive and X86 control
 * permits. Default methods return fixed fallbacks or do nothing, so an implementation overrides
 * only what it supports; for example, getOperateType yields NONE and getGameArchitectureType
 * yields ARM until overridden. Many operations report asynchronously through a listener argument
 * instead of a return value. Several come as paired start/stop or set/get methods that only make
 * sense together.
 */
package com.privilin.hmcp.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.privilin.hmcp.beans.ButtonMappings;
import com.privilin.hmcp.beans.CloudFile;
import com.privilin.hmcp.beans.CloudPlayInfo;
import com.privilin.hmcp.beans.ColorMode;
import com.privilin.hmcp.beans.Control;
import com.privilin.hmcp.beans.ControlInfo;
import com.privilin.hmcp.beans.FPoint;
import com.privilin.hmcp.beans.GameArchitectureType;
import com.privilin.hmcp.beans.HMInputOpData;
import com.privilin.hmcp.beans.IntentExtraData;
import com.privilin.hmcp.beans.IntroImageInfo;
import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.beans.PlayTestData;
import com.privilin.hmcp.beans.RemoteCaptureParameters;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.SwitchStreamTypeData;
import com.privilin.hmcp.beans.TipsInfo;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.business.TransferHelper;
import com.privilin.hmcp.device.input.enums.KeyType;
import com.privilin.hmcp.enums.CloudFileProtocol;
import com.privilin.hmcp.enums.CloudOperation;
import com.privilin.hmcp.enums.DownloadMode;
import com.privilin.hmcp.enums.ELivingCapabilityStatus;
import com.privilin.hmcp.enums.MessageType;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.enums.TouchMode;
import com.privilin.hmcp.enums.WsMessageType;
import com.privilin.hmcp.listeners.AudioRecordSourceCallback;
import com.privilin.hmcp.listeners.CancelCallback;
import com.privilin.hmcp.listeners.CloudOperationListener;
import com.privilin.hmcp.listeners.ColorModeListener;
import com.privilin.hmcp.listeners.DownloadCallback;
import com.privilin.hmcp.listeners.GetCloudIMECallback;
import com.privilin.hmcp.listeners.HmFrameCallback;
import com.privilin.hmcp.listeners.HmStreamerIPCallback;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.HmcpUIListener;
import com.privilin.hmcp.listeners.IOperationDelayCallback;
import com.privilin.hmcp.listeners.ISeiListener;
import com.privilin.hmcp.listeners.OnCloudImageListListener;
import com.privilin.hmcp.listeners.OnContronListener;
import com.privilin.hmcp.listeners.OnEnableHighBitrateListener;
import com.privilin.hmcp.listeners.OnLivingListener;
import com.privilin.hmcp.listeners.OnRelaunchGameListener;
import com.privilin.hmcp.listeners.OnRequestAliveListener;
import com.privilin.hmcp.listeners.OnSendMessageListener;
import com.privilin.hmcp.listeners.OnSendWsMessageListener;
import com.privilin.hmcp.listeners.OnStreamTypeChangeListener;
import com.privilin.hmcp.listeners.OnUpdataGameUIDListener;
import com.privilin.hmcp.listeners.QueryCallback;
import com.privilin.hmcp.listeners.RemoteCaptureListener;
import com.privilin.hmcp.listeners.SearchCallback;
import com.privilin.hmcp.listeners.StartRecordStreamListener;
import com.privilin.hmcp.listeners.StopRecordStreamListener;
import com.privilin.hmcp.listeners.SwitchIMECallback;
import com.privilin.hmcp.listeners.UpdateCallback;
import com.privilin.hmcp.listeners.WorkingFileCallback;
import com.privilin.hmcp.rtmp.widgets.IHmcpIJKVideoView;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.privilin.ijk.media.player.IMediaPlayer;

public interface IBaseHmcpVideoView {
    /**
     * 设置UI事件监听器
     *
     * @param listener listener
     */
    void setUIListener(HmcpUIListener listener);

    /**
     * 设置播放器状态回调监听器
     *
     * @param listener listener
     */
    void setHmcpPlayerListener(HmcpPlayerListener listener);

    /**
     * 往外抛的生命周期方法，在Activity/Fragment的onResume中调用该方法
     */
    void onResume();

    /**
     * 往外抛的生命周期方法,在Activity/Fragment的onPause中调用该方法
     */
    void onPause();

    /**
     * 往外抛的生命周期方法,在Activity/Fragment的onStart中调用该方法
     */
    void onStart();

    /**
     * 往外抛的生命周期方法,在Activity/Fragment的onStop中调用该方法
     */
    void onStop();

    /**
     * 直接退出游戏
     */
    void onExitGame();

    /**
     * 往外抛的生命周期方法,在Activity/Fragment的onDestroy中调用该方法
     */
    void onDestroy();

    void setChangeStreamStatus(boolean isChanging);

    void setImageSize();

    /**
     * 切换横竖屏
     *
     * @param screenOrientation 横竖屏
     */
    void setScreenOrientation(ScreenOrientation screenOrientation);

    /**
     * 释放所有的播放器资源
     */
    void release();

    /**
     * Overload of release() that carries a reason string alongside the teardown.
     */
    void release(String reason);

    /**
     * 开始播放
     */
    void play();

    /**
     * Overload of play() that also accepts a Bundle, the same type that updateGameUID takes.
     */
    void play(Bundle updateGameUidBundle);

    /**
     * 暂停
     */
    void pauseGame();

    /**
     * 继续播放
     */
    void startPlay();
    /**
     * 继续播放
     */
    void startPlay(boolean isReconnect);

    /**
     * 处理重连
     */
    void onRestart(int switching_type);

    /**
     * 切换分辨率
     *
     * @param resolution 分辨率
     */
    boolean onSwitchResolution(int currentResidx, final ResolutionInfo resolution, int streamType);

    /**
     * 发送物理键盘事件
     *
     * @param keycode
     * @param action
     */
    void sendKeyboardEvent(String keycode, int action);

    /**
     * 设备管理回调
     */
    void handlePermissionResult(String permission, boolean granted);

    /**
     * 屏幕默认宽度
     */
    int getScreenWidth();

    /**
     * 屏幕默认高度
     */
    int getScreenHeight();

    ScreenOrientation getScreenOrientation();

    int getCurrentInputMode();

    /**
     * 进入游戏队列
     */
    void entryQueue();

    /**
     * 退出游戏队列
     */
    void exitQueue();

    /**
     * 获取 已设置过的分辨率
     *
     * @return 已设置的分辨率
     */
    ResolutionInfo getSetResolution();

    /**
     * 切换码率流
     *
     * @param streamType
     * @param data
     */
    void changeStreamType(int streamType, PlayStreamPayloadData data);

    /**
     * 重连
     */
    void reconnection();

    void setAttachContext(Context context);

    void updateGameUID(Bundle bundle, OnUpdataGameUIDListener listener);


    /**
     * Unlike startRecordStream and stopRecordStream, this pair takes no listener, so outcomes are
     * not reported back through arguments.
     */
    void startRecord();

    void stopRecord();

    /**
     * 获取当前操作时间
     *
     * @return 操作时间戳
     */
    long getLastUserOperationTimestamp();

    /**
     * 获取Stud的串码
     *
     * @return 串码
     */
    String getCloudPlayStatusCode();

    ELivingCapabilityStatus getLivingCapabilityStatus();

    /**
     * The default ignores the flag and returns false, so a false result can also mean the
     * implementation does not support bandwidth detection.
     */
    default boolean switchBandWidthDetection(boolean isChecked) {
        return false;
    }

    /**
     * Paired with a no-argument overload; the meaning of the int result is left to the
     * implementation.
     */
    int resetInputTimer(boolean isUpdateCursor);

    int resetInputTimer();

    /**
     * 获取视频延迟信息
     *
     * @return mVideoDelayInfo
     */
    VideoDelayInfo getReportDelayInfo();

    VideoDelayInfo getClockDiffVideoLatencyInfo();

    /**
     * 发送消息
     *
     * @return 发送是否成功
     */
    boolean sendMessage(String messageType, MessageType type, OnSendMessageListener onSendMessageListener);



    /**
     * String-keyed overload of resolution switching; unlike the index-based form it returns
     * nothing, so success is not reported to the caller.
     */
    void onSwitchResolution(String resolutionName);

    /**
     * 关闭声音
     */
    void turnOffSound();

    /**
     * 开启声音
     */
    void turnOnSound();

    boolean isTurnOffVideo();

    void setPlayerState(int type);

    /**
     * The default discards the value; with the default getMouseSensitivity() as well, setting 1.5f
     * and reading back still gives 0.0f.
     */
    default void setMouseSensitivity(float sensitivity) {
    }

    void backToGame();

    HmcpPlayerListener getHmcpPlayerListener();


    void stopAndDismiss(Activity activity, int status);

    void sendMotionEvent(int actionType, FPoint point);

    /**
     * 修改音频是否静音
     *
     * @param isMute true 静音 false 不静音
     */
    void setAudioMute(boolean isMute);

    int checkBitmap(Bitmap bitmap, float sizeP);

    /**
     * 云手机截图
     *
     * @return 返回截图Bitmap
     */
    Bitmap getShortcut();

    /**
     * 获取播放器当前视频清晰度
     */
    ResolutionInfo getCurResolution();

    /**
     * 获取连接的状态
     * true 连接正常
     * false 连接断开
     */
    boolean isNetworkOk();

    /**
     * 云端文件本地上传接口
     *
     * @param cloudFile
     */
    void upload(CloudFile cloudFile);

    /**
     * 取消上传
     */
    void cancelUpload();

    void getWorkingFile(CloudOperation operation, WorkingFileCallback listener);

    int getCloudFileStatus(CloudOperation operationCode, CloudFileProtocol spic);

    /**
     * @param resolutionList 支持的分辨率
     * @param resolution     当前分辨率
     * @param streamType     当前流类型
     */
    ResolutionInfo getResolution(List<ResolutionInfo> resolutionList, String resolution, String streamType);

    void queryCloudFile(QueryCallback listener);

    /**
     * 下载云端文件
     *
     * @param cloudFile
     */
    void download(CloudFile cloudFile);

    /**
     * Batch form of download: it takes several files, a DownloadMode and a callback, whereas the
     * single-file overload takes no callback.
     */
    void download(List<CloudFile> cloudFiles, DownloadMode mode, DownloadCallback listener);

    void searchCloudFile(SearchCallback listener);

    void updateCloudFile(CloudOperation opcode, List<CloudFile> cloudFiles, UpdateCallback listener);

    void cancelDownload();


    /**
     * Targets one record and reports through CancelCallback, unlike the no-argument cancelDownload
     * above.
     */
    void cancelDownload(CloudFile record, CancelCallback listener);

    void setConfigInfo(String str);

    boolean isOnSound();

    boolean isLoadingShow();

    void setLoadingShow(boolean isShow);

    List<TipsInfo> getTipsInfo();

    IntroImageInfo getIntroImageInfo();


    void getPinCode(OnContronListener listener);

    String getQRCodeData();

    String getInputUrl();


    ArrayList getNetText();


    /**
     * 获取拉流地址
     */
    String getStreamUrl();

    int getBitRate();

    /**
     * The boolean selects the player variant by isSoftPlayer; the returned IMediaPlayer type comes
     * from the ijk media player library.
     */
    IMediaPlayer getIMediaPlayer(boolean isSoftPlayer);

    ResolutionInfo getResolutionInfo();

    /**
     * 重启Stud游戏
     */
    void restartGame(int appId);

    List<ResolutionInfo> getResolutionList();

    /**
     * Starts a keep-alive for the given time; requestStopKeepAlive ends it, and both report
     * through OnRequestAliveListener.
     */
    void requestKeepAlive(long keepAliveTime, OnRequestAliveListener listener);

    void requestStopKeepAlive(OnRequestAliveListener listener);

    void setExtraData(IntentExtraData intentExtraData);

    String getStreamingDomain();

    void startLiving(String url, String streamId, OnLivingListener listener);

    /**
     * Takes the url but not the stream id that was given to startLiving.
     */
    void stopLiving(String url, OnLivingListener onLivingListener);

    boolean startStreaming();

    HashMap<String, String> getMetaInfos();

    CloudPlayInfo getCloudPlayInfo();

    void sendSceneStopMessage(long curTimeInMillis, String hmcpMessageId);

    void setCustomVideoView(IHmcpIJKVideoView customVideoView);

    void getSwitchStreamTypeResult();

    boolean inputText(String text);

    boolean sendCustomKeycode(HMInputOpData keyEventOpInfo);

    boolean isSwitchAuto();

    /**
     * The default is a no-op, so entering edit mode has no effect unless an implementation
     * overrides it.
     */
    default void enterVirDeviceEditMode(VirtualOperateType virtualOperateType) {
    }

    void relaunchGame(OnRelaunchGameListener relaunchGameListener);

    void setStreamTypeChangeListener(OnStreamTypeChangeListener streamTypeChangeListener);

    void setAudioRecordCallback(AudioRecordSourceCallback audioRecordCallback);

    void setHmFrameCallback(HmFrameCallback hmFrameCallback);

    void setHmStreamerIPCallback(HmStreamerIPCallback hmStreamerIPCallback);

    void setSeiListener(ISeiListener seiListener);

    /**
     * Registers a standing listener of the same type that sendWsMessage also takes per call.
     */
    void setWsMessageListener(OnSendWsMessageListener wsMessageListener);

    void setCloudOperationListener(CloudOperationListener cloudOperationListener);

    boolean sendWsMessage(String msgMessageType, WsMessageType type, OnSendWsMessageListener onSendWsMessageListener);

    void sendAudioData(byte[] bytes);

    TransferHelper getTransferDelegate();

    /**
     * The default drops the listener, so it receives nothing unless an implementation overrides
     * this.
     */
    default void setControlListener(OnContronListener listener) {

    }

    void controlPlay(Control control, OnContronListener listener);

    void enableHighBitrate(boolean enable, OnEnableHighBitrateListener listener);

    void switchMobileNetworkTransport(boolean enable);

    /**
     * The default ignores the request and never calls the listener; HmcpVideoViewImplBase
     * overrides it to forward only on the X86 platform.
     */
    default void remoteCapture(RemoteCaptureParameters parameters, RemoteCaptureListener listener) {
    }

    /**
     * Receives a code plus a string named cloudPlayInfo, which is distinct from the CloudPlayInfo
     * object returned by getCloudPlayInfo.
     */
    void refreshTransferToken(int code, String cloudPlayInfo);

    /**
     * Both control-permit methods are abstract here; HmcpVideoViewImplBase forwards them using the
     * HmcpManager cloud id and silently skips them off X86.
     */
    void queryControlUsers(OnContronListener listener);

    void distributeControlPermit(List<ControlInfo> controlInfo, OnContronListener listener);

    /**
     * Takes a status plus seven reason strings passed by position, so the argument order must
     * match the implementation.
     */
    void reportFinishInfo(int status, String reason, String reason2, String reason3, String reason4, String reason5, String reason6, String reason7);

    /**
     * This method and the two show methods below are no-ops by default; with the defaults,
     * showVirtualStick(true) still leaves isVirtualStickShow() returning false.
     */
    default void setVirtualStickAlpha(float alpha) {
    }

    default void showVirtualKeyboard(boolean show) {
    }

    default void showVirtualStick(boolean show) {
    }

    void setScreenWidth(int screenWidth);

    void setScreenHeight(int screenHeight);

    void setUserInfo(UserInfo userInfo);

    void setColorMode(ColorMode mColorMode, ColorModeListener colorModeListener);

    void loadSwitchStreamTypeData(SwitchStreamTypeData data);

    void releaseNotStop();

    /**
     * Starting and stopping a stream recording each take their own listener, one per call.
     */
    void startRecordStream(StartRecordStreamListener startRecordStreamListener);

    void stopRecordStream(StopRecordStreamListener stopRecordStreamListener);

    int getVideoLatency();

    /**
     * Accepts any KeyType despite the parameter name.
     */
    void sendKeyEvent(KeyType home);

    void setOperationDelayCallback(IOperationDelayCallback operationDelayCallback);

    void switchIME(SwitchIMECallback switchIMECallback);

    void setButtonMapping(ButtonMappings buttonMapping);

    boolean setButtonMappingMode(int mode);

    /**
     * Pagination is by page number and page_size; results are delivered to
     * OnCloudImageListListener, while the boolean is returned directly.
     */
    boolean requestRemoteImageList(int page, int page_size, OnCloudImageListListener listener);

    String getAppName();

    void getCloudImeType(GetCloudIMECallback listener);

    void disconnectWSTest();

    void playForTesting(PlayTestData testData);

    /**
     * With the defaults, setKeyPressedVibrator(true) is discarded and this method still returns
     * false.
     */
    default boolean getVirtualKeyVibrate() {
        return false;
    }

    default void setKeyPressedVibrator(boolean volume) {
    }

    default float getMouseSensitivity() {
        return 0.0f;
    }

    /**
     * Despite the getter name, this overload takes a value and returns nothing; the default
     * discards it.
     */
    default void getMouseSensitivity(float sensitivity) {
    }

    default void setPCMouseMode(boolean tstMode) {
    }

    /**
     * Returns false by default, meaning no mode was applied; getTouchMode then still reports
     * TOUCH_MODE_NONE.
     */
    default boolean setTouchMode(TouchMode touchMode) {
        return false;
    }

    default boolean isVirtualStickShow() {
        return false;
    }

    default void switchKeyboard(boolean isShow) {
    }

    default TouchMode getTouchMode() {
        return TouchMode.TOUCH_MODE_NONE;
    }

    /**
     * HmcpVideoViewImplBase overrides this to return its default type on X86 when one is set.
     */
    default VirtualOperateType getOperateType() {
        return VirtualOperateType.NONE;
    }

    default void setShowVirtualRawKey(boolean showVirtualRawKey) {

    }

    /**
     * Connects with the given agent, port, cid and token; disconnectAccProxy takes no arguments to
     * identify the connection.
     */
    void connectAccProxy(String agent, int port, String cid, String token);

    void disconnectAccProxy();

    /**
     * ARM is the fallback when an implementation does not report its architecture.
     */
    default GameArchitectureType getGameArchitectureType() {
        return GameArchitectureType.ARM;
    }
}
