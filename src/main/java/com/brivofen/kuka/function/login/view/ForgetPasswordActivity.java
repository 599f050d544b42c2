/*
 * Runs the password-reset screen: it checks the phone number before asking the view model to send
 * a reset code, shows a resend countdown, and checks account, code and new password before calling
 * forgetPassword. The view model only fires events, and the observers here read the bound
 * EditTexts and decide what to do. The countdown state (time and mHandler) lives in the view model
 * but is changed by these observers.
 */
package com.brivofen.kuka.function.login.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityForgetPasswordBinding;
import com.brivofen.kuka.function.login.model.ForgetPasswordViewModel;
import com.brivofen.kuka.utils.MyToas;

public class ForgetPasswordActivity extends AppBaseActivity<ActivityForgetPasswordBinding, ForgetPasswordViewModel> {
    private final String TAG = ForgetPasswordActivity.class.getSimpleName();

    private String account;
    private String passWord;
    private String messageCode;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    @Override
    public int initVariableId() {
        // The binding variable id the base class uses to bind the view model; LoginActivity
        // returns the same value.
        return 3;
    }

    @Override
    public ForgetPasswordViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(ForgetPasswordViewModel.class);
    }

    @Override
    public void initData() {
        binding.ivClose.setOnClickListener(view -> {
            finish();
            ViewClickHookAop.trackViewOnClick(view);
        });
    }

    @Override
    public void initViewObservable() {

        viewModel.getMessageCodeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                String str = binding.etAccountNumber.getText().toString();
                // The checks run in order and only the first failure shows a toast. The length
                // test rejects anything shorter than 11 characters, such as a 10-character entry,
                // but lets longer or non-numeric text through.
                if (str.equals("")) {
                    MyToas.showShort("请输入手机号");
                } else if (str.length() < 11) {
                    MyToas.showShort("手机号格式错误");
                } else {
                    viewModel.sendForgetPasswordCode(str);
                }
            }
        });

        //倒计时
        viewModel.downingTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Each tick disables the resend button, queues message 0 for one second later, and
                // shows the current count before decrementing it. With time at 60, this tick shows
                // 60 and leaves 59.
                binding.tvGetMessageCode.setEnabled(false);
                //发送延迟
                viewModel.mHandler.sendEmptyMessageDelayed(0, 1000);
                binding.tvGetMessageCode.setText(viewModel.time + "秒后重新获取");
                viewModel.time--;
            }
        });
        //空闲
        viewModel.downTimeOverEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Dropping the queued message 0 stops a late tick from disabling the button again
                // after this reset. Setting time back to 60 makes the next countdown start from
                // the top.
                viewModel.mHandler.removeMessages(0);
                viewModel.time = 60;
                binding.tvGetMessageCode.setEnabled(true);
                binding.tvGetMessageCode.setText("重新获取验证码");
            }
        });

        //确定
        viewModel.deterMineEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                account = binding.etAccountNumber.getText().toString();
                passWord = binding.etPassWrod.getText().toString();
                messageCode = binding.etMessageCode.getText().toString();
                // An empty value in any of the three fields stops the request before the password
                // format is checked.
                if (account.equals("") || messageCode.equals("") || passWord.equals("")) {
                    MyToas.showShort("请输入完整的账号密码！");
                    return;
                }
                // The password must be 6 to 10 ASCII letters or digits and may not be all digits
                // or all letters. For example "abc123" passes, while "123456", "abcdefg" and
                // "abc_12" fail.
                if (!passWord.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,10}$")) {
                    MyToas.showShort("密码格式错误");
                    return;
                }
                viewModel.forgetPassword(account, messageCode, passWord);
            }
        });
    }
}
