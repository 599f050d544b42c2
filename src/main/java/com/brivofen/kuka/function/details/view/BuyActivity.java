/*
 * Shows a purchase screen for one item and starts payment through either the WeChat OpenSDK or the
 * Alipay SDK. initThisView takes the item id, price and display strings from Intent extras. The
 * two checkbox images set buy_type, and the buy button passes id and money to the matching
 * view-model order call. The view model answers through LiveData events: buyEvent_wx hands a
 * signed order bean to awakenVX, buyEvent_zfb hands an order string to awakenZFB, and other events
 * close the screen or show a tip dialog. Alipay results come back from a worker thread as a
 * Message to mHandler, which shows success or failure and on success asks the view model to track
 * the order.
 */
package com.brivofen.kuka.function.details.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.zennotec.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.WXUnifiedOrderBean;
import com.brivofen.kuka.databinding.ActivityBuyBinding;
import com.brivofen.kuka.function.details.entity.AuthResult;
import com.brivofen.kuka.function.details.entity.PayResult;
import com.brivofen.kuka.function.details.model.BuyViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class BuyActivity extends AppBaseActivity<ActivityBuyBinding, BuyViewModel> {

    /**
     * As an int field it starts at 0, so WeChat is used if the user taps buy without touching
     * either checkbox; any value other than 0 or 1 makes buy() do nothing.
     */
    private int buy_type;//选择支付方式 0微信 1支付宝
    /**
     * Both id and money are copied from the launching Intent and passed unchanged to whichever
     * order call buy() makes; either is null if the extra was absent.
     */
    private String id;
    private String money;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public BuyViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(BuyViewModel.class);
    }

    @Override
    public void initData() {
        initThisView();

        initClick();
    }

    /**
     * Every extra is read with getStringExtra, so the caller must store each one as a String; an
     * extra of another type comes back null here. Only money, timeLimit, totalTime and label
     * change the layout, and money fills both the top and bottom price views.
     */
    private void initThisView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        money = intent.getStringExtra("money");
        String old_money = intent.getStringExtra("old_money");
        String label = intent.getStringExtra("label");
        String timeLimit = intent.getStringExtra("timeLimit");
        String totalTime = intent.getStringExtra("totalTime");
        String name = intent.getStringExtra("name");
        String type = intent.getStringExtra("type");

        binding.tvText.setVisibility(View.GONE);
        binding.tvPrice.setText(money);
        binding.tvPriceBom.setText(money);
        binding.tvTimeLimit.setText(timeLimit);
        binding.tvTotalTime.setText(totalTime);
        // INVISIBLE rather than GONE keeps the label's space, so the surrounding views do not move
        // when no label is given; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(label)) {
            binding.tvLabel.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Each checkbox listener shows the tapped icon as selected and the other as unselected, then
     * records the choice in buy_type for buy().
     */
    private void initClick() {
        //微信支付
        binding.ivCheckboxVx.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                binding.ivCheckboxVx.setImageResource(R.mipmap.icon_selected);
                binding.ivCheckboxZfb.setImageResource(R.mipmap.icon_unselect);
                buy_type = 0;
                // The click is reported to the tracking hook after the click's own work has run.
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        //支付宝支付
        binding.ivCheckboxZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                binding.ivCheckboxVx.setImageResource(R.mipmap.icon_unselect);
                binding.ivCheckboxZfb.setImageResource(R.mipmap.icon_selected);
                buy_type = 1;
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        //立即购买
        binding.btBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                buy();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }


    /**
     * This only starts the order request; the payment SDKs are invoked later, when the view model
     * posts buyEvent_wx or buyEvent_zfb.
     */
    private void buy() {
        switch (buy_type) {
            case 0://微信
                viewModel.unifiedOrder_wx(id, money);
                break;
            case 1://支付宝
                viewModel.unifiedOrder_zfb(id, money);
                break;
            default:
                break;
        }
    }


    /**
     * The observers are bound to this activity's lifecycle, so their callbacks run only while it
     * is at least started and are removed when it is destroyed.
     */
    @Override
    public void initViewObservable() {
        //关闭
        viewModel.finishEven.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                finish();
            }
        });
        //微信下单
        viewModel.buyEvent_wx.observe(this, new Observer<WXUnifiedOrderBean>() {
            @Override
            public void onChanged(WXUnifiedOrderBean objectMap) {
                awakenVX(objectMap);
            }
        });
        //支付宝下单
        viewModel.buyEvent_zfb.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String orderString) {
                awakenZFB(orderString);
            }
        });
        //提示弹窗
        viewModel.tipDialogEven.observe(this, s -> showTipsDialog(s));
    }

    //唤醒微信支付
    private void awakenVX(WXUnifiedOrderBean bean) {
        // sendReq only passes the request to the WeChat app; the payment outcome arrives later
        // through the SDK's response callback, not through this method.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        Log.e("wwqq", bean.toString());
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        // The PayReq is sent exactly as it is built from the bean.
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    //唤醒支付宝支付
    private void awakenZFB(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, which is why it runs on a new Thread.
        // Its result map goes back as a Message tagged SDK_PAY_FLAG, so the Toasts and the
        // view-model call in mHandler run on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //=================支付宝结果处理================================================================================
    private static final int SDK_PAY_FLAG = 1;
    /**
     * These are the what codes that mHandler switches on, and awakenZFB tags its Message with
     * SDK_PAY_FLAG.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The Handler is built with the no-argument constructor while the activity is being created on
     * the main thread, so it binds to the main Looper and handleMessage runs there even though
     * payV2 ran on the worker thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_LONG).show();
                        // Only this success branch reports the order to the view model; a failure
                        // leaves no record from this screen.
                        viewModel.trackOrder_zfb();
                    } else {
                        Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    Log.e("wwqq", "支付宝授权:" + resultStatus);
                    Log.e("wwqq", "支付宝授权:" + authResult.getMemo());
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getApplicationContext(), "授权成功:" + authResult, Toast.LENGTH_LONG).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getApplicationContext(), "授权失败:" + authResult, Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    //===========================================支付宝结果处理end==========================================

    private void showTipsDialog(String content) {
        // The dialog's button only dismisses it; the message comes from tipDialogEven and the
        // screen stays open.
        new AlertDialog.Builder(this)
                .setTitle("提示").setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @AutoTrackAnnotationInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ViewClickHookAop.trackDialog(dialog, which);
                    }
                })
                .create().show();
    }
}
