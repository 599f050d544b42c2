/*
 * Places an RTC render surface inside the given video view, drives a native RTC adapter over a
 * signalling websocket, and reports connection and first-frame events to the view and its
 * listener. Every adapter observer callback is re-posted to the main-thread handler, so timer
 * handling, mPlaying changes and listener calls happen there. startPlay arms a connect timer, and
 * onConnected swaps it for a first-frame timer; either one firing goes through onError.
 * initVideoView must run before startPlay, which uses the adapter it creates. The sound,
 * colour-mode and proxy methods only store flags or report fixed results.
 */
package com.privilin.hmcp.rtc.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privilin.hmcp.beans.ColorMode;
import com.privilin.hmcp.beans.SdkStreamPayloadData;
import com.privilin.hmcp.business.HmcpRequest;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.listeners.ColorModeListener;
import com.privilin.hmcp.listeners.HmFrameCallback;
import com.privilin.hmcp.listeners.HmStreamerIPCallback;
import com.privilin.hmcp.listeners.HmcpVideoPlayerListener;
import com.privilin.hmcp.listeners.IOperationDelayCallback;
import com.privilin.hmcp.listeners.IRenderView;
import com.privilin.hmcp.rtc.widgets.beans.RtcWebSocketClient;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

import org.webrtc.haima.HmRtcAdapter;

import tv.privilin.ijk.media.player.IMediaPlayer;

/**
 * Drives the RTC adapter for one video view: the render surface, the signalling connection, and the timers
 * that give up when the connection or the first frame does not come. Adapter events reach the view on the
 * main thread.
 */
public class RtcPlayer {
    private static final String TAG = "RtcPlayer";
    /**
     * Both are 15000 ms and run one after the other: the connect timer from startPlay and the
     * first-frame timer from onConnected, so a stall can take up to 30 s to report.
     */
    private static final long CONNECT_TIMEOUT_MS = 15000;
    private static final long FIRST_FRAME_TIMEOUT_MS = 15000;

    private final Context mContext;
    private final AbsIjkVideoView mVideoView;
    private final HmcpRequest mRequestManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private HmRtcAdapter mHmRtcAdapter;
    private RtcSurfaceViewRenderer mRenderView;
    private RtcWebSocketClient mSignalClient;
    private String mStreamUrl;
    private String mInstanceIP;
    /**
     * Volatile because isPlaying may be read from other threads, while writes come both from
     * main-handler runnables and from stopPlay on the caller's thread.
     */
    private volatile boolean mPlaying;
    private boolean mSoundOn = true;
    private boolean mSoundDown;
    private boolean mMobileNetworkTransport;
    private ColorMode mColorMode;
    private HmFrameCallback mFrameCallback;
    private HmStreamerIPCallback mStreamerIPCallback;
    private IOperationDelayCallback mOperationDelayCallback;
    private HmcpVideoPlayerListener mVideoPlayerListener;

    /**
     * Posted by startPlay, removed by onConnected, stopPlay and onError.
     */
    private final Runnable mConnectTimeout = new Runnable() {
        @Override
        public void run() {
            onError("rtc connect timeout");
        }
    };

    /**
     * Posted only from onConnected, so it measures time from connection to the first frame.
     */
    private final Runnable mFirstFrameTimeout = new Runnable() {
        @Override
        public void run() {
            onError("rtc first frame timeout");
        }
    };

    public RtcPlayer(Context context, AbsIjkVideoView videoView, HmcpRequest requestManager) {
        mContext = context;
        mVideoView = videoView;
        mRequestManager = requestManager;
    }

    /**
     * Must run before startPlay. The renderer is inserted at index 0 so the view's other children
     * draw above it, and the adapter gets the application context rather than the one passed in.
     */
    public void initVideoView(Context context) {
        mRenderView = new RtcSurfaceViewRenderer(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVideoView.addView(mRenderView, 0, params);
        mVideoView.mRenderView = mRenderView;
        mHmRtcAdapter = new HmRtcAdapter(context.getApplicationContext());
        mHmRtcAdapter.setObserver(new HmRtcAdapter.Observer() {
            @Override
            public void onConnected() {
                // The adapter may call the observer on any thread, so the work is moved to the
                // main looper, where the timers and listeners run.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mMainHandler.removeCallbacks(mConnectTimeout);
                        mPlaying = true;
                        mMainHandler.postDelayed(mFirstFrameTimeout, FIRST_FRAME_TIMEOUT_MS);
                        // The streamer IP is reported only after connecting, and only when
                        // startPlay received a non-empty one.
                        if (mStreamerIPCallback != null && !TextUtils.isEmpty(mInstanceIP)) {
                            mStreamerIPCallback.onStreamerIP(mInstanceIP);
                        }
                    }
                });
            }

            @Override
            public void onFirstFrame() {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mMainHandler.removeCallbacks(mFirstFrameTimeout);
                        if (mVideoPlayerListener != null) {
                            mVideoPlayerListener.onFirstFrame();
                        }
                        mVideoView.onStreamFirstFrame();
                    }
                });
            }

            @Override
            public void onDisconnected(final String reason) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a connection that reached onConnected raises an error; stopPlay
                        // clears mPlaying before it disconnects, so its own disconnect is ignored,
                        // and a drop before connecting is left to the connect timer.
                        if (mPlaying) {
                            onError(reason);
                        }
                    }
                });
            }
        });
    }

    public HmRtcAdapter getmHmRtcAdapter() {
        return mHmRtcAdapter;
    }

    public void startPlay(String signalUrl, String coTurnUrl, String signalV2Url, String roomId, String instanceIP, SdkStreamPayloadData payload) {
        // A non-empty signalV2Url wins over signalUrl; getStreamUrl still returns signalUrl.
        String host = TextUtils.isEmpty(signalV2Url) ? signalUrl : signalV2Url;
        LogUtils.i(TAG, "startPlay signal " + host + " turn " + coTurnUrl + " room " + roomId + " cid " + mRequestManager.getCid());
        // Tears down any earlier session first, so its timers and adapter connection cannot act on
        // the new one.
        disconnectRtc(false);
        mStreamUrl = signalUrl;
        mInstanceIP = instanceIP;
        mSignalClient = new RtcWebSocketClient(mContext, host, new RtcWebSocketClient.RtcWebSocketConnectOptions(), mHmRtcAdapter.signalEvents);
        // Armed before connect, so it covers the whole attempt; it is removed when onConnected
        // runs on the main thread.
        mMainHandler.postDelayed(mConnectTimeout, CONNECT_TIMEOUT_MS);
        mHmRtcAdapter.connect(mSignalClient);
    }

    /**
     * Cancels both timers and clears mPlaying before notifying, so a timer cannot report a second
     * error after this one; the listener is told before the view.
     */
    private void onError(String reason) {
        LogUtils.e(TAG, "rtc error " + reason);
        CountlyUtil.recordErrorEvent(reason);
        cancelConnectTimeOutTimer();
        cancelFirstFrameTimer();
        mPlaying = false;
        if (mVideoPlayerListener != null) {
            mVideoPlayerListener.onPlayerError(reason);
        }
        mVideoView.onStreamError(reason);
    }

    public void stopPlay() {
        stopPlay(false, true);
    }

    /**
     * Timers are cancelled first, so no timeout fires after stopping, and mPlaying is cleared
     * before disconnect, so the posted onDisconnected is ignored.
     */
    public void stopPlay(boolean reconnect, boolean resetFrame) {
        cancelConnectTimeOutTimer();
        cancelFirstFrameTimer();
        mPlaying = false;
        if (mHmRtcAdapter != null) {
            mHmRtcAdapter.disconnect();
        }
        mSignalClient = null;
    }

    public void disconnectRtc(boolean release) {
        stopPlay(false, release);
    }

    /**
     * Stops playback, then removes the renderer from the view only when asked; mRenderView itself
     * still refers to it afterwards.
     */
    public void release(boolean removeView) {
        stopPlay();
        if (removeView && mRenderView != null) {
            mVideoView.removeView(mRenderView);
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * Nothing is decoded here, so no bit rate is measured.
     */
    public int getCurrentBitRate() {
        return 0;
    }

    public String getStreamUrl() {
        return mStreamUrl;
    }

    public IMediaPlayer getIMediaPlayer(boolean isSaasSDK) {
        // Always null, because no media player is involved here; callers must handle that.
        return null;
    }

    public IRenderView getRenderView() {
        return mRenderView;
    }

    /**
     * No decoded frame is kept, so there is no screenshot.
     */
    public Bitmap getShortcut() {
        return null;
    }

    public void setImageSize() {
        if (mRenderView != null) {
            mRenderView.requestLayout();
        }
    }

    public void unbindEGLSurface() {
    }

    public void turnOnSound() {
        // Turning sound on also clears the turned-down flag; these flags are only stored here, and
        // isSoundOn returns mSoundOn.
        mSoundOn = true;
        mSoundDown = false;
    }

    public void turnOffSound() {
        mSoundOn = false;
    }

    public void turnDownSound() {
        mSoundDown = true;
    }

    public boolean isSoundOn() {
        return mSoundOn;
    }

    public void setColorMode(ColorMode colorMode, ColorModeListener listener) {
        // Only stores the mode and reports success at once with an empty message.
        mColorMode = colorMode;
        if (listener != null) {
            listener.onColorModeResult(true, "");
        }
    }

    public void setHmFrameCallback(HmFrameCallback callback) {
        mFrameCallback = callback;
    }

    public void setHmStreamerIPCallback(HmStreamerIPCallback callback) {
        mStreamerIPCallback = callback;
    }

    public void setOperationDelayCallback(IOperationDelayCallback callback) {
        mOperationDelayCallback = callback;
    }

    public void setHmcpVideoPlayerListener(HmcpVideoPlayerListener listener) {
        mVideoPlayerListener = listener;
    }

    /**
     * This build has no acceleration proxy.
     */
    public void connectAccProxy(String url, int port, String password, String domain) {
        LogUtils.i(TAG, "connectAccProxy not supported: " + url + ":" + port);
    }

    public void disconnectAccProxy() {
    }

    public void switchMobileNetworkTransport(boolean enable) {
        mMobileNetworkTransport = enable;
    }

    public boolean switchBandWidthDetection(boolean enable) {
        // Always returns false.
        return false;
    }

    public void cancelConnectTimeOutTimer() {
        // Removing a runnable that was never posted does nothing, so both cancel methods can be
        // called at any time.
        mMainHandler.removeCallbacks(mConnectTimeout);
    }

    public void cancelFirstFrameTimer() {
        mMainHandler.removeCallbacks(mFirstFrameTimeout);
    }
}
