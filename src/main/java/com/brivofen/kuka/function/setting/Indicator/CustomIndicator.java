/*
 * Draws a fixed-size rounded bar at the bottom of the view, centred under a tab title taken from
 * the position list the navigator supplies. The pager callbacks store the page index and scroll
 * fraction and request a redraw. onDraw then places the bar's centre between the current title and
 * the next one. Nothing is drawn until a non-empty position list has arrived.
 */
package com.brivofen.kuka.function.setting.Indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Short rounded line under the selected tab title; it slides to the next title while the pager
 * scrolls.
 */
public class CustomIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final float mLineWidth;
    private final float mLineHeight;
    private List<PositionData> mPositionDataList;
    private int mPosition;
    private float mPositionOffset;

    public CustomIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp converted to pixels: at density 3 the bar is 60 px wide and 9 px tall.
        mLineWidth = 20 * density;
        mLineHeight = 3 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setLineColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        // Clamping keeps a stale or out-of-range position from indexing past the list; for
        // example, position 5 with 3 titles draws under the last title, index 2.
        int index = Math.min(Math.max(mPosition, 0), mPositionDataList.size() - 1);
        PositionData current = mPositionDataList.get(index);
        // On the last title next equals current, so the bar stays put whatever the offset is.
        PositionData next = mPositionDataList.get(Math.min(index + 1, mPositionDataList.size() - 1));
        // The line centre moves from the current title's centre to the next one's as the offset grows.
        float centerX = current.centerX() + (next.centerX() - current.centerX()) * mPositionOffset;
        float bottom = getHeight();
        mLineRect.set(centerX - mLineWidth / 2, bottom - mLineHeight, centerX + mLineWidth / 2, bottom);
        // A corner radius of half the height makes the bar's ends semicircles.
        canvas.drawRoundRect(mLineRect, mLineHeight / 2, mLineHeight / 2, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        // The offset resets to zero so the bar snaps under the selected title.
        mPositionOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }
}
