/*
 * Registration screen. initData wires the agreement text and the close button, and
 * initViewObservable reacts to events from the view model. Asking for a code runs phone checks and
 * then viewModel.checkPhone. The countdown shares the view model's handler and time counter: each
 * tick event updates the button, and the end event resets it. Registering checks phone, code,
 * password pattern and agreement before calling viewModel.register, and the success event closes
 * the screen.
 */
package com.brivofen.kuka.function.login.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityRegisterBinding;
import com.brivofen.kuka.function.login.model.RegisterViewModel;
import com.brivofen.kuka.function.richtext.RichTextHelper;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.MyToas;

import me.goldze.mvvmhabit.utils.ToastUtils;

/*注册页面
 */

public class RegisterActivity extends AppBaseActivity<ActivityRegisterBinding, RegisterViewModel> {
    private final String TAG = RegisterActivity.class.getSimpleName();

    /**
     * Holds the phone of the last registration request that passed the checks. It is written only
     * after register is called.
     */
    private String userPhone = "";  //注册账号手机号
    AlertDialog customAlert = null;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RegisterViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(RegisterViewModel.class);
    }

    @Override
    public void initData() {

        //用户协议初始化
        RichTextHelper.build(binding.tvAgreeText)
                .setCommonText("我已阅读并同意示例应用").setSpecialText("《隐私政策》", ContextCompat.getColor(RegisterActivity.this, R.color.app_text_area_done), false, v -> {
                    UrlWebActivity.startUrlWebAct(RegisterActivity.this, "https://vendor.example/privacy-policy.html", null);
                    ViewClickHookAop.trackViewOnClick(v);
                }).setCommonText("和").setSpecialText("《服务协议》", ContextCompat.getColor(RegisterActivity.this, R.color.app_text_area_done), false, v -> {
                    UrlWebActivity.startUrlWebAct(RegisterActivity.this, "https://vendor.example/service-agreement.html", null);
                    ViewClickHookAop.trackViewOnClick(v);
                });

        binding.ivClose.setOnClickListener(v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
        });

    }

    @Override
    public void initViewObservable() {
        //点击获取验证码，倒计时开始
        viewModel.downingTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                binding.tvGetMessageCode.setEnabled(false);
                viewModel.mHandler.sendEmptyMessageDelayed(0, 1000);
                binding.tvGetMessageCode.setText(viewModel.time + "秒后重新获取");
                viewModel.time--;
            }
        });
        //倒计时结束
        viewModel.downTimeOverEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Removes any pending message 0 before resetting the count to 60 and re-enabling
                // the button.
                viewModel.mHandler.removeMessages(0);
                viewModel.time = 60;
                binding.tvGetMessageCode.setEnabled(true);
                binding.tvGetMessageCode.setText("重新获取验证码");
            }
        });

        //获取验证码校验
        viewModel.getMessageCodeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                String phone = binding.etAccountNumber.getText().toString();
                if (phone.equals("")) {
                    MyToas.showShortError("请输入手机号");
                } else if (phone.length() < 11) {
                    MyToas.showShortError("手机号格式错误");
                } else {
                    viewModel.checkPhone(phone);
                }
            }
        });

        //注册
        viewModel.registerOnClickEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                String phone = binding.etAccountNumber.getText().toString();
                String messageCode = binding.etMessageCode.getText().toString();
                String pass = binding.etPassWrod.getText().toString();
                if (phone.equals("")) {
                    MyToas.showShortError("请输入手机号");
                } else if (phone.length() < 11) {
                    MyToas.showShortError("手机号格式错误");
                } else if (messageCode.equals("")) {
                    MyToas.showShortError("请输入验证码");
                } else if (!pass.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,10}$")) {
                    MyToas.showShortError("密码格式错误");
                } else if(!viewModel.checkStyle.get()){
                    MyToas.showShortError("请勾选协议");
                } else {
                    // The fourth argument is always an empty string here. userPhone is recorded
                    // after the request is started.
                    viewModel.register(phone, messageCode, pass, "");
                    userPhone = phone;
                }
            }
        });

        //注册成功通知
        viewModel.RegisterSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Log.i("===>>>", "注册成功");
                finish();
            }
        });

        //兑换通知
        viewModel.yqmEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                Log.i("===>>>", "兑换成功");
                // The exchange result is shown to the user as a long toast as well as being
                // logged.
                ToastUtils.showLong("兑换成功");
            }
        });

    }

}
