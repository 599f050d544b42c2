/*
 * Reads one code from a text field and passes it to YqmPopupCallBack on confirm, or shows a toast
 * instead when the field is empty. Back dismisses without calling back.
 */
package com.brivofen.kuka.function.pup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.core.CenterPopupView;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.MyToas;

public class YqmPopup extends CenterPopupView {

    private EditText editText;

    public interface YqmPopupCallBack<T> {
        void call( T code);
    }

    private final YqmPopupCallBack<String> callBack;
    public YqmPopup(@NonNull Context context, YqmPopupCallBack<String> callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        this.editText = findViewById(R.id.withdraw_yaoqing);
        Log.e("wwqq","asdasdadasd");
        findViewById(R.id.tips_back).setOnClickListener((v)->{
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });

        findViewById(R.id.withdraw_enter).setOnClickListener((v)->{
            if(callBack != null){
                String code = editText.getText().toString();

                if(TextUtils.isEmpty(code)){
                    MyToas.showShort("请输入邀请码");
                    // The early return skips the tracking call at the end of the handler, so the
                    // click is recorded here.
                    ViewClickHookAop.trackViewOnClick(v);
                    return;
                }
                // Unlike the withdraw input popup, confirm does not dismiss after a successful
                // call. The popup stays open until back is tapped or something else dismisses it.
                callBack.call(code);
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hm_yqm_input;
    }
}
