/*
 * Each add hands a request to a fixed pool, where perform loops over attempts through HurlStack.
 * It turns bad statuses and exceptions into errors and asks the request's retry policy whether to
 * go again. The outcome is then posted to the main looper. mCurrentRequests holds each request
 * from add until delivery so that cancelAll can reach it.
 */
package com.privilin.hmcp.volley;

import android.os.Handler;
import android.os.Looper;

import com.privilin.hmcp.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a pool of worker threads over the HurlStack and delivers on the main looper. Nothing is
 * cached.
 */
public class RequestQueue {
    private final HurlStack mStack;
    private final int mThreadPoolSize;
    private final Set<Request<?>> mCurrentRequests = ConcurrentHashMap.newKeySet();
    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private ExecutorService mExecutor;

    public RequestQueue(HurlStack stack, int threadPoolSize) {
        mStack = stack;
        mThreadPoolSize = threadPoolSize;
    }

    /**
     * Stops any old pool first, so a second start replaces it and interrupts its workers.
     */
    public synchronized void start() {
        stop();
        mExecutor = Executors.newFixedThreadPool(mThreadPoolSize);
    }

    public synchronized void stop() {
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    public <T> Request<T> add(final Request<T> request) {
        mCurrentRequests.add(request);
        ExecutorService executor;
        synchronized (this) {
            // The pool is created on the first add after construction or stop, so callers need not
            // call start.
            if (mExecutor == null) {
                start();
            }
            executor = mExecutor;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    /**
     * A null tag matches nothing. Tags compare with equals, and only the cancel flag is set here.
     */
    public void cancelAll(Object tag) {
        if (tag == null) {
            return;
        }
        for (Request<?> request : mCurrentRequests) {
            if (tag.equals(request.getTag())) {
                request.cancel();
            }
        }
    }

    private <T> void perform(final Request<T> request) {
        Response<T> response;
        while (true) {
            // Checked before each attempt, so a request cancelled before or between attempts gets
            // no delivery at all.
            if (request.isCanceled()) {
                mCurrentRequests.remove(request);
                return;
            }
            VolleyError error;
            try {
                NetworkResponse networkResponse = mStack.executeRequest(request);
                // A 2xx ends the loop even when parsing fails; the parse error is delivered
                // without a retry.
                if (networkResponse.statusCode >= 200 && networkResponse.statusCode < 300) {
                    response = request.parseNetworkResponse(networkResponse);
                    break;
                }
                if (networkResponse.statusCode == 401 || networkResponse.statusCode == 403) {
                    error = new AuthFailureError(networkResponse);
                } else {
                    error = new ServerError(networkResponse);
                }
            } catch (SocketTimeoutException e) {
                // This handler must come before the IOException one, because
                // SocketTimeoutException is a subclass of IOException.
                error = new TimeoutError(e);
            } catch (IOException e) {
                error = new NoConnectionError(e);
            } catch (AuthFailureError e) {
                // Thrown from getHeaders or getBody, and delivered at once with no retry.
                response = Response.error(e);
                break;
            }
            try {
                // The policy either returns, allowing another pass of the loop, or throws the
                // error that is then delivered.
                request.getRetryPolicy().retry(error);
            } catch (VolleyError last) {
                response = Response.error(last);
                break;
            }
        }
        final Response<T> result = response;
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                mCurrentRequests.remove(request);
                // A cancel made after the attempt but before this runnable runs still suppresses
                // delivery.
                if (request.isCanceled()) {
                    return;
                }
                if (result.isSuccess()) {
                    request.deliverResponse(result.result);
                } else {
                    request.deliverError(result.error);
                }
            }
        });
    }
}
