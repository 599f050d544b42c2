/*
 * Shows a centered loading tip with a title, a circular progress bar, and enter and close buttons
 * that start hidden. Each of the three click handlers dismisses first and then reports to the
 * OnBtnClick given to the public constructor. Back and close taps go to onCloseClick, and the
 * enter tap goes to onEnterClick.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.CircularProgressBar;

public class LoadingPopup extends CenterPopupView {

    private TextView titleLabel;
    private TextView enterBtn;
    private TextView closeBtn;
    private CircularProgressBar progressBar;
    private OnBtnClick clickBlock;

    /**
     * Hides or shows both buttons together. The only call here is showBtn(false) in
     * initPopupContent, so the buttons stay hidden unless something else changes their visibility.
     * The parameter is a boxed Boolean, so passing null throws on unboxing.
     */
    private void showBtn(Boolean isShow){
        enterBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        closeBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        titleLabel = findViewById(R.id.loading_tips_labe);
        enterBtn = findViewById(R.id.withdraw_enter);
        closeBtn = findViewById(R.id.loading_tips_close);
        progressBar = findViewById(R.id.loading_tips_progressbar);
        showBtn(false);

        // Both tips_back and loading_tips_close call onCloseClick. clickBlock comes from the
        // constructor, so these handlers need a popup built with one.
        findViewById(R.id.tips_back).setOnClickListener(v -> {
            dismiss();
            clickBlock.onCloseClick();
            ViewClickHookAop.trackViewOnClick(v);
        });

        findViewById(R.id.loading_tips_close).setOnClickListener(v -> {
            dismiss();
            clickBlock.onCloseClick();
            ViewClickHookAop.trackViewOnClick(v);
        });

        // dismiss runs before onEnterClick, so the callback fires while the popup is already
        // closing.
        findViewById(R.id.withdraw_enter).setOnClickListener(v -> {
            dismiss();
            clickBlock.onEnterClick();
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.loading_popup;
    }

    /**
     * Protected, so only subclasses or code in the same package can call it. It passes a null
     * context and sets no callback.
     */
    protected LoadingPopup() {
        super(null);
    }

    public LoadingPopup(@NonNull Context context, OnBtnClick clickBlock) {
        super(context);
        this.clickBlock = clickBlock;
    }

    public interface OnBtnClick{
        void onCloseClick();
        void onEnterClick();
    }
}
