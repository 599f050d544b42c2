/*
 * Collects an account and a real name in two text fields and passes both strings to
 * WithdrawInputCallBack on confirm. An empty field stops the submit with a toast naming the
 * missing value. The account is checked first, so an empty form reports only the account. Back
 * dismisses without calling back.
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

public class WithdrawInputPopup extends CenterPopupView {

    private EditText editText_user;
    private EditText editText_username;

    /**
     * Generic over T, but this popup uses it only with String.
     */
    public interface WithdrawInputCallBack<T> {
        void call(T account, T userName);
    }

    private final WithdrawInputCallBack<String> callBack;
    public WithdrawInputPopup(@NonNull Context context, WithdrawInputCallBack<String> callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        this.editText_user = findViewById(R.id.withdraw_user);
        this.editText_username = findViewById(R.id.real_name);
        Log.e("wwqq","asdasdadasd");
        findViewById(R.id.tips_back).setOnClickListener((v)->{
            dismiss();
            ViewClickHookAop.trackViewOnClick(v);
        });

        findViewById(R.id.withdraw_enter).setOnClickListener((v)->{
            if(callBack != null){
                String account = editText_user.getText().toString();
                String userName = editText_username.getText().toString();
                // Only emptiness is checked. Whitespace-only input passes and is sent unchanged.
                if(TextUtils.isEmpty(account)){
                    MyToas.showShort("请输入支付宝账号");
                    // Each early return records the click itself, because it skips the tracking
                    // call at the end of the handler.
                    ViewClickHookAop.trackViewOnClick(v);
                    return;
                }
                if(TextUtils.isEmpty(userName)){
                    MyToas.showShort("请输入真实姓名");
                    ViewClickHookAop.trackViewOnClick(v);
                    return;
                }
                // The callback receives the values before dismiss, so it runs while the popup is
                // still showing.
                callBack.call(account, userName);
                dismiss();
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hm_withdraw_input;
    }
}
