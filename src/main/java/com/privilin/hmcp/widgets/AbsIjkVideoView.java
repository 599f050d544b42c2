/*
 * Runs a cloud-play session as a chain of steps: play asks for a device id, then configure, then
 * entryQueue, which polls on mQueueTask until an instance is granted; the subclass's
 * onGetCloudServiceSuccess then calls startStreaming, whose answer goes to the stream model, and
 * onStreamFirstFrame marks the stream live. mStopped gates every callback of the chain, and
 * stopSession is the single teardown path. Timers (queue poll, no-input stop, latency sampling,
 * stream renewal) share one main-looper Handler. Touch, key and overlay input become GSSDK bytes
 * passed to the subclass's sendEvent.
 */
package com.privilin.hmcp.widgets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.BaseResult;
import com.privilin.hmcp.beans.ButtonMappings;
import com.privilin.hmcp.beans.CloudFile;
import com.privilin.hmcp.beans.CloudPlayInfo;
import com.privilin.hmcp.beans.ColorMode;
import com.privilin.hmcp.beans.ConfigureResult;
import com.privilin.hmcp.beans.Control;
import com.privilin.hmcp.beans.ControlInfo;
import com.privilin.hmcp.beans.FPoint;
import com.privilin.hmcp.beans.GameArchitectureType;
import com.privilin.hmcp.beans.GamePlatformType;
import com.privilin.hmcp.beans.GetCloudServiceResult2;
import com.privilin.hmcp.beans.GetStartStreamingResult;
import com.privilin.hmcp.beans.HMInputOpData;
import com.privilin.hmcp.beans.IntentExtraData;
import com.privilin.hmcp.beans.IntroImageInfo;
import com.privilin.hmcp.beans.PlayStreamPayloadData;
import com.privilin.hmcp.beans.PlayTestData;
import com.privilin.hmcp.beans.RemoteCaptureParameters;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.SdkStreamPayloadData;
import com.privilin.hmcp.beans.SwitchStreamTypeData;
import com.privilin.hmcp.beans.TipsInfo;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.business.HmFrameDataProxy;
import com.privilin.hmcp.business.HmInputTransDevice;
import com.privilin.hmcp.business.HmcpRequest;
import com.privilin.hmcp.business.IWebSocket;
import com.privilin.hmcp.business.TransferHelper;
import com.privilin.hmcp.business.WebSocketManager;
import com.privilin.hmcp.device.input.enums.KeyType;
import com.privilin.hmcp.enums.CloudFileProtocol;
import com.privilin.hmcp.enums.CloudOperation;
import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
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
import com.privilin.hmcp.listeners.IRenderViewBase;
import com.privilin.hmcp.listeners.ISeiListener;
import com.privilin.hmcp.listeners.IStreamModel;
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
import com.privilin.hmcp.listeners.OnVolleyListener;
import com.privilin.hmcp.listeners.QueryCallback;
import com.privilin.hmcp.listeners.RemoteCaptureListener;
import com.privilin.hmcp.listeners.SearchCallback;
import com.privilin.hmcp.listeners.StartRecordStreamListener;
import com.privilin.hmcp.listeners.StopRecordStreamListener;
import com.privilin.hmcp.listeners.SwitchIMECallback;
import com.privilin.hmcp.listeners.UpdateCallback;
import com.privilin.hmcp.listeners.WorkingFileCallback;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.rtc.widgets.RtcModel;
import com.privilin.hmcp.rtmp.widgets.IHmcpIJKVideoView;
import com.privilin.hmcp.utils.HmIMEManager;
import com.privilin.hmcp.utils.HmInputDeviceManager;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.ProtoBufUtil;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.views.HmVirtualTextureView;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;
import org.webrtc.haima.HmPermissionHandler;
import org.webrtc.haima.HmRtcAdapter;
import tv.privilin.ijk.media.player.IMediaPlayer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The cloud-play view: a FrameLayout holding the stream's render view and a cursor. It runs the session
 * through HmcpRequest (device id, configure, queue until an instance is granted, start streaming, stop),
 * hands the stream address to the stream model, and sends touch, mouse and key input to the instance.
 * Session states reach the app through HmcpPlayerListener.onPlayStatus.
 */
public abstract class AbsIjkVideoView extends FrameLayout implements IBaseHmcpVideoView, HmPermissionHandler {
    private static final String TAG = "AbsIjkVideoView";

    /**
     * Keys of the play Bundle.
     */
    public static final String PACKAGE_NAME = "packageName";
    public static final String APP_CHANNEL = "appChannel";
    public static final String USER_ID = "userId";
    public static final String USER_TOKEN = "userToken";
    public static final String C_TOKEN = "cToken";
    public static final String EXTRA_ID = "extraId";
    /**
     * priority, playTime and orientation are read with getInt, so a missing key gives 0; an
     * orientation of 1 means portrait and any other value landscape.
     */
    public static final String PRIORITY = "priority";
    public static final String PLAY_TIME = "playTime";
    public static final String ORIENTATION = "orientation";

    /**
     * Must be set by the subclass before play(), which calls isInitialized and getResolutionDatas
     * on it without a null check.
     */
    protected HmcpManager mHmcpManager;
    /**
     * Filled from the play Bundle or setUserInfo; play() refuses to start while it is null or
     * lacks a package name or user id.
     */
    protected CloudPlayInfo cloudPlayInfo;
    /**
     * Most pass-through calls check it for null, but startStreaming's answer, start2Play,
     * onStreamFirstFrame, refreshStoken and reconnection use it directly, so it must exist before
     * a session starts.
     */
    protected IStreamModel streamModel;
    /**
     * Created by initManager; stopSession and startStreaming's callers expect it to exist by then.
     */
    protected HmcpRequest mRequestManager;
    protected IWebSocket mWebSocketManager;
    protected HmcpPlayerListener mListener;
    protected HmcpUIListener mUIListener;
    protected ColorMode mColorMode;
    protected VirtualOperateType mDefaultOperateType;
    protected EditText mHideView;
    /**
     * Set by initHandler and needed by every timer here; entryQueue, exitQueue and stopSession use
     * it without a null check.
     */
    protected Handler mHandler;

    public GamePlatformType mGamePlatformType = GamePlatformType.ANDROID;
    /**
     * When false, touches get the plain FrameLayout handling and never reach the instance.
     */
    public boolean mHasOperatePermission = true;
    public boolean isRecordOn;
    public IRenderViewBase mRenderView;

    /**
     * 0 idle, 1 connecting to the stream, 2 streaming.
     */
    protected int curConnectState;
    /**
     * 0 none, 1 queueing, 2 instance granted.
     */
    protected int curCloudServiceState;
    /**
     * getBitRate falls back to this value only while streamModel is null.
     */
    protected int mBitRate;
    protected boolean isGetCloudServiceSuccess;
    /**
     * Passed as-is to onGetCloudServiceSuccess; this class never changes it.
     */
    protected boolean mIsFirstGetCloudService = true;
    /**
     * Sent with every queue request and matched by getCurResolution; it stays null until
     * setResolutionList sets it.
     */
    protected String currenteResolutionID;

    private final TouchUtil mTouchUtil = new TouchUtil();
    private final HmFrameDataProxy mFrameDataProxy = new HmFrameDataProxy();
    private ImageView mCursorImageView;
    /**
     * Starts empty and is only replaced through setmResolutionList with a copy, so it is never
     * null and later changes to the caller's list do not reach it.
     */
    private List<ResolutionInfo> mResolutionList = new ArrayList<>();
    private ScreenOrientation mScreenOrientation = ScreenOrientation.LANDSCAPE;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mClockDiffUse;
    private int mSeiDataSwitch;
    private boolean mTurnOffVideo;
    private boolean mSoundOn = true;
    private boolean mCapsLock;
    private boolean mPCMouseMode;
    /**
     * Cleared by play() and set by stopSession; each queue, stream and renewal callback checks it,
     * so answers arriving after a stop are dropped instead of reviving the session.
     */
    private boolean mStopped;
    private boolean mLoadingShow;
    /**
     * Wall-clock milliseconds of the last input, also set when the first frame arrives.
     */
    private long mLastUserOperationTimestamp;
    /**
     * Comes from the configure answer; 0 or less turns off the no-input stop.
     */
    private int mNoInputTimeoutSec;
    /**
     * Last non-null latency sample taken by mLatencyTask; a null sample leaves the previous value.
     */
    private VideoDelayInfo mVideoDelayInfo;
    /**
     * Set by each accepted start-streaming answer; reconnection does nothing until it is set.
     */
    private PlayStreamPayloadData mPlayData;
    /**
     * Created on first use by showVirtualLayer and kept as a child after that.
     */
    private HmVirtualTextureView mVirtualView;
    /**
     * Gamepad state the overlay builds up (buttons bitmask, triggers 0..255, thumbs -32767..32767); each
     * change sends the whole state.
     */
    private int mPadButtons, mPadLT, mPadRT, mPadLX, mPadLY, mPadRX, mPadRY;

    /**
     * Reposted after each waiting answer; exitQueue and stopSession remove it, and entryQueue
     * itself returns early once mStopped is set.
     */
    private final Runnable mQueueTask = new Runnable() {
        @Override
        public void run() {
            entryQueue();
        }
    };

    /**
     * Fires only when no input came for mNoInputTimeoutSec seconds after the first frame or the
     * last input, because every resetInputTimer removes and reposts it.
     */
    private final Runnable mNoAccessTask = new Runnable() {
        @Override
        public void run() {
            LogUtils.i(TAG, "no input for " + mNoInputTimeoutSec + " s, stopping");
            stopSession("no input");
        }
    };

    private final Runnable mLatencyTask = new Runnable() {
        @Override
        public void run() {
            // Samples once a second only while streaming; once the state is not 2 or the model is
            // gone it stops reposting itself, so startReportClockDiffLatency is needed to start it
            // again.
            if (streamModel != null && curConnectState == 2) {
                VideoDelayInfo info = streamModel.getClockDiffVideoLatencyInfo();
                if (info != null) {
                    mVideoDelayInfo = info;
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public AbsIjkVideoView(Context context) {
        super(context);
    }

    public AbsIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- set-up, called in this order by the subclass ----

    protected void initView(Context context) {
        mCursorImageView = new ImageView(context);
        mCursorImageView.setVisibility(View.GONE);
        addView(mCursorImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // mTouchUtil needs this view before any touch arrives, so this must run before input
        // starts.
        mTouchUtil.setView(this);
        // Focus in touch mode lets this view keep focus and receive hardware key events while the
        // user is touching the screen.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    protected void initIME(Context context) {
        mHideView = new EditText(context);
        // A fully transparent 1×1 EditText gives the soft keyboard a real text field without
        // anything visible; HmIMEManager is handed it as its input view.
        mHideView.setAlpha(0f);
        addView(mHideView, new LayoutParams(1, 1));
        HmIMEManager.getInstance().setInputView(mHideView);
    }

    protected void initHandler() {
        // Bound to the main looper whatever thread calls this, so every delayed task of this class
        // runs on the main thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    protected void initManager() {
        // The application context is used so the managers do not hold the Activity that owns this
        // view.
        mRequestManager = new HmcpRequest(getContext().getApplicationContext());
        mWebSocketManager = new WebSocketManager(getContext().getApplicationContext());
        // Runs last, after both managers exist, so subclass set-up can rely on them.
        initManagerSpecial();
    }

    protected abstract void initManagerSpecial();

    public abstract void internalPlayPreparation(int upgradeRecordId, PlayStreamPayloadData data);

    public abstract void hideKeyboard();

    protected abstract void callbackLocalKeyboardShow();

    protected abstract void callbackCloudDeviceStatus(String status);

    protected abstract void callbackCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);

    /**
     * An instance was granted: the subclass moves the session on (normally to startStreaming()).
     */
    public abstract void onGetCloudServiceSuccess(String msg, boolean isFirstGetCloudService, String resolutionId, int resolutionCount);

    // ---- session ----

    @Override
    public void setHmcpPlayerListener(HmcpPlayerListener listener) {
        mListener = listener;
    }

    @Override
    public HmcpPlayerListener getHmcpPlayerListener() {
        return mListener;
    }

    @Override
    public void setUIListener(HmcpUIListener listener) {
        mUIListener = listener;
    }

    /**
     * Every state change is logged and then sent to the listener; with no listener only the log
     * remains.
     */
    private void status(int status, long value, String data) {
        LogUtils.i(TAG, "status " + status + " " + value + " " + data);
        if (mListener != null) {
            mListener.onPlayStatus(status, value, data);
        }
    }

    private void fail(String reason) {
        // Reports STATUS_ERROR with value 0 and the reason text; it does not stop the session or
        // set mStopped, so timers and the instance stay until a stop.
        status(HmcpPlayerListener.STATUS_ERROR, 0, reason);
    }

    public String getCid() {
        // Null before initManager, which keepAlive reads as there being no session.
        return mRequestManager == null ? null : mRequestManager.getCid();
    }

    @Override
    public CloudPlayInfo getCloudPlayInfo() {
        return cloudPlayInfo;
    }

    @Override
    public void play(Bundle bundle) {
        // Bundle values are copied only into an existing cloudPlayInfo; a missing string key gives
        // null, which play() then rejects for the package name or user id.
        if (bundle != null && cloudPlayInfo != null) {
            cloudPlayInfo.packageName = bundle.getString(PACKAGE_NAME);
            cloudPlayInfo.appChannel = bundle.getString(APP_CHANNEL);
            cloudPlayInfo.userId = bundle.getString(USER_ID);
            cloudPlayInfo.userToken = bundle.getString(USER_TOKEN);
            cloudPlayInfo.cToken = bundle.getString(C_TOKEN);
            cloudPlayInfo.extraId = bundle.getString(EXTRA_ID);
            cloudPlayInfo.priority = bundle.getInt(PRIORITY);
            cloudPlayInfo.playTime = bundle.getInt(PLAY_TIME);
            cloudPlayInfo.orientation = bundle.getInt(ORIENTATION);
            // The orientation is applied at once, turning the render view before the stream
            // starts.
            setOrientationInit(cloudPlayInfo.orientation);
        }
        if (streamModel != null) {
            streamModel.handleSpecialBundle(bundle);
        }
        // play() runs even when the Bundle or cloudPlayInfo is null, so the missing-value checks
        // there report the failure.
        play();
    }

    @Override
    public void play() {
        if (cloudPlayInfo == null || TextUtils.isEmpty(cloudPlayInfo.packageName) || TextUtils.isEmpty(cloudPlayInfo.userId)) {
            fail("package name or user id missing");
            return;
        }
        // With an uninitialized manager the chain never starts and only STATUS_ERROR goes out.
        if (!mHmcpManager.isInitialized()) {
            fail("HmcpManager not initialized");
            return;
        }
        // Cleared here so a view stopped earlier can play again; left set, every later callback
        // would return early.
        mStopped = false;
        // First step of the chain: device id, then configure, then the queue; any failed step
        // reports STATUS_ERROR and the chain ends there.
        mRequestManager.getDeviceId(new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Any reply whose code is not CODE_OK counts as failure, and the reason carries
                // that code after "device id: ".
                if (result == null || result.code != HmcpRequest.CODE_OK) {
                    fail("device id: " + (result == null ? "no answer" : result.code));
                    return;
                }
                configure();
            }

            @Override
            public void onError(int type, String msg) {
                fail("device id: " + msg);
            }
        });
    }

    private void configure() {
        mRequestManager.configure(new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (result == null || result.code != HmcpRequest.CODE_OK) {
                    fail("configure: " + (result == null ? "no answer" : result.code));
                    return;
                }
                // The answer is cast to ConfigureResult; its toastNoInputTime becomes the no-input
                // timeout in seconds, and the resolution list is copied before the first queue
                // request so getCurResolution can work from it.
                mNoInputTimeoutSec = ((ConfigureResult) result).toastNoInputTime;
                setmResolutionList(mHmcpManager.getResolutionDatas());
                entryQueue();
            }

            @Override
            public void onError(int type, String msg) {
                fail("configure: " + msg);
            }
        });
    }

    @Override
    public void entryQueue() {
        // A stop during the wait makes a pending mQueueTask return here without asking again.
        if (mStopped) {
            return;
        }
        // State 1 marks queueing, the only state in which exitQueue stops the session.
        curCloudServiceState = 1;
        mRequestManager.getCloudService(currenteResolutionID, new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // An answer arriving after a stop is ignored, so no poll or grant follows it.
                if (mStopped) {
                    return;
                }
                if (result == null) {
                    fail("queue: no answer");
                    return;
                }
                GetCloudServiceResult2 service = (GetCloudServiceResult2) result;
                // Both waiting codes mean keep polling: the listener gets the queue position as
                // value and the wait in seconds as data, and the next ask comes after max(1, wait)
                // seconds, e.g. wait 0 gives 1 s and wait 30 gives 30 s.
                if (result.code == HmcpRequest.CODE_QUEUE_WAITING || result.code == HmcpRequest.CODE_QUEUE_RESOLVING) {
                    status(HmcpPlayerListener.STATUS_QUEUE, service.queuePosition, String.valueOf(service.queueWaitSeconds));
                    mHandler.postDelayed(mQueueTask, Math.max(1, service.queueWaitSeconds) * 1000L);
                } else if (result.code == HmcpRequest.CODE_OK) {
                    // Granted: the subclass decides the next step and gets the granted resolution
                    // id and how many resolutions the manager holds.
                    onGetCloudServiceSuccess(result.msg, mIsFirstGetCloudService, service.resolutionId, mHmcpManager.getResolutionDatas().size());
                } else {
                    // Any other code ends the chain with a failure carrying both the code and the
                    // errorCode.
                    fail("queue: " + result.code + " " + result.errorCode);
                }
            }

            @Override
            public void onError(int type, String msg) {
                fail("queue: " + msg);
            }
        });
    }

    @Override
    public void exitQueue() {
        // The poll is removed first so no queue request goes out after leaving, whatever the
        // state.
        mHandler.removeCallbacks(mQueueTask);
        // Only while queueing: after a grant this call just cancels the poll, the session keeps
        // running and the listener is not told.
        if (curCloudServiceState == 1) {
            curCloudServiceState = 0;
            stopSession("exit queue");
            if (mListener != null) {
                mListener.onExitQueue();
            }
        }
    }

    /**
     * Records the cloud-service state and reports it as the value of STATUS_CLOUD_SERVICE.
     */
    protected void CloudStateSend(int state) {
        curCloudServiceState = state;
        status(HmcpPlayerListener.STATUS_CLOUD_SERVICE, state, "");
    }

    /**
     * The instance is granted and the stream was asked for while a connection was being made: play now.
     */
    protected void syncSpeedVsPlay(SdkStreamPayloadData payloadData) {
        // With a payload already in hand playback starts straight away; without one the SaaS is
        // asked for a stream.
        if (payloadData != null) {
            start2Play(payloadData);
        } else {
            startStreaming();
        }
    }

    @Override
    public boolean startStreaming() {
        // Returns false without a request when stopped or before initManager; true only means the
        // request was sent, not that a stream came.
        if (mStopped || mRequestManager == null) {
            return false;
        }
        // State 1 lasts for the request and until onStreamFirstFrame moves it to 2.
        curConnectState = 1;
        mRequestManager.startStreaming(new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (mStopped) {
                    return;
                }
                GetStartStreamingResult start = (GetStartStreamingResult) result;
                // An answer counts only with code CODE_OK and a payload the stream model accepts;
                // a null answer fails here too.
                if (start == null || start.code != HmcpRequest.CODE_OK || !streamModel.isValidate(start.playStreamPayload)) {
                    fail("start streaming: no valid stream payload");
                    return;
                }
                PlayStreamPayloadData data = start.playStreamPayload.data;
                // A payload of a stream type this view's model does not play is reported as a
                // failure rather than started.
                if (!streamModel.isMatchStreamType(data)) {
                    fail("start streaming: stream type " + data.streamType + " not played by this view");
                    return;
                }
                // Kept so reconnection can tell a stream was started once.
                mPlayData = data;
                // Order matters: the subclass prepares first, then the model gets its URL and the
                // optional GSM URL, and only then is it asked to play.
                internalPlayPreparation(0, data);
                streamModel.initUrl(data);
                if (!TextUtils.isEmpty(data.gsmUrl)) {
                    streamModel.setGSMUrl(data.gsmUrl);
                }
                SdkStreamPayloadData payloadData = new SdkStreamPayloadData();
                // The session's cid travels with the payload so the model plays it for this
                // session.
                payloadData.cid = getCid();
                payloadData.payload = data;
                streamModel.start2Play(payloadData);
            }

            @Override
            public void onError(int type, String msg) {
                fail("start streaming: " + msg);
            }
        });
        return true;
    }

    public void start2Play(SdkStreamPayloadData payloadData) {
        // Reports STATUS_START_STREAM with the cid as data before the model starts, so the
        // listener hears it even if starting fails.
        status(HmcpPlayerListener.STATUS_START_STREAM, 0, payloadData.cid);
        streamModel.startPlay(payloadData);
    }

    /**
     * Called by the player on the main thread when the first frame arrived.
     */
    public void onStreamFirstFrame() {
        // Only from here on is the view streaming: touches reach the instance, the no-input timer
        // may run, onResume restores sound and the latency task keeps going.
        curConnectState = 2;
        streamModel.onFirstFrameArrival();
        // The input transfer device is set up only for an RTC model that already has a player, and
        // only when it is enabled for this session's cid.
        if (streamModel instanceof RtcModel && ((RtcModel) streamModel).getRtcPlayer() != null) {
            HmRtcAdapter adapter = ((RtcModel) streamModel).getRtcPlayer().getmHmRtcAdapter();
            if (HmInputTransDevice.getInstance().isTransDeviceEnable(getCid())) {
                HmInputTransDevice.getInstance().createTransDevice(adapter, this);
                adapter.enableTransDevice(true);
            }
        }
        // The first frame counts as input, so the no-input countdown starts from this moment.
        mLastUserOperationTimestamp = System.currentTimeMillis();
        restartNoAccessTimer();
        status(HmcpPlayerListener.STATUS_FIRST_FRAME, 0, getCid());
    }

    /**
     * Called by the player on the main thread when the stream could not be kept up.
     */
    public void onStreamError(String reason) {
        // Drops the state to idle and reports the error, but does not call stopSession, so the
        // instance is not released here.
        curConnectState = 0;
        fail(reason);
    }

    public void startReportClockDiffLatency() {
        // Removing before posting means repeated calls leave a single sampling loop rather than
        // several.
        mHandler.removeCallbacks(mLatencyTask);
        mHandler.postDelayed(mLatencyTask, 1000);
    }

    private void restartNoAccessTimer() {
        mHandler.removeCallbacks(mNoAccessTask);
        // E.g. a timeout of 300 s posts the stop 300 000 ms ahead; with 0 or when not streaming
        // the timer is only removed.
        if (mNoInputTimeoutSec > 0 && curConnectState == 2) {
            mHandler.postDelayed(mNoAccessTask, mNoInputTimeoutSec * 1000L);
        }
    }

    public void cleanTimerNoAccess() {
        mHandler.removeCallbacks(mNoAccessTask);
    }

    /**
     * Renews the stream: after delayMs the stream is taken down and asked for again.
     */
    public void refreshStoken(int delayMs, final String reason) {
        LogUtils.i(TAG, "refreshStoken in " + delayMs + " ms: " + reason);
        // The posted task keeps no handle and cannot be removed; a stop before it fires makes it
        // do nothing, and several calls each run once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mStopped) {
                    status(HmcpPlayerListener.STATUS_RECONNECT, 0, reason);
                    // The running stream is taken down before a new one is asked for, so the fresh
                    // payload from startStreaming replaces it.
                    streamModel.stopPlay(true, false);
                    startStreaming();
                }
            }
        }, delayMs);
    }

    /**
     * Ends the session: the stream is taken down and the SaaS told to stop the instance.
     */
    protected void stopSession(final String reason) {
        // Runs once: later calls return at once, so release, onDestroy, exitQueue and the no-input
        // task can overlap and still send only one stop request and one STATUS_STOP.
        if (mStopped) {
            return;
        }
        // Set first so callbacks fired during teardown already see the session as stopped.
        mStopped = true;
        // All three timers are removed so none fires into the stopped session.
        mHandler.removeCallbacks(mQueueTask);
        mHandler.removeCallbacks(mNoAccessTask);
        mHandler.removeCallbacks(mLatencyTask);
        curConnectState = 0;
        curCloudServiceState = 0;
        HmInputTransDevice.getInstance().stopSendPing();
        if (streamModel != null) {
            streamModel.stop();
        }
        // Websockets are closed only when the manager is the concrete WebSocketManager class.
        if (mWebSocketManager instanceof WebSocketManager) {
            ((WebSocketManager) mWebSocketManager).disconnectAll();
        }
        // STATUS_STOP goes out whether the stop request succeeds or not; on failure the error text
        // is added in parentheses, e.g. "exit game (timeout)".
        mRequestManager.stop(reason, new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                status(HmcpPlayerListener.STATUS_STOP, 0, reason);
            }

            @Override
            public void onError(int type, String msg) {
                status(HmcpPlayerListener.STATUS_STOP, 0, reason + " (" + msg + ")");
            }
        });
    }

    @Override
    public void onExitGame() {
        stopSession("exit game");
    }

    @Override
    public void release() {
        release("release");
    }

    @Override
    public void release(String reason) {
        // Only stopSession is guarded, so the model is released even when the session had already
        // stopped.
        stopSession(reason);
        if (streamModel != null) {
            streamModel.release();
        }
    }

    @Override
    public void releaseNotStop() {
        if (streamModel != null) {
            // The model is released but the session is left as it is: no stop request, and
            // mStopped unchanged.
            streamModel.releaseNotStop();
        }
    }

    @Override
    public void stopAndDismiss(Activity activity, int status) {
        stopSession("dismiss " + status);
        if (activity != null) {
            // The session stop comes first, so its request is already sent when the Activity
            // finishes.
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        stopSession("destroy");
        if (streamModel != null) {
            // The model gets onDestroy before its player is released.
            streamModel.onDestroy();
            streamModel.doPlayerRelease();
        }
    }

    @Override
    public void onResume() {
        // Sound returns on resume only while streaming and only if the user did not mute with
        // turnOffSound; onPause mutes without touching mSoundOn, so that choice survives.
        if (streamModel != null && curConnectState == 2 && mSoundOn) {
            streamModel.turnOnSound();
        }
    }

    @Override
    public void onPause() {
        if (streamModel != null) {
            streamModel.turnOffSound();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        if (streamModel != null) {
            streamModel.onStopInternal();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (streamModel != null) {
            streamModel.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (streamModel != null) {
            // The model is told before super, while the view is still attached.
            streamModel.onDetachedFromWindow();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void reconnection() {
        // Needs a running session that started a stream once; the model replays and then a new
        // stream is asked for.
        if (!mStopped && mPlayData != null) {
            status(HmcpPlayerListener.STATUS_RECONNECT, 0, "reconnection");
            streamModel.replay();
            startStreaming();
        }
    }

    @Override
    public void startPlay() {
        startPlay(false);
    }

    @Override
    public void startPlay(boolean isReconnect) {
        if (isReconnect) {
            reconnection();
        } else if (streamModel != null) {
            // Unlike turnOnSound this does not record the choice in mSoundOn.
            streamModel.turnOnSound();
        }
    }

    @Override
    public void pauseGame() {
        if (streamModel != null) {
            // Mutes only; mSoundOn is unchanged, so onResume may turn sound back on.
            streamModel.turnOffSound();
        }
    }

    @Override
    public void requestKeepAlive(long keepAliveTime, OnRequestAliveListener listener) {
        keepAlive(keepAliveTime, listener);
    }

    @Override
    public void requestStopKeepAlive(OnRequestAliveListener listener) {
        // Stopping keep-alive is a keep-alive request with time 0.
        keepAlive(0, listener);
    }

    private void keepAlive(long keepAliveTime, final OnRequestAliveListener listener) {
        // Without a cid there is no session; the listener hears false and no request is sent.
        if (TextUtils.isEmpty(getCid())) {
            if (listener != null) {
                listener.onResult(false, "no running session");
            }
            return;
        }
        mRequestManager.keepAlive(keepAliveTime, new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                if (listener != null) {
                    // Success means code CODE_OK; the message is the answer's msg, or "no answer"
                    // when there was none.
                    listener.onResult(result != null && result.code == HmcpRequest.CODE_OK, result == null ? "no answer" : result.msg);
                }
            }

            @Override
            public void onError(int type, String msg) {
                if (listener != null) {
                    listener.onResult(false, msg);
                }
            }
        });
    }

    // ---- input ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first frame, or without permission, the event gets the plain FrameLayout
        // handling and never reaches the instance.
        if (curConnectState != 2 || !mHasOperatePermission) {
            return super.onTouchEvent(event);
        }
        // Every touch counts as input and restarts the no-input countdown.
        resetInputTimer();
        if (mVirtualView != null) {
            // The overlay sees each event first, then the stream gesture path.
            mVirtualView.touchEvent(event);
        }
        // the stream view takes the gesture, so its moves and its release reach the overlay and the game too
        mTouchUtil.touchEvent(event);
        return true;
    }

    /**
     * Sends input bytes (GSSDK) to the instance; true when the stream took them.
     */
    public abstract boolean sendEvent(byte[] data);

    public void sendMouse(int x, int y, int cursorX, int cursorY, GSSDK.OneInputOPData.PositionMode mode,
                          GSSDK.OneInputOPData.InputOP inputOP, GSSDK.OneInputOPData.InputState state) {
        // Mouse data does not restart the no-input timer, and sendEvent's result is not looked at.
        sendEvent(ProtoBufUtil.getMouseData(x, y, cursorX, cursorY, mode, inputOP, state));
    }

    public void sendKeyCodeDown(GSSDK.OneInputOPData.InputOP inputOP) {
        // Only key-down restarts the no-input timer; key-up does not.
        resetInputTimer();
        sendEvent(ProtoBufUtil.getKeyboardData(inputOP, GSSDK.OneInputOPData.InputState.OP_STATE_DOWN));
    }

    public void sendKeyCodeUp(GSSDK.OneInputOPData.InputOP inputOP) {
        sendEvent(ProtoBufUtil.getKeyboardData(inputOP, GSSDK.OneInputOPData.InputState.OP_STATE_UP));
    }

    /**
     * Brings the cloud's caps lock to the given state (one caps key press when it differs).
     */
    public void syncCapLock(boolean upper) {
        // mCapsLock is this view's record of the cloud's caps lock and starts false:
        // syncCapLock(true) sends one caps down and up and sets it; calling it again with true
        // sends nothing.
        if (upper != mCapsLock) {
            mCapsLock = upper;
            sendKeyCodeDown(GSSDK.OneInputOPData.InputOP.OP_KEY_VK_CAPITAL);
            sendKeyCodeUp(GSSDK.OneInputOPData.InputOP.OP_KEY_VK_CAPITAL);
        }
    }

    /**
     * A physical key: keycode is the Android key code, action KeyEvent.ACTION_DOWN or ACTION_UP.
     */
    @Override
    public void sendKeyboardEvent(String keycode, int action) {
        GSSDK.OneInputOPData.InputOP op;
        try {
            // keycode must be decimal text; anything else is logged and dropped, and a key with no
            // InputOP mapping is dropped silently.
            op = HmInputDeviceManager.getRealInputOp(Integer.parseInt(keycode));
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "sendKeyboardEvent bad keycode " + keycode);
            return;
        }
        if (op == null) {
            return;
        }
        // Any action other than ACTION_DOWN is sent as key-up.
        if (action == android.view.KeyEvent.ACTION_DOWN) {
            sendKeyCodeDown(op);
        } else {
            sendKeyCodeUp(op);
        }
    }

    @Override
    public boolean inputText(String text) {
        resetInputTimer();
        // Text goes through HmInputTransDevice over the websocket manager, not through sendEvent;
        // its result is returned.
        return HmInputTransDevice.getInstance().sendInputDataToInstance(mWebSocketManager, text);
    }

    @Override
    public int resetInputTimer() {
        return resetInputTimer(false);
    }

    @Override
    public int resetInputTimer(boolean isUpdateCursor) {
        // Records the time and restarts the no-input countdown; the result is always 0.
        mLastUserOperationTimestamp = System.currentTimeMillis();
        restartNoAccessTimer();
        return 0;
    }

    @Override
    public long getLastUserOperationTimestamp() {
        return mLastUserOperationTimestamp;
    }

    public ImageView getCursorImageView() {
        return mCursorImageView;
    }

    public boolean isPCMouseMode() {
        return mPCMouseMode;
    }

    public boolean hasOperatePermission() {
        return mHasOperatePermission;
    }

    public void onInputMessage(String message, IRenderViewBase renderView) {
        // Input-channel text from the render view and from instanceTextMessage reaches the same
        // listener method.
        if (mListener != null) {
            mListener.onInputMessage(message);
        }
    }

    /**
     * The input channel to the instance opened (startTime: when it was asked for, uptime ms).
     */
    public void instanceConnect(long startTime) {
        // startTime must come from SystemClock.uptimeMillis: asked at 10 000 and opened at 10 250
        // logs 250 ms.
        LogUtils.i(TAG, "instance input channel open after " + (SystemClock.uptimeMillis() - startTime) + " ms");
    }

    public void instanceTextMessage(String message) {
        if (mListener != null) {
            mListener.onInputMessage(message);
        }
    }

    @Override
    public void requestPermission(String permission) {
        if (mListener != null) {
            // The permission is not requested here; the app is told it is missing and answers
            // through handlePermissionResult.
            mListener.onPermissionNotGranted(permission);
        }
    }

    @Override
    public void handlePermissionResult(String permission, boolean granted) {
        // Only RECORD_AUDIO is handled: recording is on only when it was granted and the model
        // accepts it, so a denial turns it off.
        if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            isRecordOn = granted && streamModel != null && streamModel.handlePermissionResult();
        }
    }

    // ---- virtual overlay (gamepad or keyboard drawn over the stream) ----

    private final HmVirtualTextureView.DataListener mVirtualDataListener = new HmVirtualTextureView.DataListener() {
        @Override
        public void onReceiveStickRockerValue(float x, float y, int sourceType) {
            if (sourceType == HmVirtualDeviceManager.KEY_TYPE_ROCKER_L) {
                // Stick values are scaled to ±32767 and truncated, e.g. x 0.5 gives 16383 and y -1
                // gives -32767; every source other than the left rocker counts as the right stick.
                mPadLX = (int) (x * 32767);
                mPadLY = (int) (y * 32767);
            } else {
                mPadRX = (int) (x * 32767);
                mPadRY = (int) (y * 32767);
            }
            sendGamepadState();
        }

        @Override
        public void onReceiveStickBtnValue(int value) {
            // The value replaces the whole buttons bitmask.
            mPadButtons = value;
            sendGamepadState();
        }

        @Override
        public void onReceiveLTRTValue(int action, String key) {
            // Triggers are all or nothing: down gives 255, any other action 0; "LT" or "L2" is the
            // left trigger and every other key the right.
            int value = action == MotionEvent.ACTION_DOWN ? 255 : 0;
            if ("LT".equals(key) || "L2".equals(key)) {
                mPadLT = value;
            } else {
                mPadRT = value;
            }
            sendGamepadState();
        }

        @Override
        public void onReceiveMouseValue(int action, int axisX, int axisY, GSSDK.OneInputOPData.InputOP mouseKeyCode) {
            // Overlay mouse moves and buttons go through mTouchUtil rather than straight to
            // sendEvent.
            if (mouseKeyCode == GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV) {
                mTouchUtil.sendMouseFromVirMouse(axisX, axisY);
            } else {
                mTouchUtil.sendMouseButtonEvent(mouseKeyCode, action == MotionEvent.ACTION_DOWN
                        ? GSSDK.OneInputOPData.InputState.OP_STATE_DOWN : GSSDK.OneInputOPData.InputState.OP_STATE_UP);
            }
        }

        @Override
        public void onReceiveKeyboardBtnValue(int btnCode, int action, int deviceType) {
            // Wheel buttons send one step per press, +1 up and -1 down, and nothing on release;
            // other buttons take btnCode as a GSSDK InputOP number.
            if (deviceType == HmVirtualDeviceManager.KEY_TYPE_BTN_MOUSE_WHEEL_UP || deviceType == HmVirtualDeviceManager.KEY_TYPE_BTN_MOUSE_WHEEL_DOWN) {
                if (action == MotionEvent.ACTION_DOWN) {
                    sendEvent(ProtoBufUtil.getMouseWheelData(deviceType == HmVirtualDeviceManager.KEY_TYPE_BTN_MOUSE_WHEEL_UP ? 1 : -1));
                }
            } else if (action == MotionEvent.ACTION_DOWN) {
                sendKeyCodeDown(GSSDK.OneInputOPData.InputOP.forNumber(btnCode));
            } else {
                sendKeyCodeUp(GSSDK.OneInputOPData.InputOP.forNumber(btnCode));
            }
        }
    };

    private void sendGamepadState() {
        resetInputTimer();
        // All seven fields go out on every change, so the instance always gets a complete pad
        // state.
        sendEvent(ProtoBufUtil.getGamepadData(0, mPadButtons, mPadLT, mPadRT, mPadLX, mPadLY, mPadRX, mPadRY));
    }

    /**
     * Shows (loading the layout HmVirtualDeviceManager holds) or hides the overlay of the given type.
     */
    private void showVirtualLayer(boolean show, VirtualOperateType type) {
        // Created on the first show or hide, filling this view over the stream; afterwards hiding
        // only changes visibility.
        if (mVirtualView == null) {
            mVirtualView = new HmVirtualTextureView(getContext());
            mVirtualView.setOpaque(false);
            mVirtualView.setListener(mVirtualDataListener);
            addView(mVirtualView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (show) {
            // The layout is reloaded on every show, and the type stays the last one shown even
            // while hidden.
            mDefaultOperateType = type;
            if (type == VirtualOperateType.VIRTUAL_KEYBOARD) {
                mVirtualView.loadVirtualData(HmVirtualDeviceManager.get().getKeyboardLayout(), HmVirtualDeviceManager.TYPE_KEYBOARD);
            } else {
                // Any type other than VIRTUAL_KEYBOARD loads the Xbox stick layout.
                mVirtualView.loadVirtualData(HmVirtualDeviceManager.get().getXboxLayout(), HmVirtualDeviceManager.TYPE_STICK);
            }
        }
        mVirtualView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showVirtualKeyboard(boolean show) {
        showVirtualLayer(show, VirtualOperateType.VIRTUAL_KEYBOARD);
    }

    @Override
    public void showVirtualStick(boolean show) {
        showVirtualLayer(show, VirtualOperateType.VIRTUAL_STICK_XBOX);
    }

    @Override
    public boolean isVirtualStickShow() {
        // True only while the overlay is visible and the last type shown was the stick.
        return mVirtualView != null && mVirtualView.getVisibility() == View.VISIBLE
                && mDefaultOperateType == VirtualOperateType.VIRTUAL_STICK_XBOX;
    }

    @Override
    public void setVirtualStickAlpha(float alpha) {
        if (mVirtualView != null) {
            // Before the overlay exists the alpha is dropped, not kept for later.
            mVirtualView.setTransparency(alpha);
        }
    }

    @Override
    public void enterVirDeviceEditMode(VirtualOperateType virtualOperateType) {
        // Shown first so mVirtualView exists before edit mode starts.
        showVirtualLayer(true, virtualOperateType);
        mVirtualView.enterEditModel();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The manager gets the new size so overlay positions follow the container.
        HmVirtualDeviceManager.get().updateContainerWH(w, h);
    }

    // ---- display ----

    public IRenderViewBase getRenderView() {
        return streamModel == null ? null : streamModel.getRenderView();
    }

    public HmFrameDataProxy getmFrameDataProxy() {
        return mFrameDataProxy;
    }

    public void setOrientationInit(int orientation) {
        // 1 means portrait and any other value landscape, matching the Bundle's orientation key.
        setScreenOrientation(orientation == 1 ? ScreenOrientation.PORTRAIT : ScreenOrientation.LANDSCAPE);
    }

    @Override
    public void setScreenOrientation(ScreenOrientation screenOrientation) {
        mScreenOrientation = screenOrientation;
        if (streamModel != null) {
            // Portrait turns the render view by 90 degrees, landscape by 0.
            streamModel.changeRenderRotation(screenOrientation == ScreenOrientation.PORTRAIT ? 90 : 0);
        }
    }

    @Override
    public ScreenOrientation getScreenOrientation() {
        return mScreenOrientation;
    }

    @Override
    public void setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    @Override
    public void setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
    }

    @Override
    public int getScreenWidth() {
        return mScreenWidth;
    }

    @Override
    public int getScreenHeight() {
        return mScreenHeight;
    }

    public int getmShowWidth() {
        // The render view's size is used when one is set, otherwise this view's own size.
        return mRenderView == null ? getWidth() : mRenderView.getView().getWidth();
    }

    public int getmShowHeight() {
        return mRenderView == null ? getHeight() : mRenderView.getView().getHeight();
    }

    @Override
    public void setImageSize() {
        if (streamModel != null) {
            streamModel.setImageSize();
        }
    }

    @Override
    public Bitmap getShortcut() {
        return streamModel == null ? null : streamModel.getShortcut();
    }

    @Override
    public void turnOffSound() {
        // The mute is recorded so onResume leaves sound off.
        mSoundOn = false;
        if (streamModel != null) {
            streamModel.turnOffSound();
        }
    }

    @Override
    public void turnOnSound() {
        mSoundOn = true;
        if (streamModel != null) {
            streamModel.turnOnSound();
        }
    }

    @Override
    public boolean isOnSound() {
        return mSoundOn;
    }

    @Override
    public void setAudioMute(boolean isMute) {
        if (isMute) {
            turnOffSound();
        } else {
            turnOnSound();
        }
    }

    public void turnOffVideo() {
        // The render view is hidden but keeps its layout space; with no render view only the flag
        // is set, and nothing in this class clears it.
        mTurnOffVideo = true;
        if (mRenderView != null) {
            mRenderView.getView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isTurnOffVideo() {
        return mTurnOffVideo;
    }

    @Override
    public boolean isLoadingShow() {
        return mLoadingShow;
    }

    @Override
    public void setLoadingShow(boolean isShow) {
        // The flag and the UI listener are updated together, so isLoadingShow matches the last
        // call.
        mLoadingShow = isShow;
        if (mUIListener != null) {
            mUIListener.onLoadingShow(isShow);
        }
    }

    // ---- resolutions, latency ----

    public void setmResolutionList(List<ResolutionInfo> resolutionList) {
        // A null list becomes an empty one, and a non-null list is copied.
        mResolutionList = resolutionList == null ? new ArrayList<ResolutionInfo>() : new ArrayList<>(resolutionList);
    }

    @Override
    public List<ResolutionInfo> getResolutionList() {
        return mResolutionList;
    }

    public String getCurrenteResolutionID() {
        return currenteResolutionID;
    }

    public void setResolutionList(List<ResolutionInfo> resolutionList, String currentId, boolean notify) {
        setmResolutionList(resolutionList);
        // getCurResolution then looks up the entry with this id in the new list.
        currenteResolutionID = currentId;
    }

    @Override
    public ResolutionInfo getCurResolution() {
        // A linear search by id; it returns null when nothing matches, and TextUtils.equals counts
        // two nulls as equal.
        for (ResolutionInfo info : mResolutionList) {
            if (TextUtils.equals(info.id, currenteResolutionID)) {
                return info;
            }
        }
        return null;
    }

    @Override
    public ResolutionInfo getResolutionInfo() {
        return getCurResolution();
    }

    @Override
    public ResolutionInfo getSetResolution() {
        return getCurResolution();
    }

    @Override
    public ResolutionInfo getResolution(List<ResolutionInfo> resolutionList, String resolution, String streamType) {
        return streamModel == null ? null : streamModel.getResolution(resolutionList, resolution, streamType);
    }

    public void setmClockDiffUse(int clockDiff) {
        mClockDiffUse = clockDiff;
    }

    public int getmClockDiffUse() {
        return mClockDiffUse;
    }

    public void setmSeiDataSwitch(int seiDataSwitch) {
        mSeiDataSwitch = seiDataSwitch;
    }

    public int getmSeiDataSwitch() {
        return mSeiDataSwitch;
    }

    @Override
    public VideoDelayInfo getReportDelayInfo() {
        return mVideoDelayInfo;
    }

    @Override
    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        return streamModel == null ? null : streamModel.getClockDiffVideoLatencyInfo();
    }

    @Override
    public int getVideoLatency() {
        // Returns the value last given to setmClockDiffUse, not a measurement.
        return mClockDiffUse;
    }

    @Override
    public String getStreamUrl() {
        return streamModel == null ? null : streamModel.getStreamUrl();
    }

    @Override
    public String getStreamingDomain() {
        return streamModel == null ? null : streamModel.getStreamingDomain();
    }

    @Override
    public int getBitRate() {
        // With a model the model's current bit rate wins; mBitRate is only the fallback.
        return streamModel == null ? mBitRate : streamModel.getCurrentBitRate();
    }

    @Override
    public void setColorMode(ColorMode colorMode, com.privilin.hmcp.listeners.ColorModeListener colorModeListener) {
        // The mode is kept even without a model, but only a model present now is told.
        mColorMode = colorMode;
        if (streamModel != null) {
            streamModel.setColorMode(colorMode, colorModeListener);
        }
    }

    // ---- features this build does not offer: listeners hear "not offered", getters answer empty ----

    private static final String NOT_OFFERED = "not offered by this SDK build";

    @Override
    public void setChangeStreamStatus(boolean isChanging) {
    }

    @Override
    public void onRestart(int switching_type) {
    }

    @Override
    public boolean onSwitchResolution(int currentResidx, final ResolutionInfo resolution, int streamType) {
        // Always false: no resolution switch is made.
        return false;
    }

    @Override
    public int getCurrentInputMode() {
        return 0;
    }

    @Override
    public void changeStreamType(int streamType, PlayStreamPayloadData data) {
    }

    @Override
    public void setAttachContext(Context context) {
    }

    @Override
    public void updateGameUID(Bundle bundle, OnUpdataGameUIDListener listener) {
        if (listener != null) {
            listener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void startRecord() {
    }

    @Override
    public void stopRecord() {
    }

    @Override
    public String getCloudPlayStatusCode() {
        // Answers with the session's cid.
        return getCid();
    }

    @Override
    public ELivingCapabilityStatus getLivingCapabilityStatus() {
        // UNKNOWN without a model; otherwise the model decides, with UNSUPPORTED as the fallback
        // it is given.
        return streamModel == null ? ELivingCapabilityStatus.UNKNOWN : streamModel.getLivingCapabilityStatus(ELivingCapabilityStatus.UNSUPPORTED);
    }

    @Override
    public boolean sendMessage(String messageType, MessageType type, OnSendMessageListener onSendMessageListener) {
        if (onSendMessageListener != null) {
            onSendMessageListener.onResult(false, NOT_OFFERED);
        }
        return false;
    }

    @Override
    public void onSwitchResolution(String resolutionName) {
    }

    @Override
    public void setPlayerState(int type) {
    }

    @Override
    public void backToGame() {
    }

    @Override
    public void sendMotionEvent(int actionType, FPoint point) {
    }

    @Override
    public int checkBitmap(Bitmap bitmap, float sizeP) {
        return 0;
    }

    @Override
    public boolean isNetworkOk() {
        // Always false, whatever the network.
        return false;
    }

    @Override
    public void upload(CloudFile cloudFile) {
    }

    @Override
    public void cancelUpload() {
    }

    @Override
    public void getWorkingFile(CloudOperation operation, WorkingFileCallback listener) {
        if (listener != null) {
            listener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public int getCloudFileStatus(CloudOperation operationCode, CloudFileProtocol spic) {
        return 0;
    }

    @Override
    public void queryCloudFile(QueryCallback listener) {
        if (listener != null) {
            listener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void download(CloudFile cloudFile) {
    }

    @Override
    public void download(List<CloudFile> cloudFiles, DownloadMode mode, DownloadCallback listener) {
        if (listener != null) {
            listener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void searchCloudFile(SearchCallback listener) {
        if (listener != null) {
            listener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void updateCloudFile(CloudOperation opcode, List<CloudFile> cloudFiles, UpdateCallback listener) {
        if (listener != null) {
            listener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void cancelDownload() {
    }

    @Override
    public void cancelDownload(CloudFile record, CancelCallback listener) {
        if (listener != null) {
            listener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void setConfigInfo(String str) {
    }

    @Override
    public List<TipsInfo> getTipsInfo() {
        return null;
    }

    @Override
    public IntroImageInfo getIntroImageInfo() {
        return null;
    }

    @Override
    public void getPinCode(OnContronListener listener) {
    }

    @Override
    public String getQRCodeData() {
        return null;
    }

    @Override
    public String getInputUrl() {
        return null;
    }

    @Override
    public ArrayList getNetText() {
        return null;
    }

    @Override
    public IMediaPlayer getIMediaPlayer(boolean isSoftPlayer) {
        return streamModel == null ? null : streamModel.getIMediaPlayer(isSoftPlayer);
    }

    @Override
    public void restartGame(int appId) {
    }



    @Override
    public void setExtraData(IntentExtraData intentExtraData) {
    }

    @Override
    public void startLiving(String url, String streamId, OnLivingListener listener) {
        if (listener != null) {
            listener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void stopLiving(String url, OnLivingListener onLivingListener) {
        if (onLivingListener != null) {
            onLivingListener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public HashMap<String, String> getMetaInfos() {
        return null;
    }

    @Override
    public void sendSceneStopMessage(long curTimeInMillis, String hmcpMessageId) {
    }

    @Override
    public void setCustomVideoView(IHmcpIJKVideoView customVideoView) {
    }

    @Override
    public void getSwitchStreamTypeResult() {
    }

    @Override
    public boolean sendCustomKeycode(HMInputOpData keyEventOpInfo) {
        return false;
    }

    @Override
    public boolean isSwitchAuto() {
        return false;
    }

    @Override
    public void relaunchGame(OnRelaunchGameListener relaunchGameListener) {
        if (relaunchGameListener != null) {
            relaunchGameListener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void setStreamTypeChangeListener(OnStreamTypeChangeListener streamTypeChangeListener) {
    }

    @Override
    public void setAudioRecordCallback(AudioRecordSourceCallback audioRecordCallback) {
        if (audioRecordCallback != null) {
            // The callback is answered at once and not stored.
            audioRecordCallback.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void setHmFrameCallback(HmFrameCallback hmFrameCallback) {
        // The proxy keeps the callback; only a model present now gets it as well.
        mFrameDataProxy.setHmFrameCallback(hmFrameCallback);
        if (streamModel != null) {
            streamModel.setHmFrameCallback(hmFrameCallback);
        }
    }

    @Override
    public void setHmStreamerIPCallback(HmStreamerIPCallback hmStreamerIPCallback) {
        if (streamModel != null) {
            streamModel.setHmStreamerIPCallback(hmStreamerIPCallback);
        }
    }

    @Override
    public void setSeiListener(ISeiListener seiListener) {
    }

    @Override
    public void setWsMessageListener(OnSendWsMessageListener wsMessageListener) {
        if (wsMessageListener != null) {
            wsMessageListener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void setCloudOperationListener(CloudOperationListener cloudOperationListener) {
        if (cloudOperationListener != null) {
            cloudOperationListener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public boolean sendWsMessage(String msgMessageType, WsMessageType type, OnSendWsMessageListener onSendWsMessageListener) {
        if (onSendWsMessageListener != null) {
            onSendWsMessageListener.onResult(false, NOT_OFFERED);
        }
        return false;
    }

    @Override
    public void sendAudioData(byte[] bytes) {
    }

    @Override
    public TransferHelper getTransferDelegate() {
        return null;
    }

    @Override
    public void controlPlay(Control control, OnContronListener listener) {
    }

    @Override
    public void enableHighBitrate(boolean enable, OnEnableHighBitrateListener listener) {
        if (listener != null) {
            listener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void switchMobileNetworkTransport(boolean enable) {
        if (streamModel != null) {
            streamModel.switchMobileNetworkTransport(enable);
        }
    }

    @Override
    public void refreshTransferToken(int code, String cloudPlayInfo) {
    }

    @Override
    public void reportFinishInfo(int status, String reason, String reason2, String reason3, String reason4, String reason5, String reason6, String reason7) {
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // Changes only an existing cloudPlayInfo and affects the next play(), not a running
        // session.
        if (userInfo != null && cloudPlayInfo != null) {
            cloudPlayInfo.userId = userInfo.userId;
            cloudPlayInfo.userToken = userInfo.userToken;
        }
    }

    @Override
    public void loadSwitchStreamTypeData(SwitchStreamTypeData data) {
    }

    @Override
    public void startRecordStream(StartRecordStreamListener startRecordStreamListener) {
        if (startRecordStreamListener != null) {
            startRecordStreamListener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void stopRecordStream(StopRecordStreamListener stopRecordStreamListener) {
        if (stopRecordStreamListener != null) {
            stopRecordStreamListener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void sendKeyEvent(KeyType home) {
    }

    @Override
    public void setOperationDelayCallback(IOperationDelayCallback operationDelayCallback) {
        if (streamModel != null) {
            streamModel.setOperationDelayCallback(operationDelayCallback);
        }
    }

    @Override
    public void switchIME(SwitchIMECallback switchIMECallback) {
        if (switchIMECallback != null) {
            switchIMECallback.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void setButtonMapping(ButtonMappings buttonMapping) {
    }

    @Override
    public boolean setButtonMappingMode(int mode) {
        return false;
    }

    @Override
    public boolean requestRemoteImageList(int page, int page_size, OnCloudImageListListener listener) {
        if (listener != null) {
            listener.onResult(false, NOT_OFFERED);
        }
        return false;
    }

    @Override
    public String getAppName() {
        // The app name is the package name from the play Bundle, null before it is set.
        return cloudPlayInfo == null ? null : cloudPlayInfo.packageName;
    }

    @Override
    public void getCloudImeType(GetCloudIMECallback listener) {
        if (listener != null) {
            listener.onResult(false, NOT_OFFERED);
        }
    }

    @Override
    public void disconnectWSTest() {
    }

    @Override
    public void playForTesting(PlayTestData testData) {
        if (streamModel != null) {
            streamModel.playForTesting(testData);
        }
    }

    @Override
    public void connectAccProxy(String agent, int port, String cid, String token) {
        if (streamModel != null) {
            streamModel.connectAccProxy(agent, port, cid, token);
        }
    }

    @Override
    public void disconnectAccProxy() {
        if (streamModel != null) {
            streamModel.disconnectAccProxy();
        }
    }
}
