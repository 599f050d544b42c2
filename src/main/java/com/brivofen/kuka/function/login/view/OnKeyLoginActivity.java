package com.brivofen.kuka.function.login.view;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.databinding.ActivityOnkeyLoginBinding;
import com.brivofen.kuka.function.login.model.OnKeyLoginViewModel;
import com.brivofen.kuka.function.richtext.RichTextHelper;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.MyToas;
import com.brivofen.kuka.utils.SpUtil;
import com.brivofen.kuka.utils.StringUtils;

public class OnKeyLoginActivity extends AppBaseActivity<ActivityOnkeyLoginBinding, OnKeyLoginViewModel> {
    private final String TAG = OnKeyLoginActivity.class.getSimpleName();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_onkey_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public OnKeyLoginViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(OnKeyLoginViewModel.class);
    }

    @Override
    public void initData() {
        // userInfo is read as a cached DPageBase. When the read gives null, the phone label is
        // cleared instead of being masked.
        DPageBase userInfo = (DPageBase) SpUtil.readObject("userInfo", "");
        if (userInfo != null) {
            binding.txtPhone.setText(StringUtils.mobileEncrypt(userInfo.getMobile()));
        } else {
            binding.txtPhone.setText("");
        }
        initListener();

        //用户协议初始化
        RichTextHelper.build(binding.txtAgreement)
                .setCommonText("使用本机号码一键登录即代表已同意").setSpecialText("“《云游戏服务协议》”", ContextCompat.getColor(OnKeyLoginActivity.this, R.color.app_text_area_done), false, v -> {
                    UrlWebActivity.startUrlWebAct(OnKeyLoginActivity.this, "https://vendor.example/privacy-policy.html", null);
                    ViewClickHookAop.trackViewOnClick(v);
                }).setCommonText("和").setSpecialText("“《中国电信天翼账号服务条款》”", ContextCompat.getColor(OnKeyLoginActivity.this, R.color.app_text_area_done), false, v -> {
                    UrlWebActivity.startUrlWebAct(OnKeyLoginActivity.this, "https://vendor.example/service-agreement.html", null);
                    ViewClickHookAop.trackViewOnClick(v);
                }).setCommonText("并使用本机号码登录");
    }

    private void initListener() {
        binding.ivClose.setOnClickListener(v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
        });

        binding.txtLogin.setOnClickListener(v -> {
            oneKeyLogin();
            ViewClickHookAop.trackViewOnClick(v);
        });
    }

    /**
     * Stops with a short error toast when the agreement box is unchecked, reading the current
     * value of the observable flag.
     */
    private void oneKeyLogin() {
        if (!viewModel.checkStyle.get()) {
            MyToas.showShortError("请勾选协议");
            return;
        }
    }
}
