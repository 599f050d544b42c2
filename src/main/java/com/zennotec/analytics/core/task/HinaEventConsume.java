/*
 * Uploads stored analytics events from one background HandlerThread, driven by messages that
 * public methods post. Each flush checks that the SDK is enabled, that a server URL exists, that
 * the network type fits the policy and that this is the main process. It then queries a batch,
 * gzips it through the "lib_zip" module and sends it through "lib_net". The sent rows are deleted
 * only on success or when compression fails. Delayed posts are dropped while a message with the
 * same code is pending, which keeps the scheduled loop to a single chain.
 */
package com.zennotec.analytics.core.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.install.HinaLibManager;
import com.zennotec.analytics.common.listener.OnSendDataListener;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.NetworkUtils;
import com.zennotec.analytics.common.utils.ProcessUtils;
import com.zennotec.analytics.common.utils.TimeUtils;

import java.util.HashMap;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;

public class HinaEventConsume {

    private static final String TAG = "HinaEventConsume";
    private static final int WHAT_CONSUME_FLUSH_QUEUE = 1;                  // 刷新队列
    private static final int WHAT_CONSUME_FLUSH_SCHEDULE = 2;               // 轮询上报
    private static final int WHAT_CONSUME_FLUSH_INSTANT = 3;                // 实时上报
    private static final int WHAT_CONSUME_DELETE_ALL = 4;                   // 删除所有数据

    /**
     * The JVM initialises Holder on the first getInstance call, creating exactly one instance and
     * one consumer thread.
     */
    private static class Holder {
        private static final HinaEventConsume INSTANCE = new HinaEventConsume();
    }

    private final ConsumeHandler mHandler;
    private final Object mHandlerLock = new Object();

    public static HinaEventConsume getInstance() {
        return Holder.INSTANCE;
    }

    private HinaEventConsume() {
        HandlerThread thread = new HandlerThread("hina_event_consume");
        thread.start();
        mHandler = new ConsumeHandler(thread.getLooper());
    }

    class ConsumeHandler extends Handler {
        public ConsumeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            try {
                switch (message.what) {
                    case WHAT_CONSUME_FLUSH_QUEUE:
                        // Instant events go first, then the ordinary queue, both on the consumer
                        // thread.
                        handleFlush(true);
                        handleFlush(false);
                        break;
                    case WHAT_CONSUME_FLUSH_SCHEDULE:
                        handleFlush(false);
                        // Re-posts itself after the configured flush interval, so one call to
                        // flushSchedule starts a periodic upload loop.
                        flushSchedule();
                        break;
                    case WHAT_CONSUME_FLUSH_INSTANT:
                        handleFlush(true);
                        break;
                    case WHAT_CONSUME_DELETE_ALL:
                        HinaLibManager.getInstance().delete(new String[0]);
                        break;
                    default:
                        LogUtils.i(TAG, "Unexpected message received by event consume: " + message);
                }
            } catch (Exception e) {
                LogUtils.i(TAG, "Consume threw an unhandled exception",  e);
            }
        }
    }

    public void flush() {
        try {
            Message m = Message.obtain();
            m.what = WHAT_CONSUME_FLUSH_QUEUE;
            sendMessage(m);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Posts only if no flush-queue message is already pending, so it does nothing while an
     * immediate or delayed flush is still queued.
     */
    public void flushDelayed(long delay) {
        try {
            Message m = Message.obtain();
            m.what = WHAT_CONSUME_FLUSH_QUEUE;
            sendMessageDelayed(m, delay);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void flushSchedule() {
        try {
            Message m = Message.obtain();
            m.what = WHAT_CONSUME_FLUSH_SCHEDULE;
            sendMessageDelayed(m, HinaContext.getInstance().getHinaConfig().getFlushInterval());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void flushInstant() {
        try {
            Message m = Message.obtain();
            m.what = WHAT_CONSUME_FLUSH_INSTANT;
            sendMessage(m);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void clear() {
        try {
            Message m = Message.obtain();
            m.what = WHAT_CONSUME_DELETE_ALL;
            sendMessage(m);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    private void sendMessage(Message m) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                LogUtils.i(TAG, "Dead Consumer dropping a message: " + m.what);
            } else {
                mHandler.sendMessage(m);
            }
        }
    }

    public void sendMessageDelayed(Message m, long delay) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                LogUtils.i(TAG, "Dead Consumer dropping a message: " + m.what);
            } else {
                // Skipping duplicates by message code stops repeated scheduling from stacking
                // several timers.
                if (!mHandler.hasMessages(m.what)) {
                    mHandler.sendMessageDelayed(m, delay);
                }
            }
        }
    }

    public void handleFlush(boolean isInstant) {
        //没有权限
        if(!flushPermission()){
            return;
        }

        // The result holds, in order, a JSON array of event ids, the payload text and the gzip
        // value that is sent as the "gzip" field.
        String[] array = HinaLibManager.getInstance().queryEventData(isInstant, 50);
        if (array == null){
            return;
        }

        final String eventIds = array[0];
        final String dataString = array[1];
        String gzip = array[2];

        if (TextUtils.isEmpty(dataString) || TextUtils.isEmpty(eventIds)) {
            LogUtils.i(TAG, "HinaCloudSDK data check failed.");
            return;
        }

        String data = (String) HinaLibManager.getInstance().invokeModuleFunction("lib_zip", "gzip_data", dataString);
        if (data == null) {
            LogUtils.i(TAG, "HinaCloudSDK data zip failed.");
            // A batch that cannot be compressed is deleted so it cannot block every later flush.
            deleteData(eventIds);
            return;
        }

        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("data", data);
        map.put("gzip", gzip);
        // Marks the request so instant events can be told apart from batched ones.
        if (isInstant) {
            map.put("instant_event", "true");
        }
        String msg = JsonUtils.formatJson(dataString);

        final String finalMsg = msg;
        HinaLibManager.getInstance().invokeModuleFunction("lib_net", "send_data", new OnSendDataListener() {
            @Override
            public SSLSocketFactory getSslSocketFactory() {
                return HinaContext.getInstance().getHinaConfig().getSSLSocketFactory();
            }

            @Override
            public String getServerUrl() {
                return HinaContext.getInstance().getHinaConfig().getServerUrl();
            }

            @Override
            public HashMap<String, String> getMap() {
                return map;
            }

            @Override
            public void onSuccess() {
                    LogUtils.i(TAG, "valid message: \n" + finalMsg);
                    // Rows are removed only after the server accepts them. On error they stay
                    // stored for a later flush.
                    deleteData(eventIds);
            }

            @Override
            public void onError(int code, String content) {
                    LogUtils.i(TAG, "invalid message: \n" + finalMsg);
                    // A code of -1 carries only a message, which is logged alone. Other codes are
                    // logged with the response content.
                    if (code == -1) {
                        LogUtils.i(TAG, content);
                    } else {
                        LogUtils.i(TAG, String.format(TimeUtils.SDK_LOCALE, "ret_code: %d", code));
                        LogUtils.i(TAG, String.format(TimeUtils.SDK_LOCALE, "ret_content: %s", content));
                    }
            }
        });
    }

    private void deleteData(String eventIds){
        try {
            // eventIds must parse as a JSON array; a parse failure is logged and nothing is
            // deleted.
            JSONArray ids = new JSONArray(eventIds);
            String[] eventArray = new String[ids.length()];
            for (int index = 0; index < ids.length(); index++) {
                eventArray[index] = ids.getString(index);
            }
            HinaLibManager.getInstance().delete(eventArray);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 是否可以上传数据
     */
    private boolean flushPermission(){
        try {
            if (HinaContext.getInstance().getHinaConfig().isDisableSDK()) {
                LogUtils.i(TAG, "SDK is disabled.");
                return false;
            }

            if (TextUtils.isEmpty(HinaContext.getInstance().getHinaConfig().getServerUrl())) {
                LogUtils.i(TAG, "Server url is null or empty.");
                return false;
            }

            if (!isShouldFlush(NetworkUtils.networkType(HinaContext.getInstance().getContext()), HinaContext.getInstance().getHinaConfig().getNetworkTypePolicy())) {
                LogUtils.i(TAG, "Current network type is not permission flush.");
                return false;
            }

            String mainProcessName = ProcessUtils.getMainProcessName(HinaContext.getInstance().getContext());
            // Only the main process uploads. If its name cannot be found (empty), uploading is
            // allowed from any process.
            if (!TextUtils.isEmpty(mainProcessName) && !mainProcessName.equals(ProcessUtils.getCurrentProcessName())) {
                return false;
            }
            return true;
        }catch (Exception e){
            LogUtils.printStackTrace(e);
            return false;
        }
    }


    /**
     * 判断当前的网络类型是否数据当前上传策略的网络类型
     *
     * @param networkType 网络类型
     * @param strategy    设置的上传网络策略
     * @return true, 符合上传的网络策略; false，不符合网络策略
     */
    public static boolean isShouldFlush(String networkType, int strategy) {
        // The strategy is a bitmask of network flags. For example, WIFI is 8 and a strategy of 12
        // (WIFI plus 4G) gives 8 & 12 = 8, which allows the flush. 2G is 1 against a strategy of
        // 8, which gives 0 and blocks it.
        int networkTypeInt = toNetworkType(networkType);
        return (networkTypeInt & strategy) != 0;
    }

    private static int toNetworkType(String networkType) {
        if ("NULL".equals(networkType)) {
            // "NULL" and unrecognised types map to 255, all eight low bits, so they pass any
            // strategy that sets any of those bits.
            return 255;
        } else if ("WIFI".equals(networkType)) {
            return 8;
        } else if ("2G".equals(networkType)) {
            return 1;
        } else if ("3G".equals(networkType)) {
            return 2;
        } else if ("4G".equals(networkType)) {
            return 4;
        } else if ("5G".equals(networkType)) {
            return 16;
        }
        return 255;
    }

}
