package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.listeners.HmVirtualViewListener;

/**
 * @Description: 方向键
 */
public class HmVirtualDirection extends HmBaseVirtualView {
    private Bitmap mUpBitmap;//正常图片
    private Bitmap mTopBitmap;
    private Bitmap mRightBitmap;
    private Bitmap mLeftBitmap;
    private Bitmap mBottomBitmap;

    public HmVirtualDirection(HmVirtualViewBean viewBean, Context ctx, HmVirtualViewListener listener, int sourceType) {
        super(viewBean, ctx, listener, sourceType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 看父类同意不同意
        if (super.onTouchEvent(event))
            return false;

        // The event is taken when the acting pointer's id matches the stored pointer value or when the
        // acting pointer lies inside the rectangle; any other event is left to other controls.
        if (event.getPointerId(event.getActionIndex()) == nowPointID || HmVirtualDeviceUtils.isInRect(event.getX(event.getActionIndex()), event.getY(event.getActionIndex()), mRect)) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // The acting pointer's id is stored as the pointer value, and -1 marks that no
                    // pointer is held.
                    nowPointID = event.getPointerId(event.getActionIndex());
                    isPressed = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    nowPointID = -1;
                    isPressed = false;
                    break;
            }
            // Pressed state is set here before the base class handles the event.
            return super.onTouchEvent(event);
        }
        // 这个控件没我什么事！
        return false;
    }

    @Override
    public boolean draw(Canvas canvas) {
        // 绘制自己
        if (super.draw(canvas))
            return false;

        // Returns the result of the base class drawing.
        return super.draw(canvas);
    }
}
