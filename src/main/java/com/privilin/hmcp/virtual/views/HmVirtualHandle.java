/*
 * Draws and drives an on-screen virtual joystick, turning touch positions into a direction code
 * and axis values in the range -1 to 1, which it reports to a listener. The constructor runs only
 * when the base marks the view valid (isRight). It then squares the view, loads bitmaps for the
 * key type and computes the outer circle geometry from x, y and width. onTouchEvent follows one
 * pointer at a time: a press or a move calls calcAngle, which updates angle, the knob position and
 * lastDirection and reports them; a release recentres the knob and reports the direction being let
 * go. In edit mode a drag moves the view and a short tap reports a click, and draw renders from
 * the shared isPressed, angle and knob fields.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.privilin.hmcp.R;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;

/**
 * 摇杆  type key_type
 * 3  方向键
 * 4  左轮盘
 * 5  右轮盘
 * 6  键盘WASD
 * 7  键盘方向键
 */
public class HmVirtualHandle extends HmBaseVirtualView {
    /**
     * 摇杆处于中心态
     */
    public static final int DEFAULT = 0;
    /**
     * 摇杆处于最右侧
     */
    public static final int RIGHT = 100;
    /**
     * 摇杆处于正右上
     */
    public static final int RIGHT_TOP = 200;
    /**
     * 摇杆处于正上
     */
    public static final int TOP = 300;
    /**
     * 摇杆处于正左上
     */
    public static final int LEFT_TOP = 400;
    /**
     * 摇杆处于最左侧
     */
    public static final int LEFT = 500;
    /**
     * 摇杆处于左下
     */
    public static final int LEFT_BOTTOM = 600;
    /**
     * 摇杆处于正下
     */
    public static final int BOTTOM = 700;
    /**
     * 摇杆处于右下
     */
    public static final int RIGHT_BOTTOM = 800;

    /**
     * Direction code from the previous calcAngle. It is passed as the previous direction with each
     * press or move report and as the released direction on up, then reset to DEFAULT.
     */
    private int lastDirection = DEFAULT;


    /**
     * 大圆中心X
     */
    private int circleCenterX;
    /**
     * 大圆中心Y
     */
    private int circleCenterY;
    /**
     * 大圆R
     */
    private int circleR;
    /**
     * 小圆中心X
     */
    private int smallCircleCenterX;
    /**
     * 小圆中心Y
     */
    private int smallCircleCenterY;
    /**
     * 小圆R
     */
    private int smallCircleR;
    /**
     * Image drawn while not pressed, and always drawn in edit mode; it is null for key types other
     * than 3 to 7.
     */
    private Bitmap mBitmapUp;
    private Bitmap mBitmapDown;
    /**
     * Knob image; its actual width sets smallCircleR.
     */
    private Bitmap mInnerBitmap;
    /**
     * Ring drawn rotated by angle while the rocker is pressed.
     */
    private Bitmap mOuterBitmap;
    /**
     * Whole degrees from getAngle, truncated by the int cast; both direction methods compare
     * against it.
     */
    private int angle;

    /**
     * Set for key types 6 and 7 (keyboard WASD and arrow keys), which report only when the
     * direction code changes.
     */
    private boolean isKeyBoardRocker;


    public HmVirtualHandle(HmVirtualViewBean viewBean, Context ctx, HmVirtualViewListener viewListener, int sourceType) {
        super(viewBean, ctx, viewListener, sourceType);
        // Without isRight no bitmaps load, so draw returns false and nothing is shown.
        if (!isRight) {
            return;
        }
        initWH();
    }

    private void initWH() {
        //对比宽高  出错时赋值
        if (width != height) {
            LogUtils.e(TAG, " handle error width != height  give width to height");
            height = width;
            checkPosition();
            updateRect();
        }

        //加载图标
        switch (viewBean.getKeyType()) {
            case 3:
                mBitmapDown = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, R.mipmap.hm_vir_rocker_direction_down, width, height);
                mBitmapUp = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, R.mipmap.hm_vir_rocker_direction_up, width, height);
                break;
            case 4:
                mBitmapDown = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, R.mipmap.hm_vir_rocker_down, width, height);
                mBitmapUp = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, R.mipmap.hm_vir_rocker_l_up, width, height);
                break;
            case 5:
                mBitmapDown = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, R.mipmap.hm_vir_rocker_down, width, height);
                mBitmapUp = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, R.mipmap.hm_vir_rocker_r_up, width, height);
                break;
            case 6:
            case 7:
                isKeyBoardRocker = true;
                mBitmapDown = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, R.mipmap.hm_vir_rocker_down, width, height);
                mBitmapUp = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, R.mipmap.hm_vir_rocker_up, width, height);
                break;
            default:
                break;
        }

        // The knob is requested at a fifth of the rocker size, for example 40 px for a 200 px
        // rocker.
        mInnerBitmap = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, R.mipmap.hm_vir_rocker_inner, width / 5, height / 5);
        mOuterBitmap = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, R.mipmap.hm_vir_rocker_outer_direction, width, height);

        // Must follow loading mInnerBitmap, because it reads that bitmap's width.
        updateCirclePosition();
    }

    /**
     * Recomputes the circle geometry from the current x, y and width and recentres the knob; it
     * runs after loading, after each edit-mode drag step and after an edit-mode release.
     */
    private void updateCirclePosition() {
        circleR = width / 2;
        smallCircleR = mInnerBitmap.getWidth() / 2;

        circleCenterX = x + width / 2;
        circleCenterY = y + height / 2;

        smallCircleCenterX = circleCenterX;
        smallCircleCenterY = circleCenterY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the base class handles the event, the rocker does nothing and reports it as not
        // consumed.
        if (super.onTouchEvent(event)) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP://抬起
                mHmVirtualAlignLinesHelper.isMovingState = false;
                // Only the pointer that pressed this rocker can release it, or a cancelled gesture.
                // Another finger lifting elsewhere leaves it held.
                if (isPressed && (event.getActionMasked() == MotionEvent.ACTION_CANCEL
                        || event.getPointerId(event.getActionIndex()) == nowPointID)) {
                    isPressed = false;

                    // The knob snaps back to the centre for the next draw.
                    smallCircleCenterY = circleCenterY;
                    smallCircleCenterX = circleCenterX;

                    float upX = event.getX(event.getActionIndex());
                    float upY = event.getY(event.getActionIndex());

                    if (viewListener != null) {
                        // Outside edit mode the release is sent with the held direction in the
                        // direction slot, DEFAULT as previous, and zero axes.
                        if (!HmVirtualDeviceManager.editMode) {
                            viewListener.onRockerTouchEvent(MotionEvent.ACTION_UP,
                                    viewBean.getKeys(), sourceType, viewBean.getKeyType(), lastDirection, DEFAULT, 0, 0);
                        } else {
                            // A tap counts as a click only if it ends within INTERVAL ms and
                            // within 10 px of the press point on both axes.
                            if (SystemClock.uptimeMillis() - downTime < INTERVAL
                                    && Math.abs(upX - downX) < 10
                                    && Math.abs(upY - downY) < 10) {
                                viewListener.onClickListener(this);
                            }
                        }
                    }
                    lastDirection = DEFAULT;
                    // Unregisters the pointer added on press; -1 marks that no pointer owns the
                    // rocker.
                    HmVirtualDeviceManager.get().removePointID(nowPointID);
                    nowPointID = -1;
                    // After an edit-mode drag, the new position is clamped and the rect and circle
                    // centre are rebuilt there.
                    if (HmVirtualDeviceManager.editMode) {
                        checkPosition();
                        updateRect();

                        updateCirclePosition();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN://按下
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger is ignored while the rocker is held, and a press must land
                // inside mRect.
                if (!isPressed && HmVirtualDeviceUtils.isInRect(event.getX(event.getActionIndex()), event.getY(event.getActionIndex()), mRect)) {
                    if (HmVirtualDeviceManager.ableVibrator) {
                        HmVirtualDeviceUtils.vibrator(mCtx);
                    }
                    downTime = SystemClock.uptimeMillis();
                    downX = event.getX(event.getActionIndex());
                    downY = event.getY(event.getActionIndex());
                    nowPointID = event.getPointerId(event.getActionIndex());
                    isPressed = true;
                    HmVirtualDeviceManager.get().addPointID(nowPointID);
                    // Calling calcAngle on press sends the first report at once, using the touch's
                    // own direction.
                    calcAngle(event.getX(event.getActionIndex()), event.getY(event.getActionIndex()));
                    // Anchor for the drag deltas in ACTION_MOVE.
                    if (HmVirtualDeviceManager.editMode) {
                        lastX = event.getX(event.getActionIndex());
                        lastY = event.getY(event.getActionIndex());
                        mHmVirtualAlignLinesHelper.isMovingState = true;
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE://移动
                if (isPressed) {
                    // A move event carries every pointer; only the one matching nowPointID steers
                    // the rocker.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        if (event.getPointerId(i) == nowPointID) {
                            calcAngle(event.getX(i), event.getY(i));

                            if (HmVirtualDeviceManager.editMode) {
                                float moveX = event.getX(i) - lastX;
                                float moveY = event.getY(i) - lastY;
                                x += moveX;
                                y += moveY;
                                lastY = event.getY(i);
                                lastX = event.getX(i);

                                // calcAngle above used the old centre; the geometry is refreshed
                                // here for the next event.
                                mHmVirtualAlignLinesHelper.updateAlignLinesView(x, y, width, height);
                                mHmVirtualAlignLinesHelper.isMovingState = true;
                                updateCirclePosition();
                            }
                            return true;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Sets angle and the knob centre from a touch point, picks a direction code, normalizes the
     * axes, reports to the listener, then stores the direction in lastDirection.
     */
    private void calcAngle(float curX, float curY) {
        angle = (int) HmVirtualDeviceUtils.getAngle(curX, curY, circleCenterX, circleCenterY);

        int direction;

        // Knob travel limit: outer radius minus knob radius minus a tenth of width, for example
        // 100 - 20 - 20 = 60 for a 200 px rocker.
        float largestR = circleR - smallCircleR - width / 10;

        // 小圆位置限制在大圆内，摇杆数值仍按原始触点计算
        float smallX = curX;
        float smallY = curY;
        // The test is per axis, a square, not a distance: an offset of (50, 50) is 70.7 from
        // centre but is not clamped at 60. Clamped points go onto the radius-60 circle along
        // angle, with the sine subtracted because screen y grows downward.
        if (Math.abs(curX - circleCenterX) > largestR || Math.abs(curY - circleCenterY) > largestR) {
            smallX = (float) (circleCenterX + largestR * Math.cos(Math.toRadians(angle)));
            smallY = (float) (circleCenterY - largestR * Math.sin(Math.toRadians(angle)));
        }
        smallCircleCenterX = (int) smallX;
        smallCircleCenterY = (int) smallY;
        // Key type 3, the direction pad, uses four sectors; all others use eight.
        if (viewBean.getKeyType() == 3) {
            direction = calcFourDirection();
        } else
            direction = calcEightDirection();
        // Axes are divided by the full outer radius, not largestR, and y is flipped so up is
        // positive. For example, 150 px right with circleR 100 gives 1.5, clamped to 1, and 50 px
        // above gives 0.5.
        float rockerX = (curX - circleCenterX) / ((float) circleR);
        float rockerY = (curY - circleCenterY) / ((float) circleR);
        rockerY = -rockerY;

        if (rockerX < -1) {
            rockerX = -1;
        } else if (rockerX > 1) {
            rockerX = 1;
        }

        if (rockerY < -1) {
            rockerY = -1;
        } else if (rockerY > 1) {
            rockerY = 1;
        }
        if (viewListener != null) {
            if (!HmVirtualDeviceManager.editMode) {
                // Keyboard rockers report only on a direction change, passing the new and previous
                // codes; the other types report on every press and move.
                if (isKeyBoardRocker) {
                    if (direction != lastDirection) {
                        viewListener.onRockerTouchEvent(MotionEvent.ACTION_DOWN,
                                viewBean.getKeys(), sourceType, viewBean.getKeyType(), direction, lastDirection, rockerX, rockerY);
                    }
                } else {
                    viewListener.onRockerTouchEvent(MotionEvent.ACTION_DOWN,
                            viewBean.getKeys(), sourceType, viewBean.getKeyType(), direction, lastDirection, rockerX, rockerY);
                }
            }
        }
        lastDirection = direction;
    }

    @Override
    public void changeScale(float scale) {
        super.changeScale(scale);
        // Rescaling reloads all bitmaps at the new size and recomputes geometry, and it sets
        // isKeyBoardRocker again for types 6 and 7.
        initWH();
    }

    /**
     * Eight sectors of about 45 degrees, centred on multiples of 45, for example 30 gives
     * RIGHT_TOP and 350 gives RIGHT.
     */
    public int calcEightDirection() {
        if (angle >= 338 || angle < 23) {
            return RIGHT;
        } else if (angle < 68) {
            return RIGHT_TOP;
        } else if (angle < 113) {
            return TOP;
        } else if (angle < 158) {
            return LEFT_TOP;
        } else if (angle < 203) {
            return LEFT;
        } else if (angle < 248) {
            return LEFT_BOTTOM;
        } else if (angle < 293) {
            return BOTTOM;
        } else {
            return RIGHT_BOTTOM;
        }
    }

    /**
     * The sector edges are not symmetric: 45 gives RIGHT but 46 gives TOP, and 225 gives LEFT but
     * 226 gives BOTTOM.
     */
    public int calcFourDirection() {
        if (angle >= 315 || angle < 46) {
            return RIGHT;
        } else if (angle < 136) {
            return TOP;
        } else if (angle < 226) {
            return LEFT;
        } else {
            return BOTTOM;
        }
    }

    @Override
    public boolean draw(Canvas canvas) {
        // When the base class draws instead, this returns false without drawing the rocker.
        if (super.draw(canvas)) {
            return false;
        }
        if (mBitmapDown == null || mInnerBitmap == null)
            return false;
        try {
            // Edit mode shows the idle image and alignment lines, plus the pressed image on top
            // when isEditMode is set.
            if (HmVirtualDeviceManager.editMode) {
                canvas.drawBitmap(mBitmapUp, x, y, mBitmapPaint);//画图
                mHmVirtualAlignLinesHelper.drawAlignLines(canvas);
                if (isEditMode) {
                    canvas.drawBitmap(mBitmapDown, x, y, mBitmapPaint);//画图
                }
            } else {
                // While pressed, the knob is drawn centred on its clamped centre and the ring is
                // rotated by 360 - angle about its own centre, since canvas rotation runs opposite
                // to angle, then moved to x, y.
                canvas.drawBitmap(!isPressed ? mBitmapUp : mBitmapDown, x, y, mBitmapPaint);//画图
                if (isPressed) {
                    canvas.drawBitmap(mInnerBitmap, smallCircleCenterX - smallCircleR, smallCircleCenterY - smallCircleR, mBitmapPaint);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(360 - angle, mOuterBitmap.getWidth() / 2f, mOuterBitmap.getHeight() / 2f);
                    matrix.postTranslate(x, y);
                    canvas.drawBitmap(mOuterBitmap, matrix, mBitmapPaint);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "drawHandleError : " + e.getMessage());
        }
        return true;
    }
}
