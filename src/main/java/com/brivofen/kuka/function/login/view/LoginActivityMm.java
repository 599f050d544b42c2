package com.brivofen.kuka.function.login.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import cn.jiguang.api.utils.JCollectionAuth;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.mob.MobSDK;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.databinding.ActivityLoginMmBinding;
import com.brivofen.kuka.function.login.model.LoginViewModelMm;
import com.brivofen.kuka.function.richtext.RichTextHelper;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.SpUtil;
import com.tencent.qqmini.sdk.MiniSDK;

public class LoginActivityMm extends AppBaseActivity<ActivityLoginMmBinding, LoginViewModelMm> {

    private int debugCount = 0;
    private String yq_qr_url = "";

    /**
     * Set to the entered phone number just before each login request is sent from the login
     * observer.
     */
    private String mob = "";//手机号

    /**
     * True while the password field shows plain text. It starts false, so the field begins masked
     * and the first tap on imMm reveals it.
     */
    private boolean showMm=false;//密码显示

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_mm;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginViewModelMm initViewModel() {
        // Obtained through ViewModelProviders with the app factory, so the same LoginViewModelMm
        // instance is kept across configuration changes of this activity.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(LoginViewModelMm.class);
    }

    @Override
    public void initData() {

        //用户协议初始化
        RichTextHelper.build(binding.tvAgreeText)
                .setCommonText("我已阅读并同意").setSpecialText("《隐私政策》", ContextCompat.getColor(LoginActivityMm.this, R.color.yellow), false, v -> {
                    UrlWebActivity.startUrlWebAct(LoginActivityMm.this, "https://vendor.example/privacy-policy.html", null);
                    ViewClickHookAop.trackViewOnClick(v);
                }).setCommonText("和").setSpecialText("《服务协议》", ContextCompat.getColor(LoginActivityMm.this, R.color.yellow), false, v -> {
                    UrlWebActivity.startUrlWebAct(LoginActivityMm.this, "https://vendor.example/service-agreement.html", null);
                    ViewClickHookAop.trackViewOnClick(v);
                });

        binding.ivClose.setOnClickListener(v->{
            finish();
            ViewClickHookAop.trackViewOnClick(v);
        });

        // Each tap flips showMm and swaps the input type and the eye icon together, so the icon
        // matches how the text is shown.
        binding.imMm.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (showMm){
                    showMm=false;
                    binding.etPassWrod.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.imMm.setImageResource(R.mipmap.icon_not_see);
                }else{
                    showMm=true;
                    binding.etPassWrod.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.imMm.setImageResource(R.mipmap.icon_see);
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

        // Runs the SDK setup at startup only when the agreement was accepted and saved earlier.
        // The Mob grant call is marked to be made only after the user agrees, so it waits on this
        // flag.
        if (SpUtil.readBoolean("checkStyle", false)) {
            initHmCloudSDK();
            MiniSDK.init(LoginActivityMm.this);
            MobSDK.submitPolicyGrantResult(true);//本接口需要在用户同意隐私协议后调用。
            JCollectionAuth.setAuth(getApplicationContext(), true);
        }

        // The password is read through readSecretString, while the phone uses readString. An empty
        // stored value leaves its field as it is.
        String userPhone = SpUtil.readString("userPhone", "");
        String userPswd = SpUtil.readSecretString("userPswd", "");
        if (!TextUtils.isEmpty(userPhone)) {
            binding.etAccountNumber.setText(userPhone);//账号
        }
        if (!TextUtils.isEmpty(userPswd)) {
            binding.etPassWrod.setText(userPswd);//密码
        }

        // Toggles the agreement. Unchecking saves false and withdraws the Mob and JCollection
        // grants. Checking saves true and runs the same setup as the startup path: HMCP, MiniSDK,
        // then both grants.
        binding.rlCheck.setOnClickListener(v -> {
            if (viewModel.checkStyle) {
                viewModel.checkStyle = false;
                binding.ivCheck.setImageResource(R.mipmap.non_select);
                SpUtil.writeBoolean("checkStyle", false);
                MobSDK.submitPolicyGrantResult(false);
                JCollectionAuth.setAuth(getApplicationContext(), false);
            } else {
                viewModel.checkStyle = true;
                binding.ivCheck.setImageResource(R.mipmap.yes_select);
                SpUtil.writeBoolean("checkStyle", true);
                initHmCloudSDK();
                MiniSDK.init(LoginActivityMm.this);

                MobSDK.submitPolicyGrantResult(true);//本接口需要在用户同意隐私协议后调用。
                JCollectionAuth.setAuth(getApplicationContext(), true);
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
    }


    /**
     * Turns on the debug, info and error log flags in the HMCP Constants. It then initialises
     * HmcpManager with the access key id and channel id from HmCloudConstant. The callback only
     * writes the result to the log under the "wwqq" tag.
     */
    private void initHmCloudSDK() {
        //初始化海马云sdk
        boolean isDebug = true;
        Constants.IS_DEBUG = true;
        Constants.IS_DEBUG = isDebug;
        Constants.IS_INFO = isDebug;
        HmcpManager hmcpManager = HmcpManager.getInstance();
        Constants.IS_DEBUG = true;
        Constants.IS_ERROR = true;
        Constants.IS_INFO = true;

        Bundle bundle = new Bundle();
        bundle.putString(HmcpManager.ACCESS_KEY_ID, HmCloudConstant.mBid_X86);
        bundle.putString(HmcpManager.CHANNEL_ID, HmCloudConstant.mChannelID);

        hmcpManager.init(bundle, LoginActivityMm.this, new OnInitCallBackListener() {
            @Override
            public void success() {
                Log.e("wwqq", "init success--------");
            }

            @Override
            public void fail(String s) {
                Log.e("wwqq", "init fail--------" + s);
            }
        });
    }


    @Override
    public void initViewObservable() {
        // Checks run in a fixed order and stop at the first failure: empty phone, then empty
        // password, then unchecked agreement, each shown in a tips dialog. For example, a filled
        // phone with an empty password shows the password prompt even if the agreement is
        // unchecked. Only when all checks pass is mob recorded and loginMm called with the
        // password and phone.
        viewModel.loginEvent.observe(this, v -> {
            String phone = binding.etAccountNumber.getText().toString();
            String mm = binding.etPassWrod.getText().toString();
            if (phone.equals("")) {
                showTipsDialog("请输入手机号");
            } else if (mm.equals("")) {
                showTipsDialog("请输入密码");
            } else if (!viewModel.checkStyle) {
                showTipsDialog("请勾选协议");
            } else {
                mob = phone;
                viewModel.loginMm("aaaa", mm,phone);
            }
        });
    }

    /**
     * 弹窗
     *
     * @param info 提示内容
     */
    private void showTipsDialog(String info) {
        // A one-button dialog. The confirm button dismisses it and then reports the dialog click
        // to the tracking hook.
        AlertDialog tipsDialog = new AlertDialog.Builder(this)
                .setTitle("提示")//标题
                .setMessage(info)//内容
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//确定按钮
                    @Override
                    @AutoTrackAnnotationInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        //关闭dialog
                        dialog.dismiss();
                        ViewClickHookAop.trackDialog(dialog, which);
                    }

                }).create();
        tipsDialog.show();
    }
}
