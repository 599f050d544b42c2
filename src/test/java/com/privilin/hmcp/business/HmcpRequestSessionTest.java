/*
 * Drives one cloud-game session through HmcpRequest against a local CloudGameServer. HmcpManager
 * is first initialised with the server's SaaS address, and then device id, configure, queue, start
 * streaming and stop are issued in that order, each one awaited through the await helper. The
 * steps share state: the CloudPlayInfo set on the request is expected to get its cid from the
 * queue call, and the HmcpManager singleton holds resolution data and the cloud id between steps.
 * Server state is checked as well: a session runs after queueing and not after stop, and the
 * server logged its actions in the expected order.
 */
package com.privilin.hmcp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.BaseResult;
import com.privilin.hmcp.beans.CloudPlayInfo;
import com.privilin.hmcp.beans.GetStartStreamingResult;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.listeners.OnVolleyListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import backend.CloudGameServer;

/**
 * The SDK's session requests go through HmcpHttpManager and the Volley subset to the stand-in SaaS on this
 * machine: device id, configure, queue (waiting once), start streaming, stop.
 */
@RunWith(RobolectricTestRunner.class)
public class HmcpRequestSessionTest {
    private CloudGameServer server;

    @Before
    public void setUp() throws Exception {
        server = new CloudGameServer(0, 1).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Issues one request with a listener that records either the result or an error text. It then
     * pumps the main looper until an answer arrives, for at most 500 rounds of about 10 ms each,
     * roughly 5 s. An error, a null result or a timeout all fail the assertion, with the recorded
     * answer in its message, so only a real BaseResult is returned.
     */
    private BaseResult await(java.util.function.Consumer<OnVolleyListener> call) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        call.accept(new OnVolleyListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // A null success is stored as text so that the wait loop stops and the assertion
                // reports it, instead of the loop spinning until timeout.
                answer.set(result == null ? "null result" : result);
            }

            @Override
            public void onError(int type, String msg) {
                answer.set("error " + type + " " + msg);
            }
        });
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            // Idling the paused main looper runs any callback posted to it, so a listener invoked
            // through the main thread can fire.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("answer: " + answer.get(), answer.get() instanceof BaseResult);
        return (BaseResult) answer.get();
    }

    @Test
    public void queueStartStopAgainstStandIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle init = new Bundle();
        init.putString(HmcpManager.ACCESS_KEY_ID, "YOUR_BID");
        init.putString(HmcpManager.CHANNEL_ID, "111");
        init.putString(HmcpManager.SAAS_AUTH_URL, server.saasUrl());
        AtomicReference<String> initResult = new AtomicReference<>();
        HmcpManager.getInstance().init(init, context, new OnInitCallBackListener() {
            @Override
            public void success() {
                initResult.set("ok");
            }

            @Override
            public void fail(String errMsg) {
                initResult.set(errMsg);
            }
        });
        // The result is checked right after the call with no looper pumping, so init must report
        // back before it returns.
        assertEquals("ok", initResult.get());

        HmcpRequest request = new HmcpRequest(context);
        CloudPlayInfo info = new CloudPlayInfo();
        info.packageName = "com.example.game";
        info.userId = "42";
        // The test reads cid back from this same object after queueing, so it relies on the
        // request writing into the instance it was given.
        request.setCloudPlayInfo(info);

        assertEquals(0, await(request::getDeviceId).code);
        assertEquals(0, await(request::configure).code);
        // configure is expected to fill the manager's resolution list, and its first id, 1, is the
        // one passed to the queue requests below.
        assertEquals("1", HmcpManager.getInstance().getResolutionDatas().get(0).id);

        // The first queue request is expected to answer CODE_QUEUE_WAITING. The second, repeated
        // with the same resolution id, is expected to succeed with code 0.
        assertEquals(HmcpRequest.CODE_QUEUE_WAITING, await(l -> request.getCloudService("1", l)).code);
        assertEquals(0, await(l -> request.getCloudService("1", l)).code);
        assertEquals(CloudGameServer.CID, info.cid);
        assertEquals(CloudGameServer.CLOUD_ID, HmcpManager.getInstance().getCloudId());
        assertTrue(server.isSessionRunning());

        GetStartStreamingResult start = (GetStartStreamingResult) await(request::startStreaming);
        assertNotNull(start.playStreamPayload.data.webRtcInfo.signalUrl);
        assertEquals("WEBRTC", start.playStreamPayload.data.streamType);

        assertEquals(0, await(l -> request.stop("exit", l)).code);
        assertFalse(server.isSessionRunning());
        // The server's action log must equal this exact sequence, which fixes both the number of
        // requests made and their order.
        assertEquals(Arrays.asList(104, 110, 211, 211, 214, 202), server.actions());
    }
}
