/*
 * A text view that always reports itself focused, so a marquee ellipsize setting keeps scrolling
 * even when another view holds focus.
 */
package com.brivofen.kuka.function.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        //重写isFocused的目的，处理因焦点的问题导致文字无法展示全
        return true;
    }
}
