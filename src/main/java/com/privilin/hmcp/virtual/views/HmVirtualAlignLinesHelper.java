/*
 * Keeps the left, center and right X and the top, center and bottom Y of one control's rectangle,
 * and places six alignment line views at those coordinates. The owning control creates it with its
 * bounds, calls updateAlignLinesView as it is dragged, and supplies the other controls through
 * updateVirtualViewList. While edit mode is on and isMovingState is set, drawAlignLines compares
 * these coordinates with each other control's helper. It draws each line whose coordinate is
 * within one pixel of a matching edge or center.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Canvas;

import com.privilin.hmcp.virtual.HmVirtualDeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 参考线辅助类
 */
public class HmVirtualAlignLinesHelper {
    /**
     * The six coordinate fields are public because drawBaseAlineLines reads them from the other
     * controls' helpers.
     */
    public int minPortraitX;// 竖屏最左侧基线竖直坐标
    public int mCenterPortraitX;// 竖屏中间基线坐标
    public int maxPortraitX;// 竖屏最右侧基线坐标

    public int minLandY;// 横屏最上侧基线竖直坐标
    public int mCenterLandY;// 横屏中间基线坐标
    public int maxLandY;// 横屏最下侧基线坐标

    private HmVirtualAlignLineView mPortraitLeftBaseline;// 竖屏左侧基准线
    private HmVirtualAlignLineView mPortraitCenterBaseline;// 竖屏中间基准线
    private HmVirtualAlignLineView mPortraitRightBaseline;// 竖屏右侧基准线
    private HmVirtualAlignLineView mLandTopBaseline;// 横屏上侧基准线
    private HmVirtualAlignLineView mLandCenterBaseline;// 横屏中间基准线
    private HmVirtualAlignLineView mLandBottomBaseline;// 横屏下侧基准线
    private HmBaseVirtualView mMoveView;// 正在移动中的控件
    public boolean isMovingState = false;// 是否在移动状态


    // 保存需要跟此控件对比参考线的所有控件
    private List<HmBaseVirtualView> mHmBaseVirtualViewList = new ArrayList<>();

    public HmVirtualAlignLinesHelper(int x, int y, int width, int height, int baseLineWidth, int baseLineHeight, Context ctx, HmBaseVirtualView moveView) {
        mMoveView = moveView;
        minPortraitX = x;
        // The center is truncated toward zero: x=100 and width=51 give (int)(25.5+100)=125.
        mCenterPortraitX = (int) (width * 0.5F + x);
        maxPortraitX = x + width;
        minLandY = y;
        mCenterLandY = (int) (height * 0.5F + y);
        maxLandY = y + height;

        initBaseLines(ctx, baseLineWidth, baseLineHeight);
    }

    //初始化基线
    private void initBaseLines(Context ctx, int baseLineWidth, int baseLineHeight) {
        mPortraitLeftBaseline = new HmVirtualAlignLineView(ctx, baseLineWidth, baseLineHeight);
        // The three lines made with direction 1 are positioned by X through setPortraitX, and the
        // three made with direction 0 by Y through setLandY.
        mPortraitLeftBaseline.setDirection(1);
        mPortraitLeftBaseline.setPortraitX(minPortraitX);
        mPortraitCenterBaseline = new HmVirtualAlignLineView(ctx, baseLineWidth, baseLineHeight);
        mPortraitCenterBaseline.setDirection(1);
        mPortraitCenterBaseline.setPortraitX(mCenterPortraitX);
        mPortraitRightBaseline = new HmVirtualAlignLineView(ctx, baseLineWidth, baseLineHeight);
        mPortraitRightBaseline.setDirection(1);
        mPortraitRightBaseline.setPortraitX(maxPortraitX);

        mLandTopBaseline = new HmVirtualAlignLineView(ctx, baseLineWidth, baseLineHeight);
        mLandTopBaseline.setDirection(0);
        mLandTopBaseline.setLandY(minLandY);
        mLandCenterBaseline = new HmVirtualAlignLineView(ctx, baseLineWidth, baseLineHeight);
        mLandCenterBaseline.setDirection(0);
        mLandCenterBaseline.setLandY(mCenterLandY);
        mLandBottomBaseline = new HmVirtualAlignLineView(ctx, baseLineWidth, baseLineHeight);
        mLandBottomBaseline.setDirection(0);
        mLandBottomBaseline.setLandY(maxLandY);
    }

    //更新Aligner坐标和大小
    public void updateAlignLinesView(int x, int y, int width, int height) {
        // Recomputes the same six coordinates as the constructor and moves each existing line view
        // to its new coordinate; no line views are recreated.
        minPortraitX = x;
        mCenterPortraitX = (int) (width * 0.5F + x);
        maxPortraitX = width + x;
        minLandY = y;
        mCenterLandY = (int) (height * 0.5F + y);
        maxLandY = y + height;

        mPortraitLeftBaseline.setPortraitX(minPortraitX);
        mPortraitCenterBaseline.setPortraitX(mCenterPortraitX);
        mPortraitRightBaseline.setPortraitX(maxPortraitX);
        mLandTopBaseline.setLandY(minLandY);
        mLandCenterBaseline.setLandY(mCenterLandY);
        mLandBottomBaseline.setLandY(maxLandY);
    }

    //  更新需要对比参考线的控件列表
    public void updateVirtualViewList(List<HmBaseVirtualView> hmBaseVirtualViewList) {
        // A null or empty list is ignored, so the previous list stays in use.
        if (hmBaseVirtualViewList != null && hmBaseVirtualViewList.size() > 0) {
            mHmBaseVirtualViewList = hmBaseVirtualViewList;
        }
    }

    //绘制基线
    public void drawAlignLines(Canvas canvas) {
        // Three gates must all pass before anything is drawn: a non-empty list, global edit mode,
        // and a drag in progress on this control.
        if (mHmBaseVirtualViewList == null || mHmBaseVirtualViewList.size() == 0)
            return;
        if (!HmVirtualDeviceManager.editMode)
            return;

        if (!isMovingState)
            return;

        drawBaseAlineLines(canvas);
    }

    private boolean isNeedAlign(int move, int other) {
        // The tolerance is one pixel either way: move=100 matches other=99, 100 or 101, but not
        // 102.
        return Math.abs(move - other) <= 1;
    }

    //绘制控件基线
    public void drawBaseAlineLines(Canvas canvas) {
        for (HmBaseVirtualView hmBaseVirtualView : mHmBaseVirtualViewList) {
            // The moving control is skipped so it never aligns with itself.
            if (hmBaseVirtualView == mMoveView)
                continue;
            // The left line shows when this left edge meets another control's left or right edge,
            // so edges that abut also count. The right, top and bottom lines follow the same
            // pattern, while centers only match centers.
            if (isNeedAlign(minPortraitX, hmBaseVirtualView.mHmVirtualAlignLinesHelper.minPortraitX) || isNeedAlign(minPortraitX, hmBaseVirtualView.mHmVirtualAlignLinesHelper.maxPortraitX)) {
                // A line is drawn once per matching control, so several matches draw it several
                // times on the same canvas.
                mPortraitLeftBaseline.draw(canvas);
            }
            if (isNeedAlign(mCenterPortraitX, hmBaseVirtualView.mHmVirtualAlignLinesHelper.mCenterPortraitX)) {
                mPortraitCenterBaseline.draw(canvas);
            }
            if (isNeedAlign(maxPortraitX, hmBaseVirtualView.mHmVirtualAlignLinesHelper.maxPortraitX) || isNeedAlign(maxPortraitX, hmBaseVirtualView.mHmVirtualAlignLinesHelper.minPortraitX)) {
                mPortraitRightBaseline.draw(canvas);
            }

            if (isNeedAlign(minLandY, hmBaseVirtualView.mHmVirtualAlignLinesHelper.minLandY) || isNeedAlign(minLandY, hmBaseVirtualView.mHmVirtualAlignLinesHelper.maxLandY)) {
                mLandTopBaseline.draw(canvas);
            }
            if (isNeedAlign(mCenterLandY, hmBaseVirtualView.mHmVirtualAlignLinesHelper.mCenterLandY)) {
                mLandCenterBaseline.draw(canvas);
            }
            if (isNeedAlign(maxLandY, hmBaseVirtualView.mHmVirtualAlignLinesHelper.maxLandY) || isNeedAlign(maxLandY, hmBaseVirtualView.mHmVirtualAlignLinesHelper.minLandY)) {
                mLandBottomBaseline.draw(canvas);
            }
        }
    }
}
