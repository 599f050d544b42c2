/*
 * Shows a notice that a withdrawal has finished. Back only dismisses, and confirm runs the
 * WithdrawFinishCallBack before dismissing.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

public class WithdrawFinishPopup extends CenterPopupView {

    public interface WithdrawFinishCallBack {
        void call();
    }

    private final WithdrawFinishCallBack callBack;

    public WithdrawFinishPopup(@NonNull Context context, WithdrawFinishCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.tips_back).setOnClickListener((v) -> {
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });

        findViewById(R.id.withdraw_enter).setOnClickListener((v) -> {
            // With a null callBack, a confirm tap neither calls anything nor dismisses, so back is
            // the only way to close the popup.
            if (callBack != null) {
                callBack.call();
                dismiss();
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hm_withdraw_finish;
    }
}
