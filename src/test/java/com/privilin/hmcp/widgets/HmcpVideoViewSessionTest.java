/*
 * Runs a full stream session through HmcpVideoViewImpl against a local CloudGameServer.
 * HmcpManager is initialised with the server's SaaS address, and the view is created for WEBRTC,
 * set as the activity's content and given a listener that records every play status. play starts
 * the session, and the test waits on recorded statuses rather than on the server. It then sends
 * one key press and decodes what the RTC adapter sent. Finally it exits the game and waits for the
 * stop status.
 */
package com.privilin.hmcp.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.rtc.widgets.RtcModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.CloudGameServer;

/**
 * The stream view runs a session against the stand-in SaaS: queue (waiting once), stream start over the
 * signalling websocket and the GS-proxy SDP exchange, a key press reaching the RTC channel, and stop on exit.
 */
@RunWith(RobolectricTestRunner.class)
public class HmcpVideoViewSessionTest {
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
     * Polls the condition up to 800 times. Each round advances the main looper's clock by 10 ms
     * and sleeps 10 ms, so it waits about 8 s of real time plus as much looper time. The final
     * check is asserted, so a timeout fails the test.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            // idleFor moves the looper clock forward as well as running tasks that are due, so
            // delayed posts fire while waiting; a plain idle would not advance time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void playQueuesStreamsTakesInputAndStopsOnExit() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle init = new Bundle();
        init.putString(HmcpManager.ACCESS_KEY_ID, "YOUR_BID");
        init.putString(HmcpManager.CHANNEL_ID, "111");
        init.putString(HmcpManager.SAAS_AUTH_URL, server.saasUrl());
        // The init callbacks are left empty, because the test judges success by the later play
        // statuses rather than by the init result.
        HmcpManager.getInstance().init(init, activity, new OnInitCallBackListener() {
            @Override
            public void success() {
            }

            @Override
            public void fail(String errMsg) {
            }
        });

        HmcpVideoViewImpl view = new HmcpVideoViewImpl(activity, "WEBRTC");
        activity.setContentView(view);
        // CopyOnWriteArrayList lets waitFor read the list while the listener adds to it, from
        // whichever thread the listener is called on.
        List<Integer> statuses = new CopyOnWriteArrayList<>();
        view.setHmcpPlayerListener(new HmcpPlayerListener() {
            @Override
            public void onPlayStatus(int status, long value, String data) {
                statuses.add(status);
            }

            @Override
            public void onExitQueue() {
            }

            @Override
            public void onCloudDeviceStatus(String status) {
            }

            @Override
            public void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status) {
            }

            @Override
            public void onPermissionNotGranted(String permission) {
            }

            @Override
            public void onInputMessage(String message) {
            }
        });
        Bundle play = new Bundle();
        play.putString(AbsIjkVideoView.PACKAGE_NAME, "com.example.game");
        play.putString(AbsIjkVideoView.USER_ID, "42");
        view.play(play);

        // The first-frame status is the point the test treats as streaming started. A queue status
        // is expected along the way, and exactly one signalling connection to the server.
        waitFor(() -> statuses.contains(HmcpPlayerListener.STATUS_FIRST_FRAME));
        assertTrue(statuses.contains(HmcpPlayerListener.STATUS_QUEUE));
        assertEquals(1, server.signalConnections());

        view.sendKeyCodeDown(GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_W);
        // The first entry the adapter sent is parsed as InputOPData. Its first op must be the W
        // key, which shows that the key press was encoded and handed to the RTC channel.
        byte[] sent = ((RtcModel) view.streamModel).getRtcPlayer().getmHmRtcAdapter().getSentData().get(0);
        assertEquals(GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_W,
                GSSDK.InputOPData.parseFrom(sent).getOpdataList().get(0).getInputOp());

        view.onExitGame();
        waitFor(() -> statuses.contains(HmcpPlayerListener.STATUS_STOP));
        assertFalse(server.isSessionRunning());
        // Only the last action the server logged is compared, so earlier requests do not affect
        // this check.
        assertEquals(Integer.valueOf(202), server.actions().get(server.actions().size() - 1));
    }
}
