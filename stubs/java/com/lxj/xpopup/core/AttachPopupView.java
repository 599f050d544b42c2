// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): the content is placed below the
// builder's atView (above it when there is no room below), or centred without one.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no atView this stub leaves the content centred, whereas XPopup's AttachPopupView
        // will not show without an atView or touch point.
        if (popupInfo.atView != null) {
            popupContainer.setVisibility(INVISIBLE);
            post(this::placeNearAtView);
        }
    }

    private void placeNearAtView() {
        View atView = popupInfo.atView;
        int[] at = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(at);
        getLocationInWindow(self);
        int left = at[0] - self[0];
        int top = at[1] - self[1] + atView.getHeight();
        int width = popupContainer.getWidth();
        int height = popupContainer.getHeight();
        if (left + width > getWidth()) {
            left = Math.max(0, getWidth() - width);
        }
        if (top + height > getHeight()) {
            top = Math.max(0, at[1] - self[1] - height);
        }
        LayoutParams lp = (LayoutParams) popupContainer.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = left;
        lp.topMargin = top;
        popupContainer.setLayoutParams(lp);
        popupContainer.setVisibility(VISIBLE);
    }
}
