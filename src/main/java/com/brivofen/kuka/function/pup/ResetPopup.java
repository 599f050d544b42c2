/*
 * Shows a reset confirmation. Back and close only dismiss, and the confirm button dismisses and
 * then runs the ResetPopupCallBack. Unlike the withdraw-finish popup, confirm closes the popup
 * even when no callback was given.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;

public class ResetPopup extends  CenterPopupView{

    public interface ResetPopupCallBack {
        void call();
    }

    private ResetPopupCallBack callBack;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.tips_back).setOnClickListener((v)->{
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });
        findViewById(R.id.loading_tips_close).setOnClickListener((v)->{
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });

        findViewById(R.id.withdraw_enter).setOnClickListener((v)->{
            dismiss();
            // callBack is null when the popup was built without one, so this guard skips it.
            if (callBack != null)callBack.call();
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hm_reset_popup;
    }

    /**
     * Protected no-argument constructor. It passes a null context and leaves callBack null.
     */
    protected ResetPopup() {
        super(null);
    }

    public ResetPopup(@NonNull Context context, ResetPopupCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

}
