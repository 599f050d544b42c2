/*
 * Opens the cloud-game stream screen under Robolectric with a game grant in its intent, against a
 * CloudGameServer started for each test, and checks the whole session through the screen's real
 * views. setUp points HmcpManager's auth URL property at that server and swaps
 * HmCloudConstant.config for a one-key layout. tearDown restores both and stops the server, so
 * these global changes last for one test only. The helpers overlayOf, tap and inputs are public
 * and static, so other tests can find the overlay, send a press and release in view coordinates,
 * and read back every input the stream has sent.
 */
package com.brivofen.kuka.function.hmcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.privilin.hmcp.widgets.HmcpVideoViewSessionTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.rtc.widgets.RtcModel;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.views.HmVirtualTextureView;
import com.privilin.hmcp.widgets.AbsIjkVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.CloudGameServer;

/**
 * A granted game opens the stream screen: the session queues and starts against the cloud-game stand-in,
 * the keyboard overlay named by the layout config appears, a key pressed and released on it reaches the stream as down then up, and leaving the
 * screen stops the session.
 */
@RunWith(RobolectricTestRunner.class)
public class HmCloudMainActivityTest {
    /**
     * A keyboard-only layout with one W key (code 87), 100 by 100, placed at 0.6 and 0.5 of the
     * container. The test computes its tap point from these two fractions, so changing x or y here
     * must be matched below.
     */
    private static final String LAYOUT = "{\"config\":{\"default_layout\":\"keyboard\",\"xbox_alpha\":1},\"mouse\":{\"mode\":1},\"xbox\":[],"
            + "\"keyboard\":[{\"kT\":1,\"ks\":[{\"c\":87,\"k\":\"W\"}],\"n\":\"W\",\"p\":{\"h\":100,\"w\":100,\"x\":0.6,\"y\":0.5},\"s\":1,\"sT\":1}]}";

    private CloudGameServer server;
    /**
     * Holds the app's own layout config so tearDown can put the static field back.
     */
    private String config;

    @Before
    public void setUp() throws Exception {
        // The server is started before any activity, so the auth URL set next already points at a
        // live server.
        server = new CloudGameServer(0, 1).start();
        System.setProperty(HmcpManager.SAAS_AUTH_URL_PROPERTY, server.saasUrl());
        // Saved before being overwritten, because the static config is global and would otherwise
        // carry into later tests.
        config = HmCloudConstant.config;
        HmCloudConstant.config = LAYOUT;
    }

    @After
    public void tearDown() {
        // Restores the original config and clears the auth URL so later tests see the defaults.
        HmCloudConstant.config = config;
        System.clearProperty(HmcpManager.SAAS_AUTH_URL_PROPERTY);
        server.stop();
    }

    /**
     * Returns the first direct child of the stream view that is the virtual-input overlay, or null
     * while none has been added. Deeper descendants are not searched.
     */
    public static HmVirtualTextureView overlayOf(ViewGroup view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof HmVirtualTextureView) {
                return (HmVirtualTextureView) view.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger pressed and lifted at (x, y) of the stream view, given to the screen's window as Android does. */
    public static void tap(Activity screen, View view, int x, int y) {
        // Converts view coordinates to window coordinates, because the activity's
        // dispatchTouchEvent routes events by window position.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // Both events share down time t. The up is stamped 50 ms later so the pair reads as a
        // short tap, and metaState 0 means no modifier keys.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + at[0], y + at[1], 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + at[0], y + at[1], 0));
    }

    /** Every input the stream view has sent to the instance so far, in order. */
    public static List<GSSDK.OneInputOPData> inputs(AbsIjkVideoView view) throws Exception {
        // streamModel is private to AbsIjkVideoView, so it is read by reflection. Renaming that
        // field makes this helper throw NoSuchFieldException.
        Field model = AbsIjkVideoView.class.getDeclaredField("streamModel");
        model.setAccessible(true);
        List<GSSDK.OneInputOPData> all = new ArrayList<>();
        // Each sent frame is a serialized InputOPData that can hold several operations. Flattening
        // them keeps the order in which they were sent.
        for (byte[] data : ((RtcModel) model.get(view)).getRtcPlayer().getmHmRtcAdapter().getSentData()) {
            all.addAll(GSSDK.InputOPData.parseFrom(data).getOpdataList());
        }
        return all;
    }

    @Test
    public void grantedGameStreamsTakesOverlayKeyAndStopsOnFinish() throws Exception {
        HmOpenGameBean granted = new HmOpenGameBean(1, "com.example.game", 60, false, "kky", "42",
                HmCloudConstant.channelCode, "ctoken-1", "kuka-bid", "kuka-access-42");
        // The grant is handed over under the extra key hmOpenGameBean, the same key the search
        // flow's intent carries.
        Intent intent = new Intent().putExtra("hmOpenGameBean", granted);
        ActivityController<HmCloudMainActivity> controller = Robolectric.buildActivity(HmCloudMainActivity.class, intent).setup();
        AbsIjkVideoView view = controller.get().findViewById(R.id.hmcp_video_view);

        // A visible overlay is the signal that startup finished. The server checks then confirm a
        // running session and exactly one signalling connection.
        waitFor(() -> overlayOf(view) != null && overlayOf(view).getVisibility() == View.VISIBLE);
        assertTrue(server.isSessionRunning());
        assertEquals(1, server.signalConnections());

        // the W key sits right of the float ball, at the layer's middle height
        int x = (int) (HmVirtualDeviceManager.containerWidth * 0.6) + HmVirtualDeviceManager.screenMarginLeft + 5;
        // The +5 on each axis moves the point just inside the key instead of onto its edge.
        int y = HmVirtualDeviceManager.containerHeight / 2 + 5;
        // Inputs already sent during startup are counted and skipped, so only the tap's own inputs
        // are examined.
        int before = inputs(view).size();
        tap(controller.get(), view, x, y);
        List<GSSDK.OneInputOPData> keys = inputs(view).subList(before, inputs(view).size());
        // Exactly two inputs are expected: the press as W down, then the release as W up, in that
        // order.
        assertEquals(2, keys.size());
        assertEquals(GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_W, keys.get(0).getInputOp());
        assertEquals(GSSDK.OneInputOPData.InputState.OP_STATE_DOWN, keys.get(0).getInputState());
        assertEquals(GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_W, keys.get(1).getInputOp());
        assertEquals(GSSDK.OneInputOPData.InputState.OP_STATE_UP, keys.get(1).getInputState());

        // Driving the lifecycle to destroy is what ends the session. The last action the server
        // recorded must be code 202.
        controller.pause().stop().destroy();
        waitFor(() -> !server.isSessionRunning());
        assertEquals(Integer.valueOf(202), server.actions().get(server.actions().size() - 1));
    }
}
