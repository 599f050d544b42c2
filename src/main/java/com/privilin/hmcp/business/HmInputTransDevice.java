/*
 * Sends input messages to a cloud instance over one of three channels and keeps a ping/pong
 * latency loop running on the reliable transfer device. A single instance, whose handler is bound
 * to the main looper, holds the device made by createTransDevice, a weak reference to the video
 * view and the ping scheduling state. When the device opens, a self-rescheduling task starts
 * sending "ping2:" messages. Each incoming text message is checked for a "pong2:" reply, and the
 * measured round trip goes to the view, to analytics events and, through the interval helper, to
 * the next ping period.
 */
package com.privilin.hmcp.business;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.ReportPingPong;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.utils.JsonUtil;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

import org.webrtc.haima.HmDataChannelDeviceSwitch;
import org.webrtc.haima.HmDataChannelManager;
import org.webrtc.haima.HmInput;
import org.webrtc.haima.HmRtcAdapter;
import org.webrtc.haima.HmRtcSdkCloudCfg;
import org.webrtc.haima.HmTransDevice;

public class HmInputTransDevice implements HmTransDevice.Observer {

    public static String TAG = "HmInputTrans";

    private static class SingletonHolder {
        /**
         * Built the first time getInstance is called, because the holder class is only initialized
         * then.
         */
        private static final HmInputTransDevice mSington = new HmInputTransDevice();
    }

    /**
     * If no main looper is found, mHandler stays null and pings are never scheduled.
     */
    private HmInputTransDevice() {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            mHandler = new Handler(mainLooper);
        }
    }

    public static HmInputTransDevice getInstance() {
        return SingletonHolder.mSington;
    }

    /**
     * Stays false until isTransDeviceEnable is called, so sendInputDataToInstance skips the
     * transfer-device path until then.
     */
    private boolean mTransDeviceEnable = false;

    public boolean isTransDeviceEnable(String taskId) {
        // Reads the cloud config switch for this taskId on every call and overwrites the cached
        // flag that sendInputDataToInstance checks.
        mTransDeviceEnable = new HmRtcSdkCloudCfg("input_trans_device_enable", Constants.CONFIG_INPUT_TRANS_DEVICE, taskId).isEnable();
        LogUtils.d(TAG, "INPUT_TRANS_DEVICE_ENABLE:" + mTransDeviceEnable + ": cid:"+taskId);
        return mTransDeviceEnable;
    }

    public boolean isDataChannelEnable(){
        return HmDataChannelDeviceSwitch.getInstance().isDataChannelEnable();
    }
    /**
     * This flag is passed when the device is created and on every sendText call.
     */
    private final int FLAG_RELIABLE_TRANSFER = 0;
    private final int FLAG_UNRELIABLE_TRANSFER = 1;
    private HmTransDevice mHmTransDevice;

    /**
     * Held weakly so this long-lived singleton does not keep the view alive, and every callback
     * checks get() before posting to it.
     */
    private WeakReference<AbsIjkVideoView> mIjkVideoView;
    /**
     * Wall-clock time at creation, passed to the view once the device opens.
     */
    private long mStartTransDeviceTime;

    /**
     * Both arguments are required, and null is returned if either is missing. Any previously held
     * device is replaced, and this object is registered as the observer, so onOpen, onClose and
     * onMessage arrive here.
     */
    public HmTransDevice createTransDevice(HmRtcAdapter rtcAdapter, AbsIjkVideoView ijkVideoView) {
        if (rtcAdapter == null || ijkVideoView == null) {
            LogUtils.e(TAG, "cannot createTransDevice because rtcAdapter == null");
            return null;
        }
        mHmTransDevice = rtcAdapter.createTransDevice(HmTransDevice.DeviceName.PRIVILIN_TRANS_INPUT, FLAG_RELIABLE_TRANSFER, this);
        mIjkVideoView = new WeakReference<>(ijkVideoView);
        rtcAdapter.enableTransDevice(true);
        mStartTransDeviceTime = System.currentTimeMillis();
        return mHmTransDevice;
    }


    @Override
    public void onOpen() {
        LogUtils.i(TAG, "timeframe--connectToInstance=>onOpen");

        // Ping loop starts on open and is cancelled again in onClose.
        startSendPing();

        if (mIjkVideoView != null && mIjkVideoView.get() != null) {
            mIjkVideoView.get().post(new Runnable() {
                @Override
                public void run() {
                    mIjkVideoView.get().instanceConnect(mStartTransDeviceTime);
                }
            });
        }
    }

    @Override
    public void onClose() {
        stopSendPing();
    }

    /**
     * Tries the transfer device, then the data channel input, then the websocket. The first path
     * returns sendText's result, while the other two return true once the data is handed off. They
     * return false only when the needed channel object is missing.
     */
    public boolean sendInputDataToInstance(IWebSocket ws, String data) {
        if (HmcpManager.getInstance().isRtcStream() && mTransDeviceEnable && mHmTransDevice != null) {
            boolean ret = mHmTransDevice.sendText(data, FLAG_RELIABLE_TRANSFER);
            LogUtils.d(TAG, "HmTransDevice, sendData:" + data + ", ret:" + ret);
            return ret;
        }
        // Reached when the transfer device is disabled or was never created.
        if (HmcpManager.getInstance().isRtcStream() && HmDataChannelDeviceSwitch.getInstance().isDataChannelEnable()) {
            HmInput hmDCinput = (HmInput) HmDataChannelManager.getInstance().getHmDCDeviceByName("PrivilinInput");
            if (hmDCinput == null) {
                LogUtils.i(TAG, "DataChannel Input==send failed");
                try {
                    CountlyUtil.recordErrorEvent("hmDCInput == null : " + Log.getStackTraceString(new Throwable()));
                } catch (Exception e) {
                    // CountlyUtil event exception
                }
                return false;
            } else {
                hmDCinput.send(data, true);
            }
            return true;
        } else {
            if (ws != null) {
                ws.sendTextMessage(WebSocketManager.WebSocketType.TYPE_INSTANCE, data);
            } else {
                try {
                    CountlyUtil.recordErrorEvent("mWebSocketManager == null : " + Log.getStackTraceString(new Throwable()));
                } catch (Exception e) {
                    // CountlyUtil event exception
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onMessage(final byte[] data, boolean bBinary) {
        if (!bBinary) {
            // Text is decoded as UTF-8 and scanned for a pong reply before it is forwarded to the
            // view on the view's thread.
            final String msg = new String(data, Charset.forName("UTF-8"));
            LogUtils.d(TAG, "HmTransDevice text, omMessage:" + msg);
            pingpongFunction(msg);
            if (mIjkVideoView != null && mIjkVideoView.get() != null) {
                mIjkVideoView.get().post(new Runnable() {
                    @Override
                    public void run() {
                        mIjkVideoView.get().instanceTextMessage(msg);
                    }
                });
            }
        } else {
            // Binary frames are only logged, by printing their first four bytes.
            LogUtils.d(TAG, "HmTransDevice binary, omMessage:" + data[0] + " " + data[1] + " " + data[2] + " " + data[3]);
        }
    }

    /**
     * Default 60 s between pings, and a 100 ms round-trip threshold for the slow-ping event.
     */
    private static final int PING_DEFAULT_INTERVAL = 60 * 1000;
    private static final int PING_DEFAULT_DELAY = 100;
    private IntervalUtils mIntervalUtils;
    private PingTask mPingTask;
    private Handler mHandler;
    /**
     * Current ping period, replaced by changeSendPingIntervalByPingpongTime when the helper
     * returns a different value.
     */
    private int mPing2Interval = PING_DEFAULT_INTERVAL;
    private int mPingDelay = PING_DEFAULT_DELAY;

    /**
     * Any pending task is removed before a new one is posted, so only one ping loop runs, and the
     * first run happens right away.
     */
    private void startSendPing() {
        if (mHmTransDevice == null) {
            Log.e(TAG, "cannot startSendPing because transDevice == null");
            return;
        }
        Log.i(TAG, "===startSendPing===");
        if (mHandler != null) {
            mHandler.removeCallbacks(mPingTask);
            mPingTask = new PingTask();
            mHandler.postDelayed(mPingTask, 0);
        }
    }

    public void stopSendPing() {
        Log.i(TAG, "===stopSendPing===");
        if (mHandler != null && mPingTask != null) {
            mHandler.removeCallbacks(mPingTask);
            mPingTask = null;
        }
    }

    private class PingTask implements Runnable {
        @Override
        public void run() {
            // A ping is sent only after setPing2Interval has supplied a successfully initialized
            // helper. Until then the task keeps rescheduling itself without sending anything.
            if (mIntervalUtils != null && mIntervalUtils.isInitSuccess()) {
                // Uses the uptime clock, the same clock pingpongFunction reads when the pong
                // arrives.
                long time = SystemClock.uptimeMillis();
                String content = "ping2:" + time;
                send(mHmTransDevice, content);
                LogUtils.d(TAG, "send:" + content);
            }
            if (mHandler != null) {
                LogUtils.d(TAG, "pingtask interval:" + mPing2Interval);
                mHandler.postDelayed(this, mPing2Interval);
            }
        }
    }

    /**
     * A null or empty value is ignored and the previous helper, if any, is kept.
     */
    public void setPing2Interval(String value) {
        if (!TextUtils.isEmpty(value)) {
            mIntervalUtils = new IntervalUtils(value);
            LogUtils.d(TAG, "setPing2Interval:" + value);
        }
    }

    private boolean send(HmTransDevice transDevice, String content) {
        if (transDevice == null) {
            LogUtils.e(TAG, "send text error:transDevice == null");
            return false;
        }
        return transDevice.sendText(content, FLAG_RELIABLE_TRANSFER);
    }

    /**
     * Appends the local receive time, then splits on ":" and ",". For example,
     * "pong2:1000,1020,1030" received at uptime 1080 becomes fields 1000,1020,1030,1080, so the
     * round trip is 1080 − 1000 = 80. At least three comma-separated values are needed. A
     * non-numeric field throws NumberFormatException, which is not caught here.
     */
    public void pingpongFunction(String recvContent) {
        if (recvContent.startsWith("pong2:")) {
            long uptimeMillisec = SystemClock.uptimeMillis();
            String recvPong2Content = recvContent + "," + uptimeMillisec;
            LogUtils.d(TAG, "recvPong2Content:" + recvPong2Content);
            String[] recvs = recvPong2Content.split(":");
            if (recvs != null && recvs.length > 1) {
                String[] datas = recvs[1].split(",");
                if (datas != null && datas.length > 3) {
                    long sendTime = Long.valueOf(datas[0]);
                    long recvTransTime = Long.valueOf(datas[1]);
                    long recvPongTime = Long.valueOf(datas[3]);
                    // datas[0] is taken as the ping's send time, so the difference spans the whole
                    // round trip on this device's uptime clock.
                    final long pingpongTime = recvPongTime - sendTime;
                    changeSendPingIntervalByPingpongTime(pingpongTime);
                    if (mIjkVideoView != null && mIjkVideoView.get() != null) {
                        mIjkVideoView.get().post(new Runnable() {
                            @Override
                            public void run() {
                                mIjkVideoView.get().setmClockDiffUse((int) pingpongTime);
                            }
                        });
                    }
                    CountlyUtil.recordEvent("10050",
                            JsonUtil.toJsonString(new ReportPingPong(pingpongTime + "")));
                    // Event 10033 is recorded only above mPingDelay. With the default of 100 ms,
                    // an 80 ms trip records only 10050.
                    if (pingpongTime > mPingDelay) {
                        CountlyUtil.recordEvent("10033", pingpongTime + "");
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a helper. When the interval changes, the loop is restarted with the new
     * period, so the next ping waits the full new interval instead of the old one.
     */
    private void changeSendPingIntervalByPingpongTime(long pingpongTime) {
        if (mIntervalUtils != null) {
            int interval = mIntervalUtils.getIntervalTimeByUseTime(pingpongTime);
            LogUtils.d(TAG, "changeSendPingIntervalByPingpongTime:" + pingpongTime + "---" + interval);
            if (interval != mPing2Interval) {
                mPing2Interval = interval;
                Log.d(TAG, "pingpongTime : " + pingpongTime + " changeSendPingIntervalByPingpongTime : " + mPing2Interval);
                if (mHandler != null) {
                    mHandler.removeCallbacks(mPingTask);
                    mPingTask = new PingTask();
                    mHandler.postDelayed(mPingTask, mPing2Interval);
                }
            }
        }
    }
}
