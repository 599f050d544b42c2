/*
 * Draws one guide line onto a canvas it is handed. It is not a View, so its owner must call draw
 * from its own drawing pass after setting the direction and position.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;

/**
 * A guide line drawn across the overlay while a control is dragged in edit mode: direction 1 is a
 * vertical line at portraitX, direction 0 a horizontal line at landY, each spanning the layer.
 */
public class HmVirtualAlignLineView {
    private final int width;
    private final int height;
    private final Paint paint;
    private int direction;
    private int portraitX;
    private int landY;

    /**
     * Width and height are fixed here, so the line always spans the size passed at construction.
     */
    public HmVirtualAlignLineView(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFEB6800"));
        paint.setStrokeWidth(HmVirtualDeviceUtils.dp2px(1, context));
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setPortraitX(int portraitX) {
        this.portraitX = portraitX;
    }

    public void setLandY(int landY) {
        this.landY = landY;
    }

    public void draw(Canvas canvas) {
        // Any direction other than 1, including the default 0, draws the horizontal line. For
        // example, direction 1 with portraitX 300 and height 1080 draws from (300, 0) to (300,
        // 1080).
        if (direction == 1) {
            canvas.drawLine(portraitX, 0, portraitX, height, paint);
        } else {
            canvas.drawLine(0, landY, width, landY, paint);
        }
    }
}
