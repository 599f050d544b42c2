/*
 * Shows a centered consent popup whose text gets two tappable regions and whose two buttons close
 * it, forwarding every tap to the OnClickItem callback that the caller assigns. initPopupContent
 * reads the existing text and finds the first and last opening bracket characters. It marks six
 * characters from each bracket as clickable spans, then lets the view dispatch taps to them.
 * onClickItem must be set before any tap, because every handler calls it directly.
 */
package com.brivofen.kuka.pup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

public class PrivacyPopup extends CenterPopupView {
    private TextView tvContext;

    public OnClickItem onClickItem;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvContext = findViewById(R.id.tv_context);
        String text = tvContext.getText().toString();
        // The first span starts at the first bracket: if it sits at index 10, the span covers
        // indices 10 through 15, because setSpan's end is exclusive.
        int agreementStart = text.indexOf("《");
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(@NonNull View widget) {
                Log.e("aa", "------用户协议");
                onClickItem.onUserService();
                ViewClickHookAop.trackViewOnClick(widget);
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(R.color.color_blue);
                ds.setLinearText(false);
            }
        }, agreementStart, agreementStart + 6/*你要点击弹窗的内容长度*/, 0);
        // lastIndexOf finds the final bracket, so when the text holds only one bracket, both spans
        // start at the same index and overlap.
        int privacyStart = text.lastIndexOf("《");
        spannable.setSpan(new ClickableSpan() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(@NonNull View widget) {
                Log.e("aa", "------隐私协议");
                onClickItem.onUserPrivate();
                ViewClickHookAop.trackViewOnClick(widget);
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(R.color.color_blue);
                ds.setLinearText(false);
            }
        }, privacyStart, privacyStart + 6/*你要点击弹窗的内容长度*/, 0);
        // Without LinkMovementMethod the TextView never routes touches to ClickableSpan.onClick,
        // so the two regions would not respond.
        tvContext.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the spans attached to the text the view stores.
        tvContext.setText(spannable, TextView.BufferType.SPANNABLE);
        // btn_context dismisses the popup first and then reports onRefuse; btn_set below does the
        // same with onAgree.
        findViewById(R.id.btn_context).setOnClickListener(v -> {
            dismiss();
            onClickItem.onRefuse();
            ViewClickHookAop.trackViewOnClick(v);
        });
        findViewById(R.id.btn_set).setOnClickListener(v -> {
            dismiss();
            onClickItem.onAgree();
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.privacy_popup;
    }

    /**
     * There are two callbacks for the linked text regions and one for each button.
     */
    public interface OnClickItem {
        void onUserService();

        void onUserPrivate();

        void onRefuse();

        void onAgree();
    }

    protected PrivacyPopup() {
        super(null);
    }

    public PrivacyPopup(@NonNull Context context) {
        super(context);
    }
}
