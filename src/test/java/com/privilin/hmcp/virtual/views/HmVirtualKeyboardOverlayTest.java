package com.privilin.hmcp.virtual.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.utils.ProtoBufUtil;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HmVirtualKeyboardOverlayTest {

    private static final String LAYOUT = "{\"config\":{\"xbox_alpha\":1},\"mouse\":{\"mode\":1},\"xbox\":[],"
            + "\"keyboard\":[{\"kT\":1,\"ks\":[{\"c\":87,\"k\":\"W\"}],\"n\":\"W\",\"p\":{\"h\":100,\"w\":100,\"x\":0.5,\"y\":0.5},\"s\":1,\"sT\":1}]}";

    @Test
    public void keyPressOnKeyboardOverlaySendsKeyDownThenUp() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        HmVirtualDeviceManager.get().updateContainerWH(1920, 1080);
        HmVirtualDeviceManager.get().loadingLayoutFromJson(LAYOUT, "com.game", ctx);

        HmVirtualTextureView overlay = new HmVirtualTextureView(ctx);
        overlay.loadVirtualData(HmVirtualDeviceManager.get().getKeyboardLayout(), HmVirtualDeviceManager.TYPE_KEYBOARD);
        // key of 100 x 100 px at (960, 540) on a 1920 x 1080 layer; each key event becomes one GSSDK message
        final List<byte[]> sent = new ArrayList<>();
        overlay.setListener(new HmVirtualTextureView.DataListener() {
            public void onReceiveStickRockerValue(float x, float y, int sourceType) {
            }

            public void onReceiveStickBtnValue(int value) {
            }

            public void onReceiveLTRTValue(int action, String key) {
            }

            public void onReceiveMouseValue(int action, int axisX, int axisY, GSSDK.OneInputOPData.InputOP mouseKeyCode) {
            }

            public void onReceiveKeyboardBtnValue(int btnCode, int action, int deviceType) {
                sent.add(ProtoBufUtil.getKeyboardData(GSSDK.OneInputOPData.InputOP.forNumber(btnCode),
                        action == MotionEvent.ACTION_DOWN ? GSSDK.OneInputOPData.InputState.OP_STATE_DOWN : GSSDK.OneInputOPData.InputState.OP_STATE_UP));
            }
        });

        long t = SystemClock.uptimeMillis();
        overlay.touchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, 580, 0));
        overlay.touchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1000, 580, 0));

        assertEquals(2, sent.size());
        GSSDK.OneInputOPData down = GSSDK.InputOPData.parseFrom(sent.get(0)).getOpdataList().get(0);
        GSSDK.OneInputOPData up = GSSDK.InputOPData.parseFrom(sent.get(1)).getOpdataList().get(0);
        assertEquals(GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_W, down.getInputOp());
        assertEquals(GSSDK.OneInputOPData.InputState.OP_STATE_DOWN, down.getInputState());
        assertEquals(GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_W, up.getInputOp());
        assertEquals(GSSDK.OneInputOPData.InputState.OP_STATE_UP, up.getInputState());
    }
}
