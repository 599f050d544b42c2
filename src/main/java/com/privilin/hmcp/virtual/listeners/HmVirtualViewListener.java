package com.privilin.hmcp.virtual.listeners;

import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.views.HmBaseVirtualView;

import java.util.List;

/**
 * Events of the virtual buttons, rockers and mouse buttons drawn on the overlay.
 */
public interface HmVirtualViewListener {

    /**
     * A button pressed (MotionEvent.ACTION_DOWN) or released (ACTION_UP).
     *
     * @param type  source type of the layout: 0 gamepad, 1 keyboard
     * @param tagId key type of the button (HmVirtualDeviceManager.KEY_TYPE_*)
     */
    void onBtnTouchEvent(int action, List<HmVirtualViewBean.KeysDTO> keys, int type, int tagId);

    /**
     * A rocker moved or released.
     *
     * @param sourceType    source type of the layout
     * @param type          key type of the rocker (3 to 7)
     * @param direction     direction now (100 right, 200 right-top, 300 top ... 800 right-bottom, 0 none)
     * @param lastDirection direction before
     * @param stickX        stick x in -1..1
     * @param stickY        stick y in -1..1, up positive
     */
    void onRockerTouchEvent(int action, List<HmVirtualViewBean.KeysDTO> keys, int sourceType, int type, int direction, int lastDirection, float stickX, float stickY);

    /**
     * A virtual mouse button: type 0 down, 1 up, 2 move by (x, y).
     *
     * @param id key type of the button (8 left, 9 right, 10 middle)
     */
    void onMouseTouchEvent(int type, int id, int x, int y, int action);

    /**
     * A tap on a virtual view in edit mode.
     */
    void onClickListener(HmBaseVirtualView view);
}
