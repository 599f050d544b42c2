package com.brivofen.kuka.function.hmcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.privilin.hmcp.widgets.HmcpVideoViewSessionTest.waitFor;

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
import java.util.List;

import backend.CloudGameServer;

/**
 * A granted game opens the stream screen: the session queues and starts against the cloud-game stand-in,
 * the keyboard overlay named by the layout config appears, a key on it reaches the stream, and leaving the
 * screen stops the session.
 */
@RunWith(RobolectricTestRunner.class)
public class HmCloudMainActivityTest {
    private static final String LAYOUT = "{\"config\":{\"default_layout\":\"keyboard\",\"xbox_alpha\":1},\"mouse\":{\"mode\":1},\"xbox\":[],"
            + "\"keyboard\":[{\"kT\":1,\"ks\":[{\"c\":87,\"k\":\"W\"}],\"n\":\"W\",\"p\":{\"h\":100,\"w\":100,\"x\":0.5,\"y\":0.5},\"s\":1,\"sT\":1}]}";

    private CloudGameServer server;
    private String config;

    @Before
    public void setUp() throws Exception {
        server = new CloudGameServer(0, 1).start();
        System.setProperty(HmcpManager.SAAS_AUTH_URL_PROPERTY, server.saasUrl());
        config = HmCloudConstant.config;
        HmCloudConstant.config = LAYOUT;
    }

    @After
    public void tearDown() {
        HmCloudConstant.config = config;
        System.clearProperty(HmcpManager.SAAS_AUTH_URL_PROPERTY);
        server.stop();
    }

    private static HmVirtualTextureView overlayOf(ViewGroup view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof HmVirtualTextureView) {
                return (HmVirtualTextureView) view.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void grantedGameStreamsTakesOverlayKeyAndStopsOnFinish() throws Exception {
        HmOpenGameBean granted = new HmOpenGameBean(1, "com.example.game", 60, false, "kky", "42",
                HmCloudConstant.channelCode, "ctoken-1", "kuka-bid", "kuka-access-42");
        Intent intent = new Intent().putExtra("hmOpenGameBean", granted);
        ActivityController<HmCloudMainActivity> controller = Robolectric.buildActivity(HmCloudMainActivity.class, intent).setup();
        AbsIjkVideoView view = controller.get().findViewById(R.id.hmcp_video_view);

        waitFor(() -> overlayOf(view) != null && overlayOf(view).getVisibility() == View.VISIBLE);
        assertTrue(server.isSessionRunning());
        assertEquals(1, server.signalConnections());

        // the W key sits at the layer's centre
        int x = HmVirtualDeviceManager.containerWidth / 2 + HmVirtualDeviceManager.screenMarginLeft + 5;
        int y = HmVirtualDeviceManager.containerHeight / 2 + 5;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        Field model = AbsIjkVideoView.class.getDeclaredField("streamModel");
        model.setAccessible(true);
        List<byte[]> sent = ((RtcModel) model.get(view)).getRtcPlayer().getmHmRtcAdapter().getSentData();
        GSSDK.OneInputOPData key = GSSDK.InputOPData.parseFrom(sent.get(sent.size() - 1)).getOpdataList().get(0);
        assertEquals(GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_W, key.getInputOp());
        assertEquals(GSSDK.OneInputOPData.InputState.OP_STATE_DOWN, key.getInputState());

        controller.pause().stop().destroy();
        waitFor(() -> !server.isSessionRunning());
        assertEquals(Integer.valueOf(202), server.actions().get(server.actions().size() - 1));
    }
}
