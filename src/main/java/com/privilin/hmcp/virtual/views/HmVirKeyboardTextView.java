/*
 * Builds one clickable key view from an HmVirKeyboardInfoBean. init turns the bean's dp rectangle
 * into FrameLayout size and margins and sets a centred white 12sp label. Clicks go to the
 * SelectListener, which receives the bean and the tapped view.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirKeyboardInfoBean;

/**
 * One key of the add dialog's keyboard pages, placed in its HmVirKeyboardLayout by the bean's dp
 * position; a tap selects the key.
 */
public class HmVirKeyboardTextView extends TextView {
    private HmVirKeyboardInfoBean infoBean;
    private HmVirKeyboardLayout.SelectListener listener;

    public HmVirKeyboardTextView(Context context) {
        super(context);
    }

    /**
     * Must run before the view is laid out, because the layout parameters that place the key are
     * set only here. Calling it again re-places and relabels the view from the new bean.
     */
    public void init(HmVirKeyboardInfoBean bean) {
        this.infoBean = bean;
        Context ctx = getContext();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(HmVirtualDeviceUtils.dp2px(bean.getWidth(), ctx),
                HmVirtualDeviceUtils.dp2px(bean.getHeight(), ctx));
        // The left and top margins carry the position, so the key sits x and y dp from the
        // parent's top-left corner.
        lp.leftMargin = HmVirtualDeviceUtils.dp2px(bean.getX(), ctx);
        lp.topMargin = HmVirtualDeviceUtils.dp2px(bean.getY(), ctx);
        setLayoutParams(lp);
        setText(bean.getKey());
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.hm_vir_fullkeyboard_view_bg);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // the listener may be set before or after init
                if (listener != null) {
                    // Passes the bean stored by the last init together with the view itself.
                    listener.onSelect(infoBean, v);
                }
            }
        });
    }

    public void setListener(HmVirKeyboardLayout.SelectListener listener) {
        this.listener = listener;
    }
}
