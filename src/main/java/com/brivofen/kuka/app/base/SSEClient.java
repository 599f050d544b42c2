/*
 * Process-wide helper for server-sent events: it asks the server to close a stream by id, and
 * holds a timeout hook that reports to a listener. The Handler and the timeout Runnable are
 * created together with the single instance. When the Runnable runs, it calls onTimeout, which
 * forwards to the listener only if one is set.
 */
package com.brivofen.kuka.app.base;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivofen.kuka.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * SSE
 */
public class SSEClient {
    private static SSEClient mInstance;
    /**
     * A no-argument Handler binds to the Looper of the constructing thread. The first getInstance
     * call must therefore come from a thread that has a Looper, such as the main thread, or
     * construction throws.
     */
    private final Handler timeoutHandler = new Handler();
    private SSEConnectSucccesListener mSseConnectSucccesListener;

    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onTimeout();
        }
    };

    private SSEClient() {
    }

    /**
     * Synchronized, so two threads racing on the first call still get the same instance.
     */
    public static synchronized SSEClient getInstance() {
        if (mInstance == null) {
            mInstance = new SSEClient();
        }
        return mInstance;
    }

    private void onTimeout() {
        if (mSseConnectSucccesListener != null) {
            LogUtil.d("OkhttpSSE", "倒计时结束.");
            mSseConnectSucccesListener.timeOut();
        }
    }

    public void closeSSE(String sseId) {
        LogUtil.d("OkhttpSSE", "关闭连接");
        String url = RetrofitClient.getBaseUrl() + "app/sse/close/" + sseId;

        // A fresh client on each call, separate from RetrofitClient's. It carries none of that
        // client's headers, cookies or interceptors.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.DAYS)
                .readTimeout(1, TimeUnit.DAYS)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .build();

        EventSource.Factory factory = EventSources.createFactory(client);
        // The request starts asynchronously and nothing is returned. Both callbacks just defer to
        // the default listener behaviour.
        factory.newEventSource(request, new EventSourceListener() {
            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                super.onClosed(eventSource);
            }

            @Override
            public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                super.onFailure(eventSource, t, response);
            }
        });
    }

    public interface SSEConnectSucccesListener {
        void timeOut();
    }
}
