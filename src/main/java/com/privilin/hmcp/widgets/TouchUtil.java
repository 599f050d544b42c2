/*
 * Turns Android touch and mouse MotionEvents on the render view into remote mouse, touch and wheel
 * messages sent through AbsIjkVideoView's sendMouse and sendEvent. It also keeps a local cursor
 * ImageView or the system pointer icon in step. touchEvent dispatches by TouchMode: multi-touch
 * forwards each pointer, while the other modes follow one finger (mSpaceAreaPointID) and turn it
 * into cursor moves and left clicks, using a Timer for long presses. Move methods record the
 * cursor in shared fields, and later clicks and button events reuse them, so a move must come
 * before the click it places. Most methods dereference the view from setView, so that view must be
 * set first.
 */
package com.privilin.hmcp.widgets;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.widget.ImageView;

import com.privilin.hmcp.beans.FPoint;
import com.privilin.hmcp.beans.HMInputOpData;
import com.privilin.hmcp.beans.X86TouchConfig;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.enums.TouchMode;
import com.privilin.hmcp.listeners.IRenderViewBase;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.rtc.widgets.RtcSurfaceViewRenderer;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.ProtoBufUtil;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds mutable per-gesture state with no synchronization; the long-press TimerTask writes
 * hasMouseDown and mTimer from the Timer's background thread while the touch handlers run on the
 * caller's thread.
 */
public class TouchUtil {
    /**
     * Tap-versus-drag threshold in pixels: in mouse mode a move of more than 5 px on either axis
     * cancels the long press, and in screen mode a tap needs less than 5 px on both axes.
     */
    private static final int mDiscount = 5;// 判定为点击的最大移动距离
    private GSSDK.GameCursor.CursorStyle mCursorStyle; //光标类型
    private boolean mIsHasMove;
    private boolean mIsValidEvent = false;
    /**
     * Multiplies view-space points from calculatePoint into the remote stream's pixel space;
     * setInitPoint and updateHotSpot divide by it to go back to view space.
     */
    private float mScale = 1.0f;  //坐标缩放比例
    private AbsIjkVideoView mBaseRtcVideoView;// 云游戏渲染View
    private TouchMode mTouchMode = TouchMode.TOUCH_MODE_SCREEN;//默认触屏模式
    /**
     * Cursor position in view pixels; it places the cursor ImageView and is clamped by
     * checkCursorPosition after absolute moves.
     */
    private Point mLastPosition = new Point();// 光标位置
    private Point mTemLastPosition = new Point();// 临时光标位置
    private boolean mCursorShowOrHide = true; // 是否显示光标
    private Bitmap mCursorBitmap; // 光标bitmap
    private int mLastX = -1;
    private int mLastY = -1;
    private int mTempPositionX;
    private int mTempPositionY;
    private int mStartX;
    private int mStartY;
    private int mMoveX = 0;
    private int mMoveY = 0;
    /**
     * Kept within 0..2 by setSensitivity; scales finger and mouse deltas before they are sent.
     */
    private float mSensitivity = 1.0f; //触屏滑动灵敏度
    /**
     * Kept within 0..2 by setBtnSensitivity; used instead of mSensitivity when forceReal is true,
     * as for virtual-mouse input.
     */
    private float mBtnSensitivity = 1.0f; // 按钮灵敏度(鼠标灵敏度)
    private GSSDK.OneInputOPData.PositionMode mCurPositionMode = GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE;
    /**
     * Running sum of every scaled delta sent; passed as the x/y of each sendMouse call, whatever
     * the position mode.
     */
    private Point mLastRelativePosition = new Point();
    private Point mTemLastRelativePosition = new Point();
    /**
     * Pending long-press timer; non-null means the delayed left-button down has not fired yet. The
     * task nulls it after sending the down, and the handlers cancel and null it when the gesture
     * ends another way.
     */
    private Timer mTimer = new Timer();
    private long tDownEventTime;
    private int downX = 0;
    private int downY = 0;
    private long downTime = 0;
    private int lastX = 0;
    private int lastY = 0;
    private int hotSpotX = 0;// 光标热点偏移
    private int hotSpotY = 0;
    /**
     * Pointers gathered by sendTouchEvent until a call with needSend flushes them as one message.
     */
    private List<GSSDK.OneInputOPData.PointerProperties> pointerList = new ArrayList<>();
    /**
     * Pointer whose down fell outside the render area; its moves are ignored and its up only
     * clears the ids.
     */
    private int errorPointID = -1;//按下位置不合法的触点ID
    /**
     * Id of the one finger being followed, or -1; while it is set, further downs are dropped, so a
     * second finger never takes over.
     */
    private int mSpaceAreaPointID = -1;//当前跟踪的触点ID
    /**
     * Last cursor position in stream pixels (or the running delta sum in relative mode); clicks
     * and button events resend it.
     */
    private Point lastCursorPosition = new Point();
    /**
     * Mode of the last move, reused by clicks and button events so they match the move that placed
     * the cursor.
     */
    protected GSSDK.OneInputOPData.PositionMode lastPositionMode = mCurPositionMode;
    /**
     * Transparent 1x1 bitmap set as the system pointer icon to hide the pointer in PC mouse mode.
     */
    private Bitmap mTransparentCursorBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    /**
     * Running delta sum for sendMouseMove, kept apart from mLastRelativePosition.
     */
    private Point mMouseLastPosition = new Point();
    private Point mLastCursorPosition = new Point();
    private static final String TAG = "TouchUtil";
    /**
     * Delay before a press in touch-mouse mode sends the left-button down.
     */
    private static final int DUEATION_LONG_PRESS_MS = 500;
    /**
     * Previous raw coordinates of sendMouseMove and sendMouseDeviceMove, both 0 at start.
     */
    private int mMouseLastX = 0;
    private int mMouseLastY = 0;
    /**
     * Set by the long-press task once the left down has gone out, so the matching up knows it must
     * send a left up.
     */
    private boolean hasMouseDown;//是否发送了鼠标按下的事件

    /**
     * 鼠标滑动模式下的一些自定义参数
     */
    private X86TouchConfig touchConfig = new X86TouchConfig();

    /**
     * 指定bigview
     *
     * @param bigView
     */
    public void setView(AbsIjkVideoView bigView) {
        // Must be set before events arrive, since nearly every handler and send method
        // dereferences this view.
        mBaseRtcVideoView = bigView;
    }

    /**
     * Package-private; null falls back to a fresh default X86TouchConfig, so mouseSlideTouchEvent
     * always reads a non-null config.
     */
    void setConfig(X86TouchConfig config){
        if (config == null){
            touchConfig = new X86TouchConfig();
        }else {
            touchConfig = config;
        }
    }

    /**
     * 触摸事件处理
     *
     * @param event
     * @return
     */
    boolean touchEvent(MotionEvent event) {

        LogUtils.d(TAG, "onHmTouchEvent event mouseMode=" + mTouchMode.name() + "; showCursor " + mCursorShowOrHide + ";action = " + event.getActionMasked() + "; pointCount = " + event.getPointerCount() + "; x=" + event.getX(event.getActionIndex()) + "; y=" + event.getY(event.getActionIndex()));
        // Every path of this method returns false, so the event is never consumed here; NONE mode
        // and the virtual-device edit mode skip all processing.
        if (mTouchMode == TouchMode.TOUCH_MODE_NONE || HmVirtualDeviceManager.editMode) {
            return false;
        }

        if (mTouchMode == TouchMode.TOUCH_MODE_SCREEN_SLIDE) {
            //X86模式用于滑屏视角控制
            return screenSlideTouchEvent(event);
        }
        if (mTouchMode == TouchMode.TOUCH_MODE_MOUSE_SLIDE) {
            //X86模式用于鼠标滑动，主要用于拖动桌面游戏图标
            return mouseSlideTouchEvent(event);
        }

        int pointID = event.getPointerId(event.getActionIndex());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Multi-touch forwards each down at once with needSend true, so only this pointer
                // goes in the message, tagged with the current pointer count.
                if (mTouchMode == TouchMode.TOUCH_MODE_MULTIPLE) {
                    sendTouchEvent(GSSDK.OneInputOPData.InputOP.OP_TOUCH_POINT, (int) event.getX(event.getActionIndex()), (int) event.getY(event.getActionIndex()), pointID, event.getPointerCount(), true);
                    return false;
                }

                //触点已被虚拟设备占用就返回
                if (HmVirtualDeviceManager.get().isUsePointID(pointID)) {
                    return false;
                }

                // Only one finger is followed; a down while another finger is tracked is dropped
                // until that finger lifts.
                if (mSpaceAreaPointID != -1) {
                    return false;
                }

                // The down position feeds the tap and long-press distance tests; lastX/lastY start
                // here for move deltas.
                downX = (int) event.getX(event.getActionIndex());
                downY = (int) event.getY(event.getActionIndex());

                lastX = downX;
                lastY = downY;

                // The id is claimed before the area check, so a down outside the render area still
                // blocks other fingers until it lifts.
                mSpaceAreaPointID = pointID;
                downTime = SystemClock.uptimeMillis();
                // Cancels a long press left over from an earlier gesture so its down cannot fire
                // during this one.
                if (mTimer!=null) {
                    mTimer.cancel();
                    mTimer.purge();
                    mTimer = null;
                }

                if (!checkPositionOk(downX, downY)) {
                    errorPointID = pointID;
                    return false;
                }

                // Screen mode with a visible cursor jumps the cursor to the finger (isInit true)
                // and presses the left button at once; the up sends the release.
                if(mTouchMode == TouchMode.TOUCH_MODE_SCREEN && mCursorShowOrHide){
                    sendAbsMouseEvent(downX, downY, 0, 0, true, false);
                    sendLMouseClickEvent(true);
                }
                else if(mTouchMode == TouchMode.TOUCH_MODE_MOUSE){
                    hasMouseDown = false;
                    mTimer = new Timer();
                    // Runs on the Timer's own thread; it sends the down, sets hasMouseDown and
                    // clears mTimer so the up handler knows the down went out.
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            sendLMouseClickEvent(true);
                            hasMouseDown = true;
                            mTimer = null;
                        }
                    }, DUEATION_LONG_PRESS_MS);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Stops at the first pointer that matches the tracked id and returns, so other
                // fingers in the same event are never looked at.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int curX = (int) event.getX(i);
                    int curY = (int) event.getY(i);

                    if (mTouchMode == TouchMode.TOUCH_MODE_MULTIPLE) {
                        // Passes each pointer's id and the pointer count; only the last pointer
                        // sets needSend, so all pointers go out together in one message.
                        sendTouchEvent(GSSDK.OneInputOPData.InputOP.OP_TOUCH_MOVE, curX, curY, event.getPointerId(i), event.getPointerCount(), i == event.getPointerCount() - 1);
                    } else {
                        if (HmVirtualDeviceManager.get().isUsePointID(event.getPointerId(i))) {
                            continue;
                        }
                        // Only the tracked finger moves the cursor, and only if its down was
                        // inside the render area.
                        if (event.getPointerId(i) == mSpaceAreaPointID && errorPointID != event.getPointerId(i)) {
                            // Delta since this finger's previous move, in view pixels; sensitivity
                            // is applied later in the send method.
                            int mouseMoveX = curX - lastX;
                            int mouseMoveY = curY - lastY;

                            Timer timer = mTimer;
                            // Example: down at (100,100), then a move to (106,100) gives offset 6
                            // > 5, which cancels the pending long press, so the gesture becomes a
                            // pure cursor move.
                            if (mTouchMode == TouchMode.TOUCH_MODE_MOUSE && timer != null){

                                //计算当前按下的点已经移动的范围
                                int mouseMoveOffsetX = Math.abs(curX - downX);
                                int mouseMoveOffsetY = Math.abs(curY - downY);

                                //如果超过一定点数时,取消监听
                                if (mouseMoveOffsetX > mDiscount || mouseMoveOffsetY > mDiscount){
                                    timer.cancel();
                                    timer.purge();
                                    mTimer = null;
                                }

                            }

                            // Mouse mode moves the cursor from where it is by the delta; screen
                            // mode puts the cursor under the finger; with the cursor hidden only
                            // relative deltas are sent.
                            if (mCursorShowOrHide) {
                                if(mTouchMode == TouchMode.TOUCH_MODE_MOUSE) {
                                    sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, mouseMoveX, mouseMoveY, false, false);
                                }
                                else {
                                    sendAbsMouseEvent(curX, curY, mouseMoveX, mouseMoveY, true, false);
                                }
                            } else {
                                sendRelMouseEvent(curX - lastX, curY - lastY, false);
                            }
                            lastX = curX;
                            lastY = curY;
                            return false;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                int upNewX = (int) event.getX(event.getActionIndex());
                int upNewY = (int) event.getY(event.getActionIndex());
                // Multi-touch sends OP_TOUCH_CANCEL for ups and cancels alike; the pointer count
                // still includes the pointer being lifted.
                if (mTouchMode == TouchMode.TOUCH_MODE_MULTIPLE) {
                    sendTouchEvent(GSSDK.OneInputOPData.InputOP.OP_TOUCH_CANCEL, upNewX, upNewY, pointID, event.getPointerCount(), true);
                    return false;
                }

                if (HmVirtualDeviceManager.get().isUsePointID(pointID)) {
                    return false;
                }

                // Ups of untracked fingers are ignored; the tracked finger's up frees the slot
                // first, so the next down can be tracked.
                if (pointID == mSpaceAreaPointID) {
                    mSpaceAreaPointID = -1;
                    // A finger that landed outside the render area ends silently and sends no
                    // click.
                    if (pointID == errorPointID) {
                        errorPointID = -1;
                        return false;
                    }
                    errorPointID = -1;
                    // With the cursor shown, this releases the button pressed on down; with it
                    // hidden no down was sent, so a click goes out only for a quick tap.
                    if(mTouchMode == TouchMode.TOUCH_MODE_SCREEN) {
                        if( mCursorShowOrHide) {
                            sendLMouseClickEvent(false);
                        }
                        else{
                            // Tap test: under 200 ms and under 5 px on both axes. Example: down
                            // (100,100) and up (103,98) after 150 ms sends a click; an up at
                            // (106,100) does not.
                            long costTime = SystemClock.uptimeMillis() - downTime;
                            if (costTime < 200 && Math.abs(upNewX - downX) < mDiscount && Math.abs(upNewY - downY) < mDiscount) {
                                sendDelayLMouseDownUp();
                            }
                        }
                    }
                    else if(mTouchMode == TouchMode.TOUCH_MODE_MOUSE){

                        // A pending timer means the finger lifted before 500 ms without moving
                        // past 5 px, so the press counts as a tap: cancel the timer and send a
                        // short click.
                        Timer timer = mTimer;
                        if (timer != null){
                            //定时器不为空,说明left mouse down还没有发送
                            timer.cancel();
                            timer.purge();
                            mTimer = null;

                            sendDelayLMouseDownUp();
                        }else if(hasMouseDown){
                            //如果已经发送过了 down event,还是需要发送 up event
                            sendLMouseClickEvent(false);
                        }
                    }
                    return false;
                } else {
                    return false;
                }
            default:
                break;
        }

        return false;
    }

    /**
     * Screen-slide mode: the tracked finger moves the cursor from its last point by the finger's
     * delta; no clicks are sent and every path returns false.
     */
    boolean screenSlideTouchEvent(MotionEvent event){
        int pointID = event.getPointerId(event.getActionIndex());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                //触点已被虚拟设备占用就返回
                if (HmVirtualDeviceManager.get().isUsePointID(pointID)) {
                    return false;
                }

                if (mSpaceAreaPointID != -1) {
                    return false;
                }

                downX = (int) event.getX(event.getActionIndex());
                downY = (int) event.getY(event.getActionIndex());

                lastX = downX;
                lastY = downY;

                mSpaceAreaPointID = pointID;

                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int curX = (int) event.getX(i);
                    int curY = (int) event.getY(i);

                    if (HmVirtualDeviceManager.get().isUsePointID(event.getPointerId(i))) {
                        continue;
                    }
                    if (event.getPointerId(i) == mSpaceAreaPointID && errorPointID != event.getPointerId(i)) {

                        // Example: last finger point (200,200), now (210,195), sensitivity 1: the
                        // cursor moves by (10,-5) from mLastPosition.
                        int mouseMoveX = curX - lastX;
                        int mouseMoveY = curY - lastY;

                        sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, mouseMoveX, mouseMoveY, false, false);
                        lastX = curX;
                        lastY = curY;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:

                if (HmVirtualDeviceManager.get().isUsePointID(pointID)) {
                    return false;
                }

                // Clears the tracking slot; the case then falls through to default and returns
                // false.
                if (pointID == mSpaceAreaPointID) {
                    mSpaceAreaPointID = -1;
                    if (pointID == errorPointID) {
                        errorPointID = -1;
                        return false;
                    }
                    errorPointID = -1;

                } else {
                    return false;
                }

            default:
                break;
        }

        return false;
    }


    //鼠标滑动模式：按下后延时发送 mouse down，移动超过阈值则取消延时并直接移动光标
    boolean mouseSlideTouchEvent(MotionEvent event){
        int pointID = event.getPointerId(event.getActionIndex());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:

                //触点已被虚拟设备占用就返回
                if (HmVirtualDeviceManager.get().isUsePointID(pointID)) {
                    return false;
                }

                if (mSpaceAreaPointID != -1) {
                    return false;
                }

                downX = (int) event.getX(event.getActionIndex());
                downY = (int) event.getY(event.getActionIndex());

                lastX = downX;
                lastY = downY;

                mSpaceAreaPointID = pointID;
                downTime = SystemClock.uptimeMillis();
                if (mTimer!=null) {
                    mTimer.cancel();
                    mTimer.purge();
                    mTimer = null;
                }

                // Same rule as touchEvent: the id stays claimed even when the down is outside the
                // area, and errorPointID marks it to be ignored.
                if (!checkPositionOk(downX, downY)) {
                    errorPointID = pointID;
                    return false;
                }

                LogUtils.d(TAG,"mouse slide mode: down ["+downX+","+downY+"]");

                hasMouseDown = false;
                mTimer = new Timer();
                // The cursor does not move on down; the press lands at the current cursor once the
                // delay has passed.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendLMouseClickEvent(true);
                        hasMouseDown = true;
                        mTimer = null;
                    }
                }, touchConfig.mouseSlideTouchTime);

                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int curX = (int) event.getX(i);
                    int curY = (int) event.getY(i);

                    if (HmVirtualDeviceManager.get().isUsePointID(event.getPointerId(i))) {
                        continue;
                    }
                    if (event.getPointerId(i) == mSpaceAreaPointID && errorPointID != event.getPointerId(i)) {

                        int mouseMoveX = curX - lastX;
                        int mouseMoveY = curY - lastY;

                        //计算当前按下的点已经移动的范围
                        int mouseMoveOffsetX = Math.abs(curX - downX);
                        int mouseMoveOffsetY = Math.abs(curY - downY);

                        LogUtils.d(TAG,"mouse slide mode: moving ["+ mouseMoveOffsetX +","+ mouseMoveOffsetY +"]");

                        Timer timer = mTimer;
                        // While the press is pending, moves below the offset send nothing but
                        // still update lastX/lastY. Example, offset 10: down (0,0), move to (4,3)
                        // sends nothing, then move to (10,2) cancels the timer and sends only
                        // (6,-1).
                        if (timer != null){
                            //如果超过一定点数时,取消监听
                            if (mouseMoveOffsetX >= touchConfig.mouseSlideOffset || mouseMoveOffsetY >= touchConfig.mouseSlideOffset){

                                timer.cancel();
                                timer.purge();
                                mTimer = null;
                                //如果超过一定点数时,取消监听后,直接发送mouse move event
                                sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, mouseMoveX, mouseMoveY, false, false);
                            }

                        }else {
                            //mousedown后移动,直接响应
                            sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, mouseMoveX, mouseMoveY, false, false);
                        }

                        lastX = curX;
                        lastY = curY;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:

                LogUtils.d(TAG,"mouse slide mode: down up cost "+(SystemClock.uptimeMillis() - downTime)+" ms");

                int upNewX = (int) event.getX(event.getActionIndex());
                int upNewY = (int) event.getY(event.getActionIndex());

                if (HmVirtualDeviceManager.get().isUsePointID(pointID)) {
                    return false;
                }

                if (pointID == mSpaceAreaPointID) {
                    mSpaceAreaPointID = -1;
                    if (pointID == errorPointID) {
                        errorPointID = -1;
                        return false;
                    }
                    errorPointID = -1;

                    //down与up之间的距离
                    int mouseMoveOffsetX = Math.abs(upNewX - downX);
                    int mouseMoveOffsetY = Math.abs(upNewY - downY);

                    LogUtils.d(TAG,"mouse slide mode: up ["+mouseMoveOffsetX +","+mouseMoveOffsetY +"]");

                    //如果up与down的距离小于阈值,不发送左击事件
                    if (mouseMoveOffsetX < touchConfig.mouseSlideOffset
                            && mouseMoveOffsetY < touchConfig.mouseSlideOffset
                    ) {
                        LogUtils.d(TAG,"mouse slide mode: up point < offset");

                        Timer timer = mTimer;
                        if (timer != null){
                            timer.cancel();
                            timer.purge();
                            mTimer = null;
                            LogUtils.d(TAG,"mouse slide mode: cancel timer and no up event to send");
                        }else if(hasMouseDown){
                            //如果已经发送过了 down event,还是需要发送 up event
                            LogUtils.d(TAG,"mouse slide mode: down send already, than send up event");
                            sendLMouseClickEvent(false);
                        }
                    }else {
                        LogUtils.d(TAG,"mouse slide: up point >= offset");

                        // Large distance with the timer still pending (no move crossed the offset
                        // before the up) becomes a short click; a fired press gets its up; if a
                        // move already cancelled the timer, nothing is sent.
                        Timer timer = mTimer;
                        if (timer != null){
                            // timer 不为空，说明到目前为止，left mouse down还没有发送
                            timer.cancel();
                            timer.purge();
                            mTimer = null;

                            //发送left mouse down，稍后发送up
                            sendDelayLMouseDownUp();

                        }else if(hasMouseDown){
                            //如果已经发送过了 down event,还是需要发送 up event
                            sendLMouseClickEvent(false);
                        }
                    }
                    return false;
                } else {
                    return false;
                }
        }

        return false;
    }

    /**
     * TV input: each down puts the cursor under the finger and presses the left button, with no
     * area or pointer filtering; isTvLMouseDown blocks sendPhysicalMouseMove until the up. Always
     * returns false.
     */
    public boolean tvTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                isTvLMouseDown = true;
                int downX = (int) event.getX(event.getActionIndex());
                int downY = (int) event.getY(event.getActionIndex());
                TouchUtil.this.downX = downX;
                TouchUtil.this.downY = downY;
                lastX = downX;
                lastY = downY;
                downTime = SystemClock.uptimeMillis();
                sendAbsMouseEvent(downX, downY, 0, 0, true, false);
                sendLMouseClickEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only pointer index 0 is followed during moves.
                int curX = (int) event.getX(0);
                int curY = (int) event.getY(0);
                int moveX = curX - lastX;
                int moveY = curY - lastY;
                if (mCursorShowOrHide) {
                    sendAbsMouseEvent(curX, curY, moveX, moveY, true, false);
                } else {
                    sendRelMouseEvent(curX - lastX, curY - lastY, false);
                }
                lastX = curX;
                lastY = curY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                isTvLMouseDown = false;
                sendLMouseClickEvent(false);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 鼠标移动
     *
     * @param event
     */
    public void sendMouseMove(MotionEvent event) {
        // The absolute cursor comes from the event point and the delta from mMouseLastX/Y, which
        // start at 0, so the first call's delta equals the coordinates, e.g. (500,300).
        int curX = (int) event.getX(0);
        int curY = (int) event.getY(0);
        LogUtils.d(TAG, "sendMouseMove curX:" + curX + ",curY:" + curY + ",mScale:" + mScale);
        FPoint finalPoint = calculatePoint(curX, curY);
        // Stored in mLastCursorPosition, not lastCursorPosition, so clicks and button events keep
        // the position from the last other move method.
        mLastCursorPosition.x = (int) (finalPoint.x * mScale);
        mLastCursorPosition.y = (int) (finalPoint.y * mScale);

        LogUtils.d(TAG, "sendMouseMove point:" + finalPoint + ", mLastPosition :" + mLastPosition + ",mLastRelativePosition:" + mLastRelativePosition);

        int moveX = curX - mMouseLastX;
        int moveY = curY - mMouseLastY;

        LogUtils.d(TAG, "sendMouseMove offsetX:" + moveX + ",offsetY:" + moveY + ",mLastX:" + mLastX + ",mLastY:" + mLastY + ",mSensitivity:" + mSensitivity);

        // The int cast truncates toward zero: a delta of 3 at sensitivity 0.5 gives 1, and -3
        // gives -1.
        moveX = (int) (moveX * mSensitivity);
        moveY = (int) (moveY * mSensitivity);
        mMouseLastPosition.x += moveX;
        mMouseLastPosition.y += moveY;
        lastPositionMode = GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE;
        mBaseRtcVideoView.sendMouse(mMouseLastPosition.x, mMouseLastPosition.y,
                mLastCursorPosition.x, mLastCursorPosition.y,
                lastPositionMode,
                GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV,
                GSSDK.OneInputOPData.InputState.OP_STATE_DEFAULT);

        // Clamps mLastPosition, which this method leaves unchanged, then redraws the cursor.
        checkCursorPosition();
        updateMouse();
        LogUtils.d(TAG, "sendMouseMove : mMouseLastPosition=" + mMouseLastPosition.toString() + ";" + moveX + ";" + moveY);
        mMouseLastX = curX;
        mMouseLastY = curY;
    }

    /**
     * 发送触摸事件
     *
     * @param operator
     * @param curX
     * @param curY
     * @param pointerID
     * @param pointerCount
     * @param needSend
     */
    private void sendTouchEvent(GSSDK.OneInputOPData.InputOP operator, int curX, int curY, int pointerID, int pointerCount, boolean needSend) {

        // The view point is mapped by calculatePoint and multiplied by mScale into stream pixels,
        // e.g. (300.5,120.2) at scale 2 becomes (601,240).
        FPoint finalPoint = calculatePoint(curX, curY);
        LogUtils.d(TAG, "sendTouchEvent;action=" + operator + ";x=" + curX + ";y=" + curY + ";pointID=" + pointerID + ";count=" + pointerCount + ";finalPoint=" + finalPoint.toString() + ";needSend=" + needSend + "; scale=" + mScale);
        GSSDK.OneInputOPData.PointerProperties.Builder pointerBuilder = GSSDK.OneInputOPData.PointerProperties.newBuilder();
        pointerBuilder.setId(pointerID);
        pointerBuilder.setType(GSSDK.OneInputOPData.PointerProperties.TouchDevice.TOOL_TYPE_FINGER);
        pointerBuilder.setXPos((int) (finalPoint.x * mScale));
        pointerBuilder.setYPos((int) (finalPoint.y * mScale));
        pointerList.add(pointerBuilder.build());
        // The list is cleared only after a flush; calls with needSend false leave their pointers
        // queued for the next flush.
        if (needSend) {
            mBaseRtcVideoView.sendEvent(ProtoBufUtil.getTouchData(pointerList, operator, pointerCount));
            pointerList.clear();
        }
    }


    private void sendDelayLMouseDownUp() {
        sendLMouseClickEvent(true);
        // The down goes out at once and the up is posted on the view's thread 20 ms later, so
        // press and release are two messages 20 ms apart.
        mBaseRtcVideoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendLMouseClickEvent(false);
            }
        }, 20);
    }


    /**
     * 设置光标Bitmap
     *
     * @param curBitmap
     */
    public void setCursorBitmap(Bitmap curBitmap) {
        LogUtils.d(TAG, "setCursorBitmap");
        // Redraws at once; until a bitmap is set, updateMouse draws nothing.
        mCursorBitmap = curBitmap;
        updateMouse();
    }


    /**
     * 判断是不是在可处理范围内
     *
     * @param moveEvent
     * @return
     */
    private boolean checkPositionOk(MotionEvent moveEvent) {
        return checkPositionOk((int) moveEvent.getX(), (int) moveEvent.getY());
    }


    /**
     * 鼠标左击事件
     *
     * @param isDown 按下或者是抬起，true: 按下，false: 抬起
     */
    public void sendLMouseClickEvent(boolean isDown) {
        LogUtils.d(TAG, "sendLMouseClickEvent=" + isDown);
        // Position and mode come from the last move, so callers send a move first to place the
        // click, as the down handlers do.
        if (isDown) {
            mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y,
                    lastCursorPosition.x, lastCursorPosition.y,
                    lastPositionMode,
                    GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT,
                    GSSDK.OneInputOPData.InputState.OP_STATE_DOWN);
        } else {
            mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y,
                    lastCursorPosition.x, lastCursorPosition.y,
                    lastPositionMode,
                    GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT,
                    GSSDK.OneInputOPData.InputState.OP_STATE_UP);
        }
    }

    private boolean isTvLMouseDown;

    /**
     * 发送物理鼠标移动
     *
     * @param curX
     * @param curY
     */
    public void sendPhysicalMouseMove(int curX, int curY) {
        // Runs only with the cursor hidden and no TV press in progress; the deltas go out as
        // relative moves.
        if (!mCursorShowOrHide && !isTvLMouseDown) {
            int moveX = 0;
            int moveY = 0;
            if (lastX != -1000) {
                moveX = curX - lastX;
                moveY = curY - lastY;
            }
            // At or past the left or right edge with a zero delta, a push of width/40 is sent
            // instead, e.g. 48 px for a 1920-px-wide view, so the remote cursor keeps moving.
            if (curX <= 0 && moveX == 0) {
                moveX = -(mBaseRtcVideoView.getWidth() / 40);
            } else if (curX >= mBaseRtcVideoView.getWidth() - 1 && moveX == 0) {
                moveX = mBaseRtcVideoView.getWidth() / 40;
            }
            LogUtils.d(TAG, "sendPhysicalMouseMove  " + moveX + "; " + moveY);
            sendRelMouseEvent(moveX, moveY, false);
            lastX = curX;
            lastY = curY;
        }
    }


    /**
     * 边界检测
     */
    private void checkCursorPosition() {
        // The bounds are the render view's rectangle inside the video view, in view pixels.
        int width = mBaseRtcVideoView.mRenderView.getView().getWidth();
        int height = mBaseRtcVideoView.mRenderView.getView().getHeight();
        int offsetX = (int) mBaseRtcVideoView.mRenderView.getView().getLeft();
        int offsetY = (int) mBaseRtcVideoView.mRenderView.getView().getTop();

        // When the render view is rotated 90 degrees its on-screen size swaps and it is centred,
        // e.g. a 1080-wide parent with a 720-high render view gives offsetX (1080-720)/2 = 180.
        if (mBaseRtcVideoView.mRenderView.getView().getRotation() == 90) {
            offsetX = (mBaseRtcVideoView.getWidth() - mBaseRtcVideoView.mRenderView.getView().getHeight()) / 2;
            offsetY = (mBaseRtcVideoView.getHeight() - mBaseRtcVideoView.mRenderView.getView().getWidth()) / 2;
            width = mBaseRtcVideoView.mRenderView.getView().getHeight();
            height = mBaseRtcVideoView.mRenderView.getView().getWidth();
        }
        // Clamps to [offset, offset+size-10], e.g. x stays within 0..1910 for left 0 and width
        // 1920. This runs after the send, so it limits the start of the next move, not the one
        // just sent.
        if (mLastPosition.x <= offsetX) {
            mLastPosition.x = offsetX;
        } else if (mLastPosition.x >= (offsetX + width - 10)) {
            mLastPosition.x = (offsetX + width - 10);
        }

        if (mLastPosition.y <= offsetY) {
            mLastPosition.y = offsetY;
        } else if (mLastPosition.y >= (offsetY + height - 10)) {
            mLastPosition.y = (offsetY + height - 10);
        }

    }


    /**
     * 触摸事件
     *
     * @param rawX
     * @param rawY
     * @param moveX
     * @param moveY
     * @param isInit
     * @param forceReal 强制真实模式操作
     */
    public void sendAbsMouseEvent(int rawX, int rawY, int moveX, int moveY, boolean isInit, boolean forceReal) {
        // forceReal picks the button sensitivity instead of the touch sensitivity; the casts
        // truncate toward zero.
        moveX = (int) (moveX * (forceReal ? mBtnSensitivity : mSensitivity));
        moveY = (int) (moveY * (forceReal ? mBtnSensitivity : mSensitivity));

        // With isInit true the cursor goes to (rawX,rawY); otherwise rawX,rawY is the start and
        // the scaled delta is added. Example: start (100,100), delta (10,0) at sensitivity 1.5
        // gives (115,100).
        if (!isInit) {
            rawX += moveX;
            rawY += moveY;
        }

        FPoint finalPoint = calculatePoint(rawX, rawY);

        mLastPosition.x = rawX;
        mLastPosition.y = rawY;

        // The relative sum grows by the delta even in absolute mode, so both records stay in step
        // for later clicks.
        mLastRelativePosition.x += moveX;
        mLastRelativePosition.y += moveY;
        lastCursorPosition.x = (int) (finalPoint.x * mScale);
        lastCursorPosition.y = (int) (finalPoint.y * mScale);
        lastPositionMode = GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE;
        mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y,
                lastCursorPosition.x, lastCursorPosition.y,
                lastPositionMode,
                GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV,
                GSSDK.OneInputOPData.InputState.OP_STATE_DEFAULT);
        checkCursorPosition();
        updateMouse();
        LogUtils.d(TAG, "sendAbsMouseEvent : mLastRelativePosition=" + mLastRelativePosition.toString() + ";" + moveX + ";" + moveY);
    }

    /**
     * 触摸事件
     *
     * @param moveX
     * @param moveY
     * @param forceReal 强制真实模式操作
     */
    public void sendRelMouseEvent(int moveX, int moveY, boolean forceReal) {
        // Relative mode sets the cursor field to the running delta sum itself; mLastPosition, the
        // clamp and the ImageView are left alone.
        moveX = (int) (moveX * (forceReal ? mBtnSensitivity : mSensitivity));
        moveY = (int) (moveY * (forceReal ? mBtnSensitivity : mSensitivity));

        // Example: sum (40,10) and delta (5,-3) at sensitivity 1 give (45,7) as both the mouse and
        // the cursor coordinates.
        int rawX = mLastRelativePosition.x += moveX;
        int rawY = mLastRelativePosition.y += moveY;
        lastCursorPosition.x = rawX;
        lastCursorPosition.y = rawY;
        lastPositionMode = GSSDK.OneInputOPData.PositionMode.RELATIVE_MODE;
        mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y,
                rawX, rawY,
                lastPositionMode,
                GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV,
                GSSDK.OneInputOPData.InputState.OP_STATE_DEFAULT);

        LogUtils.d(TAG, "sendRelMouseEvent : mLastRelativePosition=" + mLastRelativePosition.toString());
    }

    /**
     * 发送虚拟鼠标操作
     *
     * @param rawX
     * @param rawY
     */
    public void sendMouseFromVirMouse(int rawX, int rawY) {

        if (mCursorShowOrHide) {
            // The virtual mouse offset is sent as the delta from the last cursor point.
            // With isInit false the cursor moves by the scaled offset.
            sendAbsMouseEvent(mLastPosition.x, mLastPosition.y, rawX, rawY, false, true);
        } else {
            // With the cursor hidden the offset goes out as a relative move, also scaled by the
            // button sensitivity.
            sendRelMouseEvent(rawX, rawY, true);
        }
    }

    /**
     * 检测坐标是否在渲染区域内
     *
     * @param x
     * @param y
     * @return
     */
    private boolean checkPositionOk(int x, int y) {
        // Returns false when no render view is attached; the bounds are inclusive on all sides.
        boolean result = false;
        if (mBaseRtcVideoView.mRenderView != null) {
            int minX = 0;
            int maxX = 0;
            int minY = 0;
            int maxY = 0;

            // Rotated 90 degrees: the area is the render view's swapped size centred in the video
            // view, as in checkCursorPosition.
            if (mBaseRtcVideoView.mRenderView.getView().getRotation() == 90) {
                minX = (mBaseRtcVideoView.getWidth() - mBaseRtcVideoView.mRenderView.getView().getHeight()) / 2;
                minY = (mBaseRtcVideoView.getHeight() - mBaseRtcVideoView.mRenderView.getView().getWidth()) / 2;
                maxX = minX + mBaseRtcVideoView.mRenderView.getView().getHeight();
                maxY = minY + mBaseRtcVideoView.mRenderView.getView().getWidth();
            } else {
                // Otherwise the area runs from the render view's own x/y to its right/bottom.
                minX = (int) (mBaseRtcVideoView.mRenderView.getView().getX());
                minY = (int) (mBaseRtcVideoView.mRenderView.getView().getY());
                maxX = mBaseRtcVideoView.mRenderView.getView().getRight();
                maxY = mBaseRtcVideoView.mRenderView.getView().getBottom();
            }
            LogUtils.d(TAG, "offsetX:" + minX + ",offsetY: " + minY + ", x:" + x + ", y:" + y + ";====" + maxX + ";" + maxY);
            if (x >= minX && y >= minY && x <= maxX && y <= maxY) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }


    /**
     * 设置缩放
     *
     * @param scale
     */
    public void setScale(float scale) {
        LogUtils.d(TAG, "scale:" + scale);
        mScale = scale;
    }


    /**
     * 设置初始光标位置
     *
     * @param point
     */
    public void setInitPoint(Point point) {
        LogUtils.d(TAG, "point = " + point.toString());
        // Converts a stream-pixel point to view pixels by dividing by mScale and adding the render
        // view's top-left, e.g. (400,300) at scale 2 with left 60 and top 0 becomes (260,150); the
        // result is not clamped.
        int x = (int) (point.x / mScale);
        int y = (int) (point.y / mScale);
        int left = (int) (mBaseRtcVideoView.mRenderView.getView().getX());
        int top = (int) (mBaseRtcVideoView.mRenderView.getView().getY());
        x = x + left;
        y = y + top;
        mLastPosition = new Point(x, y);
        updateMouse();
    }


    /**
     * 设置光标热点偏移
     *
     * @param x
     * @param y
     */
    public void updateHotSpot(int x, int y) {
        // The hotspot is stored in view pixels, e.g. (8,8) at scale 2 becomes (4,4); it divides by
        // the current scale, so setScale must come first.
        hotSpotX = (int) (x / mScale);
        hotSpotY = (int) (y / mScale);
        updateMouse();
    }

    /**
     * 设置是否显示光标
     *
     * @param isShow
     */
    public void setIsShowMouse(boolean isShow) {
        LogUtils.d(TAG, "isShowMouse:" + isShow);
        mCursorShowOrHide = isShow;
        updateMouse();
    }

    /**
     * 设置光标类型
     */
    public void setCursorStyle(GSSDK.GameCursor.CursorStyle cursorStyle) {
        LogUtils.d(TAG, "cursorStyle = " + cursorStyle);
        mCursorStyle = cursorStyle;
    }

    /**
     * 设置触摸灵敏度
     *
     * @param value
     */
    public void setSensitivity(float value) {
        LogUtils.d(TAG, "setSensitivity" + value);
        // Clamps to 0..2: 3.5 becomes 2 and -1 becomes 0; at 0 every move scales to zero.
        if (value < 0) {
            value = 0;
        }
        if (value > 2) {
            value = 2;
        }
        mSensitivity = value;
    }

    float getSensitivity(){
        return mSensitivity;
    }

    /**
     * 设置按钮灵敏度
     *
     * @param value
     */
    public void setBtnSensitivity(float value) {
        LogUtils.d(TAG, "setBtnSensitivity" + value);
        if (value < 0) {
            value = 0;
        }
        if (value > 2) {
            value = 2;
        }
        mBtnSensitivity = value;
    }

    /**
     * 设置鼠标或者触屏模式
     *
     * @param mouseMode
     */
    public void setMouseMode(TouchMode mouseMode) {
        LogUtils.d(TAG, "setTouchMode" + mouseMode);
        // A null mode is ignored and the current mode is kept.
        if (mouseMode == null) {
            return;
        }
        mTouchMode = mouseMode;
        updateMouse();
    }

    private float formatValue(float value, float maxValue) {
        float result = value;
        if (result < 0) {
            result = 0;
        } else if (result >= maxValue) {
            result = maxValue;
        }
        return result;
    }

    /**
     * 计算处理后的坐标点
     *
     * @param x
     * @param y
     * @return
     */
    private FPoint calculatePoint(int x, int y) {
        // Maps a view point through the render view: its orientation-specific x/y getters are
        // multiplied by its measured size, and callers then multiply by mScale.
        FPoint targetPoint = new FPoint();
        if (mBaseRtcVideoView.getScreenOrientation() == ScreenOrientation.PORTRAIT) {
            float s_x = mBaseRtcVideoView.mRenderView.getPortaitX(x, y);
            float s_y = mBaseRtcVideoView.mRenderView.getPortaitY(x, y);

            // In portrait an RtcSurfaceViewRenderer multiplies x by the measured height and y by
            // the measured width; other render views use width and height as they are.
            if (mBaseRtcVideoView.mRenderView instanceof RtcSurfaceViewRenderer) {
                targetPoint.x = s_x * mBaseRtcVideoView.mRenderView.getView().getMeasuredHeight();
                targetPoint.y = s_y * mBaseRtcVideoView.mRenderView.getView().getMeasuredWidth();
            } else {
                targetPoint.x = s_x * mBaseRtcVideoView.mRenderView.getView().getMeasuredWidth();
                targetPoint.y = s_y * mBaseRtcVideoView.mRenderView.getView().getMeasuredHeight();
            }

        } else {
            float s_x = mBaseRtcVideoView.mRenderView.getLandscapeX(x, y);
            float s_y = mBaseRtcVideoView.mRenderView.getLandscapeY(x, y);
            targetPoint.x = s_x * mBaseRtcVideoView.mRenderView.getView().getMeasuredWidth();
            targetPoint.y = s_y * mBaseRtcVideoView.mRenderView.getView().getMeasuredHeight();
        }
        LogUtils.d(TAG, "mRenderView getMeasuredWidth:" + mBaseRtcVideoView.mRenderView.getView().getMeasuredWidth() + ",height:" + mBaseRtcVideoView.mRenderView.getView().getMeasuredHeight());
        LogUtils.d(TAG, "rawX = " + x + "; rawY = " + y + "; targetPoint = " + targetPoint.toString() + " ; orientation = " + mBaseRtcVideoView.getScreenOrientation());
        return targetPoint;
    }


    /**
     * 更新光标显示
     */
    public void updateMouse() {
        // Posted to the view's thread, so fields are read when the runnable runs, not at call
        // time, and callers on any thread can use it.
        mBaseRtcVideoView.post(new Runnable() {
            @Override
            public void run() {
                ImageView mouseIV = mBaseRtcVideoView.getCursorImageView();
                boolean isPCMouse = mBaseRtcVideoView.isPCMouseMode();
                boolean isShowMouse = mBaseRtcVideoView.hasOperatePermission();
                // Nothing is drawn until both the cursor ImageView and a bitmap exist.
                if (mouseIV == null || mCursorBitmap == null) {
                    return;
                }

                // The cursor shows only if the view reports operate permission and the cursor is
                // enabled.
                boolean showMouse = isShowMouse && mCursorShowOrHide;
                if (mCursorStyle == GSSDK.GameCursor.CursorStyle.CURSOR_NONE) {
                    mouseIV.setVisibility(View.GONE);
                    setPCMouseStyle(false);
                    return;
                }
                // Already hidden and staying hidden: only the system pointer style is reset, and
                // the image position is not updated.
                if (!showMouse && View.GONE == mouseIV.getVisibility()) {
                    setPCMouseStyle(false);
                    return;
                }

                // In PC mouse mode the ImageView stays hidden, because setPCMouseStyle puts the
                // bitmap on the system pointer instead.
                mouseIV.setVisibility(showMouse && !isPCMouse ? View.VISIBLE : View.GONE);
                setPCMouseStyle(showMouse);
                if (mCursorBitmap != null) {
                    mouseIV.setImageBitmap(mCursorBitmap);
                }
                LogUtils.d(TAG, "lastPosition:" + mLastPosition);
                // Offsets by the hotspot so that it sits on the cursor point, e.g. cursor (100,50)
                // with hotspot (4,2) puts the image at (96,48).
                mouseIV.setX(mLastPosition.x - hotSpotX);
                mouseIV.setY(mLastPosition.y - hotSpotY);
            }
        });
    }

    /**
     * 设置系统Pointer模式
     *
     * @param setSysMouseMode
     */
    private void setPCMouseStyle(final boolean setSysMouseMode) {
        LogUtils.d(TAG, "setSysMouseMode:" + setSysMouseMode + ",mBaseRtcVideoView.isPCMouseMode():" + mBaseRtcVideoView.isPCMouseMode());
        // Pointer capture needs API 26, so on older versions nothing here runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PointerIcon pointerIcon = null;
            // In PC mouse mode the system pointer shows the cursor bitmap, or the transparent 1x1
            // bitmap to hide it; outside PC mode the icon is set to null.
            if (mBaseRtcVideoView.isPCMouseMode()) {
                Bitmap bitmap = setSysMouseMode && mCursorBitmap != null ? mCursorBitmap : mTransparentCursorBitmap;
                pointerIcon = PointerIcon.create(bitmap, 0, 0);
            }
            mBaseRtcVideoView.setPointerIcon(pointerIcon);
            // Each call installs a new listener; its return value uses the setSysMouseMode
            // captured by this call.
            mBaseRtcVideoView.setOnCapturedPointerListener(new View.OnCapturedPointerListener() {
                @Override
                public boolean onCapturedPointer(View view, MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
                    //获取相对上次事件的偏移量
                    int offsetX = (int) motionEvent.getRawX();
                    int offsetY = (int) motionEvent.getRawY();

                    int lastX = mMouseLastX + offsetX;
                    int lastY = mMouseLastY + offsetY;
                    // Truncated to int, so a wheel value of 0.5 is sent as 0.
                    int scrollOffset = (int) motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL);
                    LogUtils.e(TAG, "onCapturedPointer action:" + action + ",lastX:" + lastX + ",lastY:" + lastY + ",offsetX:" + offsetX + ",offsetY:" + offsetY + ",scrollOffset:" + scrollOffset);

                    int actionButton = motionEvent.getActionButton();
                    // Press and release of the left, right or middle button go out as button
                    // events and consume the event; other actions fall through.
                    if (actionButton == MotionEvent.BUTTON_PRIMARY || actionButton == MotionEvent.BUTTON_SECONDARY || actionButton == MotionEvent.BUTTON_TERTIARY) {
                        GSSDK.OneInputOPData.InputOP inputOP;
                        switch (actionButton) {
                            case MotionEvent.BUTTON_PRIMARY: {
                                inputOP = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT;
                            }
                            break;
                            case MotionEvent.BUTTON_SECONDARY: {
                                inputOP = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_RIGHT;
                            }
                            break;
                            default:
                                inputOP = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_MIDDLE;
                                break;
                        }
                        GSSDK.OneInputOPData.InputState inputState = null;
                        if (action == MotionEvent.ACTION_BUTTON_PRESS) {
                            inputState = GSSDK.OneInputOPData.InputState.OP_STATE_DOWN;
                        } else if (action == MotionEvent.ACTION_BUTTON_RELEASE) {
                            inputState = GSSDK.OneInputOPData.InputState.OP_STATE_UP;
                        }
                        if (inputState != null) {
                            sendMouseButtonEvent(inputOP, inputState);
                            return true;
                        }
                    }
                    // Plain moves are sent as relative deltas scaled by mSensitivity; scroll sends
                    // the vertical wheel value.
                    if (action == MotionEvent.ACTION_MOVE) {
                        sendRelMouseEvent(offsetX, offsetY, false);
                    }
                    if (action == MotionEvent.ACTION_SCROLL) {
                        mBaseRtcVideoView.sendEvent(ProtoBufUtil.getMouseWheelData(scrollOffset));
                    }
                    // Captured events count as handled only in PC mouse mode with the system
                    // cursor shown.
                    return mBaseRtcVideoView.isPCMouseMode() && setSysMouseMode;
                }
            });
            // Capture is requested while the cursor is hidden in PC mouse mode and released
            // otherwise.
            if (mBaseRtcVideoView.isPCMouseMode() && !setSysMouseMode) {
                mBaseRtcVideoView.requestPointerCapture();
            } else {
                mBaseRtcVideoView.releasePointerCapture();
            }
        }
    }

    /**
     * 虚拟鼠标设备发送鼠标左右中键按键信息
     *
     * @param event 鼠标事件，左右中键事件
     * @return
     */
    public boolean sendMouseButtonEvent(MotionEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int action = event.getAction();
            int actionButton = event.getActionButton();
            int buttonState = event.getButtonState();
            LogUtils.d(TAG, "sendMouseButtonEvent action:" + action + ",actionButton:" + actionButton + ",buttonState:" + buttonState);
            // Only the right and middle buttons pass; any other button, the left one included,
            // returns false.
            if (actionButton != MotionEvent.BUTTON_SECONDARY && actionButton != MotionEvent.BUTTON_TERTIARY) {
                return false;
            }
            int isDown = 0;
            // A press maps to down and a release to up; any other action returns false.
            if (event.getAction() == MotionEvent.ACTION_BUTTON_PRESS) {
                isDown = 1;
            } else if (action == MotionEvent.ACTION_BUTTON_RELEASE) {
                isDown = 0;
            } else {
                return false;
            }
            GSSDK.OneInputOPData.InputOP inputOp;
            switch (event.getActionButton()) {
                //按下左键
                case MotionEvent.BUTTON_PRIMARY:
                    inputOp = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_LEFT;
                    break;
                //按下右键
                case MotionEvent.BUTTON_SECONDARY:
                    inputOp = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_RIGHT;
                    break;
                //按下中键
                case MotionEvent.BUTTON_TERTIARY:
                    inputOp = GSSDK.OneInputOPData.InputOP.OP_MOUSE_BUTTON_MIDDLE;
                    break;
                default:
                    return false;
            }
            GSSDK.OneInputOPData.InputState inputState = isDown == 1 ?
                    GSSDK.OneInputOPData.InputState.OP_STATE_DOWN
                    : GSSDK.OneInputOPData.InputState.OP_STATE_UP;
            return sendMouseButtonEvent(inputOp, inputState);
        }
        return false;
    }

    /**
     * 虚拟鼠标设备发送鼠标左右中键按键信息
     *
     * @param inputOp    left,right,middle
     * @param inputState down or up
     * @return
     */
    public boolean sendMouseButtonEvent(GSSDK.OneInputOPData.InputOP inputOp, GSSDK.OneInputOPData.InputState inputState) {
        // A null op or state is logged and rejected with false; otherwise the button goes out at
        // the last recorded position and mode, and true is returned.
        if (inputOp == null) {
            LogUtils.d(TAG, "sendMouseButtonEvent fail: inputOp is null");
            return false;
        }
        if (inputState == null) {
            LogUtils.d(TAG, "sendMouseButtonEvent fail: inputState is null");
            return false;
        }
        LogUtils.d(TAG, "sendMouseButtonEvent: " + ("PositionMode = " + lastPositionMode) + ", " + ("InputOP = " + inputOp) + ", " + ("InputState = " + inputState));
        mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y,
                lastCursorPosition.x, lastCursorPosition.y,
                lastPositionMode,
                inputOp,
                inputState
        );
        // Then clamps and redraws the local cursor, as the absolute move does.
        checkCursorPosition();
        updateMouse();
        return true;
    }

    /**
     * 虚拟鼠标设备发送鼠标移动事件
     *
     * @param event 鼠标移动事件
     */
    public void sendMouseDeviceMove(MotionEvent event) {
        // Same delta handling as sendMouseMove, but this writes lastCursorPosition and
        // mLastRelativePosition, so later clicks and button events land where this move put the
        // cursor.
        int curX = (int) event.getX(0);
        int curY = (int) event.getY(0);
        LogUtils.d(TAG, "sendMouseMove curX:" + curX + ",curY:" + curY + ",mScale:" + mScale);
        FPoint finalPoint = calculatePoint(curX, curY);
        lastCursorPosition.x = (int) (finalPoint.x * mScale);
        lastCursorPosition.y = (int) (finalPoint.y * mScale);

        LogUtils.d(TAG, "sendMouseMove point:" + finalPoint + ", mLastPosition :" + mLastPosition + ",mLastRelativePosition:" + mLastRelativePosition);

        int moveX = curX - mMouseLastX;
        int moveY = curY - mMouseLastY;

        LogUtils.d(TAG, "sendMouseMove offsetX:" + moveX + ",offsetY:" + moveY + ",mLastX:" + mLastX + ",mLastY:" + mLastY + ",mSensitivity:" + mSensitivity);

        moveX = (int) (moveX * mSensitivity);
        moveY = (int) (moveY * mSensitivity);
        mMouseLastPosition.x += moveX;
        mMouseLastPosition.y += moveY;
        mLastRelativePosition.x += moveX;
        mLastRelativePosition.y += moveY;

        // x,y是仿真的相对坐标位置  cursorPos是真实的绝对位置，要做缩放
        mBaseRtcVideoView.sendMouse(mLastRelativePosition.x, mLastRelativePosition.y,
                lastCursorPosition.x, lastCursorPosition.y,
                GSSDK.OneInputOPData.PositionMode.ABSOLUTE_MODE,
                GSSDK.OneInputOPData.InputOP.OP_MOUSE_MOV,
                GSSDK.OneInputOPData.InputState.OP_STATE_DEFAULT);

        checkCursorPosition();
        updateMouse();
        LogUtils.d(TAG, "sendMouseMove : mMouseLastPosition=" + mLastRelativePosition.toString() + ";" + moveX + ";" + moveY);
        mMouseLastX = curX;
        mMouseLastY = curY;
    }

    /**
     * 为鼠标左右键操作补全未设置的鼠标坐标与光标坐标
     *
     * @param inputOPList
     */
    public void wrapCustomInputOPData(ArrayList<HMInputOpData.HMOneInputOPData> inputOPList) {
        // A null or empty list does nothing, and null entries are skipped.
        if (inputOPList == null || inputOPList.size() == 0) {
            return;
        }

        LogUtils.d(HmVirtualDeviceManager.TAG, "wrapCustomInputOPData :" + "mLastRelativePosition.x=" + mLastRelativePosition.x + ";" + "mLastRelativePosition.y=" + mLastRelativePosition.y + ";" +
                "lastCursorPosition.x=" + lastCursorPosition.x + ";" + "lastCursorPosition.y=" + lastCursorPosition.y
        );

        for (HMInputOpData.HMOneInputOPData inputOPData : inputOPList) {
            if (inputOPData == null) {
                continue;
            }
            // Only left and right button ops are filled, and a position already set is kept; new
            // Point objects are used so later moves do not change the copied values.
            switch (inputOPData.inputOp) {
                case HMOneInputOPData_InputOP_OpMouseButtonLeft:
                case HMOneInputOPData_InputOP_OpMouseButtonRight:
                    if (inputOPData.mousePosition == null) {
                        Point pos = new Point();
                        inputOPData.mousePosition = pos;
                        pos.x = mLastRelativePosition.x;
                        pos.y = mLastRelativePosition.y;
                    }
                    if (inputOPData.cursorPosition == null) {
                        Point cursorPos = new Point();
                        inputOPData.cursorPosition = cursorPos;
                        cursorPos.x = lastCursorPosition.x;
                        cursorPos.y = lastCursorPosition.y;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
