/*
 * Turns virtual control input from the base texture view into gamepad, mouse and keyboard values
 * for a DataListener. Trigger keys are forwarded by name with their raw action. Other gamepad
 * buttons are tracked as pressed flags keyed by bit value, and each change sends the OR of all
 * pressed bits. Stick movement from source types 4 and 5, mouse data and keyboard codes pass
 * through unchanged. Without a listener, nothing is delivered, though button state still updates.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HmVirtualTextureView extends HmBaseVirtualTextureView {

    private DataListener mListener;
    /**
     * Maps each accepted button bit to its pressed state. Codes missing from this map are rejected
     * in receiveStickData.
     */
    private HashMap<Integer, Boolean> stickKeyMaps;

    public HmVirtualTextureView(Context context) {
        super(context);
    }

    public HmVirtualTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public HmVirtualTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void init() {
        super.init();
        // gamepad button bit flags, all released
        stickKeyMaps = new HashMap<>();
        stickKeyMaps.put(1, false);
        stickKeyMaps.put(2, false);
        stickKeyMaps.put(4, false);
        stickKeyMaps.put(8, false);
        stickKeyMaps.put(16, false);
        stickKeyMaps.put(32, false);
        stickKeyMaps.put(64, false);
        stickKeyMaps.put(128, false);
        stickKeyMaps.put(256, false);
        stickKeyMaps.put(512, false);
        stickKeyMaps.put(4096, false);
        stickKeyMaps.put(8192, false);
        stickKeyMaps.put(16384, false);
        stickKeyMaps.put(32768, false);
    }

    @Override
    protected void receiveStickData(int action, HmVirtualViewBean.KeysDTO stickKey) {
        // Triggers are matched by key name and bypass the bitmask entirely.
        if ("LT".equals(stickKey.getKey())
                || "RT".equals(stickKey.getKey())
                || "L2".equals(stickKey.getKey())
                || "R2".equals(stickKey.getKey())) {
            if (null != mListener) {
                mListener.onReceiveLTRTValue(action, stickKey.getKey());
            }
            return;
        }
        if (stickKeyMaps.get(stickKey.getCode()) != null) {
            // only one direction of the d-pad can be pressed at a time
            if (isStickDirection(stickKey.getCode())) {
                // Clearing all four directions first means a new direction releases the previous
                // one. Example: with 1 held, a down on 4 leaves only 4 pressed. An up on any
                // direction leaves all four released.
                stickKeyMaps.put(1, false);
                stickKeyMaps.put(2, false);
                stickKeyMaps.put(4, false);
                stickKeyMaps.put(8, false);
            }
            // Any action other than ACTION_DOWN counts as a release.
            if (action == MotionEvent.ACTION_DOWN) {
                stickKeyMaps.put(stickKey.getCode(), true);
            } else {
                stickKeyMaps.put(stickKey.getCode(), false);
            }
            // Example: with 4 and 4096 pressed, the value sent is 0x1004.
            int value = calcStickValue();
            LogUtils.d(TAG, " send stick value = 0x" + Integer.toHexString(value));
            if (null != mListener) {
                mListener.onReceiveStickBtnValue(value);
            }
        } else {
            LogUtils.d(TAG, " send stick value error don't find = " + stickKey.toString());
        }
    }

    @Override
    protected void receiveStickRocker(int deviceId, int sourceType, float x, float y) {
        // Rocker data from any other source type is logged and dropped.
        if (sourceType != 4 && sourceType != 5) {
            LogUtils.e(TAG, "receiveStickRocker error  非手柄数据");
            return;
        }
        if (null != mListener) {
            mListener.onReceiveStickRockerValue(x, y, sourceType);
        }
    }

    @Override
    protected void receiveMouseData(int action, int axisX, int axisY, GSSDK.OneInputOPData.InputOP mouseBtn) {
        if (null != mListener) {
            mListener.onReceiveMouseValue(action, axisX, axisY, mouseBtn);
        }
    }

    /**
     * HashMap iteration order is irrelevant here because OR-ing the pressed keys gives the same
     * result in any order.
     */
    private int calcStickValue() {
        int value = 0;
        Iterator<Map.Entry<Integer, Boolean>> st = stickKeyMaps.entrySet().iterator();  //使用迭代器遍历Map
        while (st.hasNext()) {
            Map.Entry<Integer, Boolean> e = st.next();
            if (e.getValue()) {
                value = value | e.getKey();
            }
        }
        return value;
    }

    @Override
    protected void receiveKeyBoardData(int action, HmVirtualViewBean.KeysDTO keysBean, int deviceType) {
        if (null != mListener) {
            mListener.onReceiveKeyboardBtnValue(keysBean.getCode(), action, deviceType);
        }
    }


    public void setListener(DataListener listener) {
        mListener = listener;
    }

    private boolean isStickDirection(int value) {
        return (value == 1
                || value == 2
                || value == 4
                || value == 8);
    }

    public interface DataListener {
        void onReceiveStickRockerValue(float x, float y, int sourceType);

        void onReceiveStickBtnValue(int value);

        void onReceiveLTRTValue(int action, String key);

        void onReceiveMouseValue(int action, int axisX, int axisY, GSSDK.OneInputOPData.InputOP mouseKeyCode);

        void onReceiveKeyboardBtnValue(int btnCode, int action, int deviceType);
    }

}
