/*
 * A GridLayoutManager that, before focus moves, scrolls the grid so the item one row away is laid
 * out and can take focus. It then leaves the actual focus search to GridLayoutManager.
 */
package com.brivofen.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGirdlayoutManager extends GridLayoutManager {

    public MyGirdlayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int itemCount = getItemCount();
        int focusedCildPosition = getPosition(getFocusedChild());
        int lastVisibleItemPosition = findLastVisibleItemPosition();
        int indexFlag = focusedCildPosition;
        // Every direction, left and right included, steps a whole row by spanCount. For example,
        // with 4 spans and focus on item 10, down gives 14 and up gives 6.
        switch (direction) {
            case View.FOCUS_UP:
                indexFlag = focusedCildPosition - getSpanCount();
                break;
            case View.FOCUS_DOWN:
                indexFlag = focusedCildPosition + getSpanCount();
                break;
            case View.FOCUS_LEFT:
                indexFlag = focusedCildPosition - getSpanCount();
                break;
            case View.FOCUS_RIGHT:
                indexFlag = focusedCildPosition + getSpanCount();
                break;
        }
        // Scrolls only when the target lies past the last visible item. Moving down from item 10
        // while 11 is the last visible item scrolls to 14; a target already on screen causes no
        // scroll.
        if (indexFlag >= 0 && indexFlag > lastVisibleItemPosition) {
            scrollToPosition(indexFlag);
        }
        return super.onInterceptFocusSearch(focused, direction);
    }
}
