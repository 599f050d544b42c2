/*
 * One key cell of the full keyboard, placed on a grid whose cell width, height and gap are static
 * values set by the layout. Row and column are 1-based. A key may span several cells, and the gaps
 * between the spanned cells are included in its size. Touch-down vibrates the device, and a click
 * passes the bean to the layout's listener.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.privilin.hmcp.R;
import com.privilin.hmcp.business.ResourceManager;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirFullKeyBoardInfoBean;

class HmVirFullKeyboardChild extends TextView {
    private String TAG = getClass().getSimpleName();
    private HmVirFullKeyBoardLayout.FullKBClickListener clickListener;
    protected static int defWidth, defHeight, defInterval;
    private HmVirFullKeyBoardInfoBean infoBean;

    public HmVirFullKeyboardChild(Context context) {
        super(context);
    }

    public HmVirFullKeyboardChild(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HmVirFullKeyboardChild(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(HmVirFullKeyBoardInfoBean hmVirFullKeyBoardInfoBean, final HmVirFullKeyBoardLayout.FullKBClickListener clickListener) {
        this.clickListener = clickListener;
        this.infoBean = hmVirFullKeyBoardInfoBean;
        //add size and margins
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(defWidth * hmVirFullKeyBoardInfoBean.getColumnNum() +
                defInterval * (hmVirFullKeyBoardInfoBean.getColumnNum() - 1),
                defHeight * hmVirFullKeyBoardInfoBean.getRowNum()
                        + defInterval * (hmVirFullKeyBoardInfoBean.getRowNum() - 1));
        // E.g. column 3 with cell width 40 and gap 4 gives a left margin of 2 × 44 = 88; a key two
        // columns wide is 2 × 40 + 4 = 84 pixels.
        layoutParams.leftMargin = (hmVirFullKeyBoardInfoBean.getColumn() - 1) * (defWidth + defInterval);
        layoutParams.setMarginStart(layoutParams.leftMargin);
        layoutParams.topMargin = (hmVirFullKeyBoardInfoBean.getRow() - 1) * (defHeight + defInterval);
        setLayoutParams(layoutParams);

        //add text
        initTextAndColor(hmVirFullKeyBoardInfoBean);

        // All keys use a fixed 10sp text size regardless of cell size.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.hm_vir_fullkeyboard_view_bg);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e(TAG, infoBean.getKeys().toString());
                if (clickListener != null)
                    clickListener.onClick(v, infoBean);
            }
        });
    }

    private void initTextAndColor(HmVirFullKeyBoardInfoBean fullKeyBoardInfoBean) {
        if (fullKeyBoardInfoBean == null) {
            LogUtils.e(TAG, "initTextAndColor hmVirFullKeyBoardInfoBean is null");
            return;
        }
        String name = fullKeyBoardInfoBean.getName();
        setTextColor(Color.WHITE);
        if (TextUtils.isEmpty(name)) return;
        // Upper case applies only to normal keys; keys flagged for a text colour keep their label
        // as given.
        if (HmVirFullKeyBoardLayout.IS_UPPER && !fullKeyBoardInfoBean.isNeedChangeTxtColor()) {
            setText(name.toUpperCase());
        } else
            setText(name);
        // Flagged keys are drawn orange, and the caps key's label becomes the lock or unlock
        // string depending on the current case.
        if (fullKeyBoardInfoBean.isNeedChangeTxtColor()) {
            if (name.contains("写") || name.toLowerCase().contains(ResourceManager.getString(R.string.privilin_hmcp_full_keyboard_caps).toLowerCase())) {
                setText(HmVirFullKeyBoardLayout.IS_UPPER ? ResourceManager.getString(R.string.privilin_hmcp_full_keyboard_caps_unlock) : ResourceManager.getString(R.string.privilin_hmcp_full_keyboard_caps_lock));
            }
            setTextColor(Color.parseColor("#EB6800"));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Vibration happens on touch-down; the super call still delivers the normal click.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // vibrator
            HmVirtualDeviceUtils.vibrator(getContext());
        }
        return super.onTouchEvent(event);
    }
}
