/*
 * Draws a virtual button from a pressed bitmap and a normal bitmap chosen by its name, source type
 * and key type, with an optional label, and turns touches into listener calls. One pointer at a
 * time owns the button: a down inside mRect claims it, and move and up act only for that pointer
 * id. In play mode, key types 8 to 10 report mouse events with movement deltas, and other types
 * report button down and up. In edit mode the same gestures drag the button and update its
 * alignment helper, and a short tap is reported as a click.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.privilin.hmcp.R;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;

/**
 * @Description: 按钮
 */
public class HmVirtualBtn extends HmBaseVirtualView {
    /**
     * resIds[0] holds the pressed image and resIds[1] the normal one; changeScale reloads both
     * bitmaps from these ids.
     */
    private int[] resIds;
    private Bitmap mUpBitmap;//正常图片
    private Bitmap mDownBitmap;//按下图片
    private boolean isNeedDrawText;

    /**
     * Last pointer position in mouse mode, used to turn each move into a delta; both are reset to
     * 0 on release.
     */
    private int mouseLastX, mouseLastY;// 记录鼠标上次x,y
    private boolean isMouse;

    public HmVirtualBtn(HmVirtualViewBean viewBean, Context ctx, HmVirtualViewListener listener, int sourceType) {
        super(viewBean, ctx, listener, sourceType);
        // Without isRight no bitmaps are loaded, and draw then returns false at its null-bitmap
        // check.
        if (!isRight)
            return;

        initBitmap();
    }

    @Override
    public void changeName(String name) {
        super.changeName(name);
        // The images depend on the name, so a rename reloads them.
        initBitmap();
    }

    private void initBitmap() {
        resIds = HmVirtualDeviceUtils.getBtnBgID(name, sourceType, viewBean.getKeyType());

        // No label is drawn when the pressed image is one of these four resources.
        isNeedDrawText = resIds[0] != R.mipmap.hm_vir_xbox_start_down
                && resIds[0] != R.mipmap.hm_vir_xbox_select_down
                && resIds[0] != R.mipmap.hm_vir_mouse_wheel_top_down
                && resIds[0] != R.mipmap.hm_vir_mouse_wheel_bottom_down;

        // Key types 8, 9 and 10 are mouse keys: they report through onMouseTouchEvent and never
        // draw a label.
        if(viewBean.getKeyType()>=8&&viewBean.getKeyType()<=10){
            isMouse=true;
            isNeedDrawText=false;
        }

        mDownBitmap = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, resIds[0], width, height);
        mUpBitmap = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, resIds[1], width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 看父类同意不同意
        if (super.onTouchEvent(event))
            return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The isPressed check keeps a second finger from taking over a button that is
                // already held. The hit test uses the acting pointer's position, not pointer 0's.
                if (!isPressed && HmVirtualDeviceUtils.isInRect(event.getX(event.getActionIndex()), event.getY(event.getActionIndex()), mRect)) {
                    if (HmVirtualDeviceManager.ableVibrator) {
                        HmVirtualDeviceUtils.vibrator(mCtx);
                    }
                    downTime = SystemClock.uptimeMillis();
                    downX = event.getX(event.getActionIndex());
                    downY = event.getY(event.getActionIndex());
                    nowPointID = event.getPointerId(event.getActionIndex());
                    isPressed = true;
                    // The pointer id is registered with the manager here and removed on release,
                    // so the two calls must stay paired.
                    HmVirtualDeviceManager.get().addPointID(nowPointID);

                    if (HmVirtualDeviceManager.editMode) {
                        lastX = event.getX(event.getActionIndex());
                        lastY = event.getY(event.getActionIndex());
                        // Setting isMovingState lets drawAlignLines show guides from the first
                        // frame of a drag.
                        mHmVirtualAlignLinesHelper.isMovingState=true;
                    } else {
                        if (viewListener != null) {
                            if(isMouse){
                                mouseLastX= (int) event.getX(event.getActionIndex());
                                mouseLastY= (int) event.getY(event.getActionIndex());
                                // The mouse action codes used here are 0 on press, 2 on move with
                                // a delta, and 1 on release.
                                viewListener.onMouseTouchEvent(0,viewBean.getKeyType(),0,0,nowPointID);
                            }else {
                                viewListener.onBtnTouchEvent(MotionEvent.ACTION_DOWN, viewBean.getKeys(), sourceType, viewBean.getKeyType());
                            }
                        }
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (isPressed) {
                    // In play mode a plain button ignores moves and returns false.
                    if(isMouse||HmVirtualDeviceManager.editMode){
                        for (int i = 0; i < event.getPointerCount(); i++) {
                            if (event.getPointerId(i) == nowPointID) {
                                if (HmVirtualDeviceManager.editMode) {
                                    float distanceX = event.getX(i) - lastX;
                                    float distanceY = event.getY(i) - lastY;
                                    // Each step truncates toward zero: x=100 with a move of 2.7
                                    // gives 102. Because lastX takes the exact float, the 0.7 is
                                    // dropped rather than carried into the next move.
                                    x = (int) (x + distanceX);
                                    y = (int) (y + distanceY);
                                    lastY = event.getY(i);
                                    lastX = event.getX(i);

                                    //更新参考线
                                    mHmVirtualAlignLinesHelper.updateAlignLinesView(x, y, width, height);
                                    mHmVirtualAlignLinesHelper.isMovingState=true;
                                } else {
                                    if(viewListener!=null){
                                        int curMouseX = (int) event.getX(i);
                                        int curMouseY = (int) event.getY(i);
                                        viewListener.onMouseTouchEvent(2,viewBean.getKeyType(),curMouseX-mouseLastX,curMouseY-mouseLastY,nowPointID);
                                        //一定要更新鼠标位置
                                        mouseLastX=curMouseX;
                                        mouseLastY=curMouseY;
                                    }
                                }
                                return true;
                            }
                        }
                    }
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // This is cleared on any up or cancel, even one from a pointer that does not own
                // the button, and that stops the guides from drawing.
                mHmVirtualAlignLinesHelper.isMovingState=false;
                if (isPressed) {
                    if (event.getActionMasked() == MotionEvent.ACTION_CANCEL
                            || event.getPointerId(event.getActionIndex()) == nowPointID) {
                        isPressed = false;
                        float up_x = event.getX(event.getActionIndex());
                        float up_y = event.getY(event.getActionIndex());
                        if (viewListener != null) {
                            if (!HmVirtualDeviceManager.editMode) {
                                if(isMouse){
                                    mouseLastX=0;
                                    mouseLastY=0;
                                    viewListener.onMouseTouchEvent(1,viewBean.getKeyType(),0,0,nowPointID);
                                }else {
                                    viewListener.onBtnTouchEvent(MotionEvent.ACTION_UP, viewBean.getKeys(), sourceType, viewBean.getKeyType());
                                }
                            } else {
                                // An edit-mode tap is a release within INTERVAL ms of the press
                                // that moved less than 10 px on each axis. A longer or farther
                                // gesture counts only as a drag.
                                if (SystemClock.uptimeMillis() - downTime < INTERVAL && Math.abs(up_x - downX) < 10 && Math.abs(up_y - downY) < 10) {
                                    viewListener.onClickListener(this);
                                }
                            }
                        }

                        if (HmVirtualDeviceManager.editMode) {
                            // checkPosition runs before updateRect, so mRect is rebuilt from the
                            // position it leaves and later hit tests use the new bounds.
                            checkPosition();
                            updateRect();
                        }

                        HmVirtualDeviceManager.get().removePointID(nowPointID);
                        // A value of -1 marks that no pointer owns the button.
                        nowPointID = -1;
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
        }
        return false;
    }

    @Override
    public void changeScale(float scale) {
        super.changeScale(scale);
        // 大小有改变，需要修改bitmap大小
        mDownBitmap = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, resIds[0], width, height);
        mUpBitmap = HmVirtualDeviceUtils.getBitmapByImgID(mCtx, resIds[1], width, height);
    }

    @Override
    public boolean draw(Canvas canvas) {
        if (super.draw(canvas)) {
            return false;
        }

        if (mDownBitmap == null || mUpBitmap == null) {
            return false;
        } else {
            try {
                if (HmVirtualDeviceManager.editMode) {
                    // In edit mode the pressed image follows isEditMode rather than touch state.
                    // The guides are drawn after the bitmap so they sit on top.
                    Bitmap bitmap = isEditMode ? mDownBitmap : mUpBitmap;
                    canvas.drawBitmap(bitmap, x, y, mBitmapPaint);
                    mHmVirtualAlignLinesHelper.drawAlignLines(canvas);
                } else {
                    Bitmap bitmap = isPressed ? mDownBitmap : mUpBitmap;
                    canvas.drawBitmap(bitmap, x, y, mBitmapPaint);
                }

                if (isNeedDrawText) {
                    // ascent is negative, so half of |ascent+descent| moves the baseline down to
                    // center the glyphs. For example, ascent -30 and descent 8 give 11, and with
                    // y=200 and height=100 the baseline lands at 261.
                    int txtHeight = (int) (Math.abs(mTextPaint.ascent() + mTextPaint.descent()) / 2f);

                    int y_Position = y + height / 2 + txtHeight;

                    if (needShowRawKey && HmVirtualDeviceManager.showRawKey) {
                        // When the raw key is shown, the main label moves up by textShowRawOffsetY
                        // and the raw name is drawn below it.
                        y_Position -= textShowRawOffsetY;
                        canvas.drawText(rawName, x + width / 2f, y_Position + mTextPaint.getTextSize() / 2f + height / 8f, mRawTextPaint);
                    }
                    canvas.drawText(name, x + width / 2f, y_Position, mTextPaint);
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "drawBtnError : " + e.getMessage());
            }


            // Returns true once both bitmaps exist, even if drawing threw and the error was
            // logged.
            return true;
        }
    }
}
