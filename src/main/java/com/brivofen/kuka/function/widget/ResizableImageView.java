/*
 * An image view that sets its own size so a width × height image fits between its left and right
 * margins. When it has to shrink, the height is scaled to keep the aspect ratio.
 */
package com.brivofen.kuka.function.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Precondition: the view must sit in a parent that gives it MarginLayoutParams, or the cast
     * throws ClassCastException.
     */
    public void setDimensions(int screenWidth, int screenHeight, int width, int height, int space) {
        int viewWidth, viewHeight;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int leftMargin = marginParams.leftMargin;
        int rightMargin = marginParams.rightMargin;

        // Example: a 1080 screen with 40 + 40 margins leaves 1000; a 1200×600 image becomes 1000
        // wide and 600/(1200/1000) = 500 high. Narrower images keep their own size and are never
        // enlarged.
        if (screenWidth - leftMargin - rightMargin < width) {
            viewHeight = (int) (height / ((float) width / (float) (screenWidth - leftMargin - rightMargin)));
            viewWidth = screenWidth - leftMargin - rightMargin;
        } else {
            viewHeight = height;
            viewWidth = width;
        }

        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
        requestLayout();
    }
}
