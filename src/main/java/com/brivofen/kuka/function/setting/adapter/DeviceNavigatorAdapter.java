/*
 * Supplies tab titles and the underline indicator for a CommonNavigator: one title view per string
 * in the list, each inflated from a small layout. Selection turns a title blue and bold,
 * deselection black and normal, and while the pager scrolls the color flips between the two once
 * the scroll passes 45 percent. Tapping a title reports its index to the optional OnClickTitleView
 * listener and to the click-tracking hook; the adapter does not move the pager itself.
 */
package com.brivofen.kuka.function.setting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.setting.Indicator.CustomIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class DeviceNavigatorAdapter extends CommonNavigatorAdapter {
    private final List<String> mTitleList;
    private final Context mContext;
    private DeviceNavigatorAdapter.OnClickTitleView mOnClickTitleView;
    /**
     * Threshold for the color flip during a scroll; 0.45 means a title changes color a little
     * before the pager is halfway to the next page.
     */
    private final float mChangePercent = 0.45f;

    public interface OnClickTitleView {
        void onClickTitle(int position);
    }

    public DeviceNavigatorAdapter(Context context, List<String> titleList) {
        this.mContext = context;
        this.mTitleList = titleList;
    }

    @Override
    public int getCount() {
        // A null title list gives zero tabs.
        return mTitleList == null ? 0 : mTitleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflated with no parent; the view gets its parent when set as the title view's content
        // on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.device_info_navigator, null);
        commonPagerTitleView.setContentView(view);
        final TextView titleText = view.findViewById(R.id.titleText);
        titleText.setText(mTitleList.get(index));
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#2E8FFF"));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleText.invalidate();
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#000000"));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText.invalidate();
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                // Leaving title: at a leavePercent of 0.3 it stays blue, and from 0.45 on it turns
                // black. Only the color changes while scrolling; the typeface changes only in
                // onSelected and onDeselected.
                if (leavePercent >= mChangePercent) {
                    titleText.setTextColor(Color.parseColor("#000000"));
                } else {
                    titleText.setTextColor(Color.parseColor("#2E8FFF"));
                }
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                // Entering title: below 0.45 it stays black, at 0.45 or more it turns blue.
                if (enterPercent >= mChangePercent) {
                    titleText.setTextColor(Color.parseColor("#2E8FFF"));
                } else {
                    titleText.setTextColor(Color.parseColor("#000000"));
                }
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mOnClickTitleView != null) {
                    // This index is the final parameter of getTitleView captured for this view;
                    // the index parameters of the callbacks above shadow it only inside those
                    // methods.
                    mOnClickTitleView.onClickTitle(index);
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Only the line color is set here, matching the blue of a selected title.
        CustomIndicator customIndicator = new CustomIndicator(context);
        customIndicator.setLineColor(Color.parseColor("#2E8FFF"));
        return customIndicator;
    }

    public void setOnClickTitleViewListeren(OnClickTitleView onClickTitleView) {
        this.mOnClickTitleView = onClickTitleView;
    }
}
