package com.brivofen.kuka.function.login.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.jiguang.api.utils.JCollectionAuth;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.zennotec.analytics.h5.aop.WebViewHookAop;
import com.mob.MobSDK;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.databinding.ActivityLoginBinding;
import com.brivofen.kuka.function.login.model.LoginViewModel;
import com.brivofen.kuka.function.richtext.RichTextHelper;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.MyToas;
import com.brivofen.kuka.utils.SpUtil;
import com.tencent.qqmini.sdk.MiniSDK;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 登录
 */
public class LoginActivity extends AppBaseActivity<ActivityLoginBinding, LoginViewModel> {

    private int debugCount = 0;
    /**
     * mob keeps the phone number sent with the most recent login request.
     */
    private String yq_qr_url = "", mob = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public LoginViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(LoginViewModel.class);
    }


    /**
     * Builds the agreement line with two tappable links that open the policy pages in
     * UrlWebActivity. It then wires the close button and the consent toggle, and branches on the
     * stored consent flag.
     */
    @Override
    public void initData() {

        //属性文本构建类
        RichTextHelper.build(binding.tvAgreeText)
                .setCommonText("我已阅读并同意")     //普通文本
                .setSpecialText("《隐私政策》", ContextCompat.getColor(LoginActivity.this, R.color.color_text_blue),
                        false, view -> {
                            //特殊文本
                            UrlWebActivity.startUrlWebAct(this, "https://company.example/privacy-policy.html", null);
                            // The click is reported to the analytics hook after the web page has
                            // been launched.
                            ViewClickHookAop.trackViewOnClick(view);
                        })
                .setCommonText("和")
                .setSpecialText("《服务协议》", ContextCompat.getColor(LoginActivity.this, R.color.color_text_blue),
                        false, view -> {
                            //特殊文本
                            UrlWebActivity.startUrlWebAct(this, "https://company.example/service-agreement.html", null);
                            ViewClickHookAop.trackViewOnClick(view);
                        });


        binding.ivClose.setOnClickListener(view -> {
            finish();
            ViewClickHookAop.trackViewOnClick(view);
        });

        // The flag defaults to false, so on a first run the dialog below is shown instead of the
        // SDK setup.
        if (SpUtil.readBoolean("checkStyle", false)) {
            initHmCloudSDK();
            MiniSDK.init(this);
            MobSDK.submitPolicyGrantResult(true);
            JCollectionAuth.setAuth(getApplicationContext(), true);

            // The phone field is filled in only when a non-empty number was stored earlier.
            String userPhone = SpUtil.readString("userPhone", "");
            if (!TextUtils.isEmpty(userPhone)) {
                binding.etAccountNumber.setText(userPhone);
            }
        } else {
            showXyDialog(LoginActivity.this);
        }

        binding.rlCheck.setOnClickListener(view -> {
            // Turning consent off writes false and withdraws MobSDK and JCollectionAuth consent
            // but does not undo the HmcpManager or MiniSDK setup. Turning it on runs all four
            // setup calls again, so each off-then-on toggle repeats them.
            if (viewModel.checkStyle == true) {
                viewModel.checkStyle = false;
                binding.ivCheck.setImageResource(R.mipmap.icon_check_off);
                SpUtil.writeBoolean("checkStyle", false);
                MobSDK.submitPolicyGrantResult(false);
                JCollectionAuth.setAuth(getApplicationContext(), false);
            } else {
                viewModel.checkStyle = true;
                binding.ivCheck.setImageResource(R.mipmap.icon_check_on);
                SpUtil.writeBoolean("checkStyle", true);
                initHmCloudSDK();
                MiniSDK.init(this);
                MobSDK.submitPolicyGrantResult(true);
                JCollectionAuth.setAuth(getApplicationContext(), true);
            }
            ViewClickHookAop.trackViewOnClick(view);
        });


    }

    /**
     * Turns on the SDK's debug, error and info logging, then starts the HmcpManager singleton with
     * the access key and channel id from HmCloudConstant. The result is only logged, so a failed
     * init is neither shown to the user nor retried here.
     */
    private void initHmCloudSDK() {
        //开发环境
        Constants.IS_DEBUG = true;
        Constants.IS_DEBUG = true;
        Constants.IS_INFO = true;
        HmcpManager hmcpManager = HmcpManager.getInstance();

        Constants.IS_DEBUG = true;
        Constants.IS_ERROR = true;
        Constants.IS_INFO = true;
        Bundle initOption = new Bundle();
        // mBid_X86 is passed as the access key id and mChannelID as the channel id.
        initOption.putString(HmcpManager.ACCESS_KEY_ID, HmCloudConstant.mBid_X86);
        initOption.putString(HmcpManager.CHANNEL_ID, HmCloudConstant.mChannelID);
        hmcpManager.init(initOption, this, new OnInitCallBackListener() {
            @Override
            public void success() {
                Log.e("wwqq", "init success--------");
            }

            @Override
            public void fail(String errMsg) {
                Log.e("wwqq", "init fail--------" + errMsg);
            }
        });
    }

    @Override
    public void initViewObservable() {

        //登录
        viewModel.loginEvent.observe(this, aVoid -> {

            // Checks run in order (empty phone, empty code, consent unchecked) and only the first
            // failure shows a toast. Unlike the code request, no length check is done on the phone
            // here.
            String str = binding.etAccountNumber.getText().toString();
            String messageCode = binding.etMessageCode.getText().toString();

            if (str.equals("")) {

                ToastUtils.showShort("请输入手机号");

            } else if (messageCode.equals("")) {

                MyToas.showShortError("请输入验证码");

            } else if (!viewModel.checkStyle) {

                ToastUtils.showShort("请勾选协议");

            } else {
                // mob is set just before the request, so it holds the number even if login later
                // fails.
                mob = str;
                // The arguments are the fixed string "aaaa", then the code, then the phone number.
                viewModel.login("aaaa", messageCode, str);
            }
        });


        //倒计时
        viewModel.downingTimeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // Same countdown tick as the reset screen: it disables the button, queues message
                // 0 one second ahead, shows the count, then decrements it.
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
                // Removes the pending tick before resetting to 60, so a queued message cannot
                // restart the countdown after it is over.
                viewModel.mHandler.removeMessages(0);
                viewModel.time = 60;
                binding.tvGetMessageCode.setEnabled(true);
                binding.tvGetMessageCode.setText("重新获取验证码");
            }
        });

        viewModel.getMessageCodeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Uses the same phone checks as the reset screen but requests a registration code,
                // and shows its errors through showShortError.
                String str = binding.etAccountNumber.getText().toString();
                if (str.equals("")) {
                    MyToas.showShortError("请输入手机号");
                } else if (str.length() < 11) {
                    MyToas.showShortError("手机号格式错误");
                } else {
                    viewModel.sendRegisterCode(str);
                }
            }
        });
    }

    /**
     * 用户协议和隐私 对话框
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void showXyDialog(Context mContext) {
        // The dialog uses user_xy_layout, with a WebView that shows the privacy page with
        // JavaScript enabled, which is why the SetJavaScriptEnabled lint warning is suppressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.user_xy_layout, null);
        builder.setView(mView);
        TextView agree = (TextView) mView.findViewById(R.id.tv_agree);
        TextView cancel = (TextView) mView.findViewById(R.id.tv_cancel);
        WebView mWebView = (WebView) mView.findViewById(R.id.wv_xy);
        mWebView.setWebViewClient(new WebViewClient());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl("https://company.example/privacy-policy.html");
        // The same URL is also passed to the analytics WebView hook once loading has started.
        WebViewHookAop.loadUrl(mWebView, "https://company.example/privacy-policy.html");


        // The dialog cannot be cancelled, so back presses and outside taps leave it open; only the
        // agree and cancel buttons dismiss it.
        builder.setCancelable(false);
        builder.create();
        AlertDialog agreementDialog = builder.show();
        // Dimension resources are converted to pixels and cut to int, giving the dialog window a
        // fixed width and height.
        int slW = (int) mContext.getResources().getDimension(R.dimen.dp_300);
        int slH = (int) mContext.getResources().getDimension(R.dimen.dp_500);
        //setLayout(）中输入的参数是你们控件的宽度或者高度
        agreementDialog.getWindow().setLayout(slW, slH);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                agreementDialog.dismiss();
                SpUtil.writeBoolean("checkStyle", true);
                initHmCloudSDK();
                MiniSDK.init(LoginActivity.this);
                MobSDK.submitPolicyGrantResult(true);
                JCollectionAuth.setAuth(getApplicationContext(), true);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                // Cancelling only closes the dialog, so the stored flag stays false and initData
                // shows the dialog again the next time this screen is created.
                agreementDialog.dismiss();
                ViewClickHookAop.trackViewOnClick(view);
            }
        });

    }

}
