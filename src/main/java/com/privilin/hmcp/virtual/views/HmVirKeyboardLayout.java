/*
 * Fixed-size keyboard container whose keys come from the constant number or letter lists. A number
 * pad is 166×148dp and a letter board 628×178dp, both centred horizontally. Every key view gets
 * the same select listener. Existing children are not removed, so each call to initChild appends
 * another full set.
 */
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privilin.hmcp.virtual.HmVirtualConstant;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmVirKeyboardInfoBean;

public class HmVirKeyboardLayout extends FrameLayout {
    public static final int TYPE_LETTER = 0;
    public static final int TYPE_NUMBER = 1;
    

    public HmVirKeyboardLayout(@NonNull Context context) {
        super(context);

    }

    public HmVirKeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public HmVirKeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private int type;
    public void initChild(int type, SelectListener listener) {
        LayoutParams lp;
        // Any type other than TYPE_NUMBER gets the letter size and keys.
        if (type == TYPE_NUMBER) {
            lp = new LayoutParams(HmVirtualDeviceUtils.dp2px(166, getContext()), HmVirtualDeviceUtils.dp2px(148, getContext()));
        } else
            lp = new LayoutParams(HmVirtualDeviceUtils.dp2px(628, getContext()), HmVirtualDeviceUtils.dp2px(178, getContext()));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(lp);
        if (type == TYPE_NUMBER) {
            for (HmVirKeyboardInfoBean numberKey : HmVirtualConstant.NUMBER_KEYS) {
                HmVirKeyboardTextView hmVirKeyboardTextView = new HmVirKeyboardTextView(getContext());
                hmVirKeyboardTextView.init(numberKey);
                hmVirKeyboardTextView.setListener(listener);
                addView(hmVirKeyboardTextView);
            }
        } else {
            for (HmVirKeyboardInfoBean letterKey : HmVirtualConstant.LETTER_KEYS) {
                HmVirKeyboardTextView hmVirKeyboardTextView = new HmVirKeyboardTextView(getContext());
                hmVirKeyboardTextView.setListener(listener);
                hmVirKeyboardTextView.init(letterKey);
                addView(hmVirKeyboardTextView);
            }
        }
    }

    /**
     * Receives the chosen key's bean and the view that was pressed.
     */
    public interface SelectListener {
        void onSelect(HmVirKeyboardInfoBean hmVirKeyboardInfoBean, View v);
    }
}
