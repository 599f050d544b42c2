/*
 * Shows the detail page of a purchasable cloud game and handles both starting it in the cloud
 * player and buying it. The game id arrives as an intent extra, and initData asks the view model
 * to load it. The view model answers through LiveData events, and initViewObservable reacts to
 * each one: filling the tabs, image list and banner, starting the game, opening the buy sheet,
 * handing an order to Alipay or WeChat, or leaving for the order screen. The buy sheet and the
 * activity share purchase state on the view model (merchandiseType, buyCount, payPrice, payWay,
 * orderSn), and the view model reads it when it creates orders. An Alipay result comes back from a
 * worker thread through mHandler.
 */
package com.brivofen.kuka.function.maintable.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.lz.ad.expand.util.view.TextViewUtil;
import com.mob.MobSDK;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.GoodsSkuListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.WXUnifiedOrderBean;
import com.brivofen.kuka.databinding.ActivityCloudGameDetailBinding;
import com.brivofen.kuka.databinding.DialogBottomGameBuyNowBinding;
import com.brivofen.kuka.function.details.entity.AuthResult;
import com.brivofen.kuka.function.details.entity.PayResult;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.adapter.ClouldGameDetailImgListAdapter;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.function.maintable.adapter.GameDetailTagListAdapter;
import com.brivofen.kuka.function.maintable.adapter.MerchandiseTypeListAdapter;
import com.brivofen.kuka.function.maintable.adapter.Vp2Adapter;
import com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel;
import com.brivofen.kuka.function.pup.OpenGameTipsPopup;
import com.brivofen.kuka.function.pup.ServicePopup;
import com.brivofen.kuka.utils.MyCustomDialog;
import com.brivofen.kuka.utils.SpUtil;
import com.brivofen.mylibrary.bean.AppLibraryVO;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnBannerListener so it can register itself as the banner's click listener in
 * initData. The click callback at the end of the class does nothing.
 */
public class CloudGameDetailActivity extends AppBaseActivity<ActivityCloudGameDetailBinding, CloudGameDetailViewModel> implements OnBannerListener {
    /**
     * Built lazily by showBuyDialog and then reused. reGetBuyInfo and the finish event set it back
     * to null, so the next showBuyDialog rebuilds the sheet with the first SKU selected again and
     * a count of 1.
     */
    private BottomSheetDialog buyDialog;
    private DialogBottomGameBuyNowBinding bindingDialog;
    private RxPermissions rxPermissions; //权限申请请求
    /**
     * Holds the permission subscription from the latest startGame call, so that onDestroy can
     * dispose it. Each call replaces the previous reference.
     */
    private Disposable disposable;

    /**
     * Time of the last accepted tvOpen click. Starting at 0 means the first click always passes
     * the throttle check.
     */
    private long lastClickTime = 0;
    private final long CLICK_TIME_INTERVAL = 5 * 1000; // 定义时间间隔为5000毫秒（5秒）

    private List<Fragment> fragments;
    private String[] tabTitle;
    private GameDetailTabFragment introductionFragment;
    private GameDetailTabFragment commonProblemsFragment;

    /**
     * Starts this screen with the game id under the extra key "gameId", which is the key initData
     * reads back.
     */
    public static void jumpActivity(Context context, String gameId) {
        JSONObject data = new JSONObject();
        try {
            data.put("game_id", gameId);
            data.put("game_type", "商品");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, CloudGameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cloud_game_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CloudGameDetailViewModel initViewModel() {
        // Scopes the view model to this activity and builds it through the app's factory.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(CloudGameDetailViewModel.class);
    }


    /**
     * Created when the field is initialised. The detailInfo observer fills it with the game's
     * label list.
     */
    private final GameDetailTagListAdapter tagAdapter = new GameDetailTagListAdapter();
    private ClouldGameDetailImgListAdapter imgAdapter;

    @Override
    public void initData() {
        super.initData();

        Bundle extras = getIntent().getExtras();
        // A missing extras bundle shows a toast and calls finish. finish does not return, so the
        // view setup below still runs before the activity closes. If a bundle exists but has no
        // "gameId", null is passed on to the view model.
        if (extras != null) {
            //请求数据
            viewModel.getGameDetailById(extras.getString("gameId"));
        } else {
            Toast.makeText(getApplicationContext(), "没有查询到对应的游戏", Toast.LENGTH_SHORT).show();
            finish();
        }

        // The banner adapter is stored on the view model so that the detailInfo observer can hand
        // it the image list later.
        viewModel.gameBannerAdapter = new GameBannerAdapter(this, new ArrayList<>());
        binding.bannerGame.addBannerLifecycleObserver(this)//添加生命周期自动处理销毁
                .setAdapter(viewModel.gameBannerAdapter);
        binding.bannerGame.setOnBannerListener(this);

        imgAdapter = new ClouldGameDetailImgListAdapter();
        binding.rvGameImg.setAdapter(imgAdapter);

        // The order of these titles must match the order of the fragments built in the detailInfo
        // observer: introduction first, then common problems. TabLayoutMediator looks titles up by
        // position.
        tabTitle = new String[]{"商品详情", "常见问题"};
		binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitle[0]));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitle[1]));

        binding.rvGameTag.setAdapter(tagAdapter);
        binding.tvOpen.setOnClickListener(v -> {
            // Five-second throttle. For example, a click at t+3000 after an accepted click at t
            // shows the toast and returns without updating lastClickTime, so the next click is
            // accepted from t+5000 onward.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < CLICK_TIME_INTERVAL) {
                // 如果距离上次点击的时间小于5秒，则弹出提示并返回
                ToastUtils.showShort("无法在短时间内多次点击");
                return;
            }
            lastClickTime = currentTime;
            //访问开通信息
            viewModel.getUserOpenInfo(binding.tvGameName.getText().toString(), viewModel.detailInfo.getValue().getPackageName());
        });

        binding.ivShare.setOnClickListener(v -> {
            shareShow();
        });

        binding.llServer.setOnClickListener(v -> {
            new XPopup.Builder(CloudGameDetailActivity.this)
                    .hasShadowBg(true)
                    .asCustom(new ServicePopup(CloudGameDetailActivity.this))
                    .show();

        });
    }

    @Override
    public void initViewObservable() {
        viewModel.hmOpenEvent.observe(this, bean -> {
            // When the "isNeedOpenTips" preference is true, the game starts at once. Otherwise a
            // tips popup is shown, and its confirm callback starts the same bean.
            if (SpUtil.readBoolean("isNeedOpenTips", false)) {
                startGame(bean);
            } else {
                new XPopup.Builder(CloudGameDetailActivity.this)
                        .hasShadowBg(true)
                        .asCustom(new OpenGameTipsPopup(CloudGameDetailActivity.this, "亲爱的玩家，游戏即将启动并扣除相应游戏时长。",
                                getString(R.string.no_need_window), () -> {
                            startGame(bean);
                        }))
                        .show();

            }
        });

        // The emitted value is ignored. Any emission only makes the open button visible; nothing
        // here hides it again.
        viewModel.visiableOpen.observe(this, aBoolean -> {
            binding.tvOpen.setVisibility(View.VISIBLE);
        });

        viewModel.detailInfo.observe(this, appInfo -> {
            // Each detail emission rebuilds both tab fragments, sets a new ViewPager2 adapter and
            // attaches a new mediator. This keeps the tabs in step with the latest introduction
            // and FAQ text.
            fragments = new ArrayList<>();

            StringBuilder homeIntroduction = new StringBuilder();
            homeIntroduction.append(appInfo.getAppIntroduction());
            introductionFragment = new GameDetailTabFragment(homeIntroduction.toString());
			fragments.add(introductionFragment);

            StringBuilder commonProblems = new StringBuilder();
            commonProblems.append(appInfo.getCommonProblems());
            commonProblemsFragment = new GameDetailTabFragment(commonProblems.toString());
            fragments.add(commonProblemsFragment);

            Vp2Adapter vp2Adapter = new Vp2Adapter(this, fragments);
            binding.vpGameDetail.setAdapter(vp2Adapter);

            new TabLayoutMediator(binding.tabLayout, binding.vpGameDetail, (tab, position) -> tab.setText(tabTitle[position])).attach();

            List<String> imgUrlList = appInfo.getDetailImgUrls();
            imgAdapter.setMData(imgUrlList);
            tagAdapter.setMData(appInfo.getAppLabelList());

            // The banner is only updated when the image list is non-empty. A null or empty list
            // leaves whatever banner data was there before.
            if (appInfo.getDetailImgUrls() != null && appInfo.getDetailImgUrls().size() > 0) {
                List<BannerBean> bannerBeanList = new ArrayList<>();
                //构造轮播数据
                for (int i = 0; i < appInfo.getDetailImgUrls().size(); i++) {
                    String imgUrl = appInfo.getDetailImgUrls().get(i);
                    bannerBeanList.add(new BannerBean(imgUrl));
                }
                viewModel.gameBannerAdapter.setDatas(bannerBeanList);
            }
        });

        viewModel.gameBuyEvent.observe(this, o -> {
            // Guards against a null event value, so only a real purchase trigger opens the buy
            // sheet.
            if (o == null) {
                return;
            }
            //点击立即购买
            showBuyDialog();
        });

        // The Alipay event carries the order string passed straight to PayTask. The WeChat event
        // carries the prepay fields used to build the PayReq.
        viewModel.buyEvent_zfb.observe(this, s -> {
            awakenZFB(s);
        });
        viewModel.buyEvent_wx.observe(this, s -> {
            awakenVX(s);
        });

        viewModel.finishEven.observe(this, o -> {
            //关闭页面并跳转订单
            if (buyDialog != null) {
                buyDialog.dismiss();
                buyDialog = null;
            }
            finish();
            GameOrderActivity.jumpActivity(this, viewModel.orderSn, true);
        });

    }


    private void startGame(HmOpenGameBean bean) {
        // The remaining duration must be greater than 10. For example, a value of 10 shows the
        // "insufficient duration" toast, while 11 continues. After that come the login check, then
        // the package name and channel check, then the phone-state permission.
        if (bean.getRemainingDuration() > 10) {
            AppLibraryVO appLibraryVO = viewModel.detailInfo.getValue();
            String userId = SpUtil.readString("userID", "");
            // An empty stored "userID" counts as logged out. The alert's callback opens the login
            // screen, and the game is not started.
            if (TextUtils.isEmpty(userId)) {
                //未登陆
                MyCustomDialog.showAlertDialog(this, "提示", "登录已失效，请重新登录", dialog -> {
                    startActivity(LoginActivity.class);
                });
                return;
            }
            if (TextUtils.isEmpty(appLibraryVO.getPackageName()) || TextUtils.isEmpty(appLibraryVO.getGameChannel())) {
                ToastUtils.showShort("暂不支持该游戏");
                return;
            }

            //请求读取手机状态权限
            rxPermissions = new RxPermissions(this);
            // The request is asynchronous. The cloud player starts only when the permission is
            // granted, using a bean built from the loaded detail plus the token, bid and access
            // key taken from the open event.
            disposable = rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(granted -> {
                        if (granted) {
                            HmCloudMainActivity.jumpActivity(CloudGameDetailActivity.this, new HmOpenGameBean(
                                    appLibraryVO.getPriviLinGameType(),
                                    appLibraryVO.getPackageName(), bean.getRemainingDuration(),
                                    false, appLibraryVO.getGameChannel(), userId,
                                    HmCloudConstant.channelCode, bean.getctoken(), bean.getBid(), bean.getAccessKey()
                            ));
                        } else {
                            ToastUtils.showShort("权限被拒绝");
                        }
                    });

        } else {
            ToastUtils.showShort("当前套餐时长不足");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this activity, for example after a payment app, drops the buy sheet. The
        // next purchase then builds it again from scratch.
        reGetBuyInfo();
    }

    private void reGetBuyInfo() {
        Log.e("wwqq", "reGetBuyInfo");
        if (buyDialog != null) {
            buyDialog.dismiss();
            buyDialog = null;
        }
    }


    /**
     * 弹出分享
     */
    private void shareShow() {
        // Configures a one-key share with the game name as the title and fixed text, image and
        // links. The callback only reports the outcome with toasts.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 分享标题
        oks.setTitle(binding.tvGameName.getText().toString());
        // 标题的网络链接
        oks.setTitleUrl("https://www.share-host.example/client_download");
        // 分享文本
        oks.setText("[乐玩]随时随地,快乐游戏");
        // 分享图片
        oks.setImageUrl("https://cdn.share-host.example/pc_cloud/channel_imgs/20240718/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20240719175838.png");
        // 分享链接
        oks.setUrl("https://www.share-host.example/client_download");
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Log.e("wwqq", "分享失败回调" + throwable.getMessage());
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showShort("取消分享");
            }
        });
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }


    //显示购买dialog
    private void showBuyDialog() {
        // The whole sheet, including its listeners, is built only on the first call after
        // buyDialog became null. Later calls just show the existing sheet.
        if (buyDialog == null) {
            buyDialog = new BottomSheetDialog(this, R.style.MySheetDialogStyle);
            bindingDialog = DialogBottomGameBuyNowBinding.inflate(getLayoutInflater());
            bindingDialog.setViewModel(viewModel);
            bindingDialog.rlClose.setOnClickListener(v -> {
                buyDialog.dismiss();
            });
            // Defaults to the first SKU. An empty appSpecInfoVoList makes get(0) throw
            // IndexOutOfBoundsException.
            viewModel.merchandiseType = viewModel.appSpecInfoVoList.get(0);

            setTypeInfo(bindingDialog);

            // Choosing a SKU replaces merchandiseType and calls setTypeInfo, which refreshes the
            // prices and resets the count to 1.
            MerchandiseTypeListAdapter typeAdapter = new MerchandiseTypeListAdapter(viewModel.appSpecInfoVoList, selectedSku -> {
                viewModel.merchandiseType = (GoodsSkuListBean.SkuListBean) selectedSku;
                setTypeInfo(bindingDialog);
            });
            // Removes the item animator, which turns off change animations on the SKU list.
            bindingDialog.rvType.setItemAnimator(null);
            bindingDialog.rvType.setAdapter(typeAdapter);


            bindingDialog.etCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field leaves buyCount at its previous value.
                    if (s.toString().isEmpty()) {
                        // 清空时不处理
                        return;
                    }
                    try {
                        int newValue = Integer.parseInt(s.toString());
                        int maxInventory = getMaxInventory();
                        // setEtCount calls setText, which fires this watcher again. On that second
                        // pass the value is in range, so only buyCount is stored and the recursion
                        // stops. Example: with stock 5, typing 8 sets the text to 5, and the
                        // second pass stores 5. A stock of 0 or less turns off the upper clamp,
                        // and "0" is raised to 1.
                        if (maxInventory > 0 && newValue > maxInventory) {
                            setEtCount(bindingDialog, maxInventory);
                        } else if (newValue < 1) {
                            setEtCount(bindingDialog, 1);
                        } else {
                            viewModel.buyCount = newValue;
                        }
                    } catch (NumberFormatException e) {
                        // 数字格式错误，恢复为1
                        Log.e("LZzz!", "数量转换异常??", e);
                        setEtCount(bindingDialog, 1);
                    }
                }
            });

            bindingDialog.tvMinus.setOnClickListener(v -> {
                // The minus button never takes the count below 1.
                if (viewModel.buyCount <= 1) {
                    return;
                }
                setEtCount(bindingDialog, viewModel.buyCount - 1);
            });
            bindingDialog.tvAdd.setOnClickListener(v -> {
                // The plus button stops at the stock. With a stock of 0, a count of 1 is already
                // at or above the limit, so it never increments.
                if (viewModel.buyCount >= getMaxInventory()) {
                    return;
                }
                setEtCount(bindingDialog, viewModel.buyCount + 1);
            });
            bindingDialog.llAlipay.setOnClickListener(v -> {
                bindingDialog.ivCheckboxVx.setImageResource(R.mipmap.ic_launcher_check_no);
                bindingDialog.ivCheckboxZfb.setImageResource(R.mipmap.ic_launcher_check);
                // payWay 1 means Alipay and 2 means WeChat. Each choice also swaps the two
                // checkbox images.
                viewModel.payWay = 1;
            });
            bindingDialog.llWechat.setOnClickListener(v -> {
                bindingDialog.ivCheckboxZfb.setImageResource(R.mipmap.ic_launcher_check_no);
                bindingDialog.ivCheckboxVx.setImageResource(R.mipmap.ic_launcher_check);
                viewModel.payWay = 2;
            });

            buyDialog.setContentView(bindingDialog.getRoot());
            BottomSheetBehavior<FrameLayout> behavior = buyDialog.getBehavior();
            // Opens the sheet fully expanded and turns off dragging, so it cannot be
            // half-collapsed or swiped closed. The close button is the way out.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setDraggable(false); // 禁止拖拽
        }
        buyDialog.show();
    }

    //设置类型信息
    private void setTypeInfo(DialogBottomGameBuyNowBinding binding) {
        // The parameter binding shadows the activity's field. this.binding refers to the page's
        // own price labels, which are updated alongside the sheet.
        binding.tvPrice.setText(viewModel.getPriceStr("" + viewModel.merchandiseType.getPrice()));//现价
        this.binding.tvPriceNow.setText(viewModel.getPriceStr("" + viewModel.merchandiseType.getPrice()));//现价
        binding.tvStore.setText(getString(R.string.store_tip, viewModel.merchandiseType.getStock()));//库存
        binding.tvSteamPrice.setText(getString(R.string.gama_price_1, viewModel.getPriceStr("" + viewModel.merchandiseType.getOriPrice())));//原价
        TextViewUtil.setSpannedText(this.binding.tvPrice, viewModel.getPriceStr("" + viewModel.merchandiseType.getOriPrice()));//下划线原价
        binding.tvPayPrice.setText(viewModel.getPriceStr("" + viewModel.merchandiseType.getPrice()));//购买数量的价格
        // Resetting the count through setEtCount also recalculates the total and the discount text
        // for the newly chosen SKU.
        setEtCount(binding, 1);
    }

    private void setEtCount(DialogBottomGameBuyNowBinding binding, int i) {
        // buyCount is stored before setText, because setText immediately re-enters the text
        // watcher. Moving the selection to the end keeps the cursor after the digits.
        viewModel.buyCount = i;
        binding.etCount.setText(String.valueOf(i));
        binding.etCount.setSelection(String.valueOf(i).length());
        binding.tvPayPrice.setText(viewModel.getPriceStr(priceCount("" + viewModel.merchandiseType.getPrice(), i)));
        binding.tvPayDiscounts.setText(getString(R.string.game_discounts, viewModel.merchandiseType.getDiscountPercent()));
    }

    private String priceCount(String price, int count) {
        try {
            // Computes price × count as a float and also stores the result in payPrice. Example:
            // "12.5" with count 3 gives 12.5×1000 = 12500, ×3 = 37500, ÷1000 = 37.5, returned as
            // "37.5". If parsing fails, payPrice is set to "0" and "-" is returned for display.
            float price_init = Float.parseFloat(price);
            viewModel.payPrice = String.valueOf(price_init * 1000 * count / 1000);
            return viewModel.payPrice;
        } catch (Exception e) {
            viewModel.payPrice = "0";
        }
        return "-";
    }


    private int getMaxInventory() {
        // With no SKU selected, this returns 0. The text watcher treats 0 as no upper limit.
        if (viewModel.merchandiseType == null) {
            return 0;
        }
        return viewModel.merchandiseType.getStock();
    }


    /**
     * 唤醒微信
     */
    private void awakenVX(WXUnifiedOrderBean wxUnifiedOrderBean) {
        // Copies the server's unified-order fields into a PayReq and hands it to the WeChat app.
        // The payment result is not handled in this class.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        Log.e("LZzz!", wxUnifiedOrderBean.toString());
        PayReq request = new PayReq();
        request.appId = wxUnifiedOrderBean.getAppId();
        request.partnerId = wxUnifiedOrderBean.getPartnerId();
        request.prepayId = wxUnifiedOrderBean.getPrepayId();
        request.packageValue = wxUnifiedOrderBean.getPackageX();
        request.nonceStr = wxUnifiedOrderBean.getNonceStr();
        request.timeStamp = wxUnifiedOrderBean.getTimeStamp();
        request.sign = wxUnifiedOrderBean.getSign();
        msgApi.sendReq(request);

    }

    private void awakenZFB(String s) {
        // payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread. The
        // result map is posted to mHandler as what=1 so that it is handled on the main thread.
        Runnable payRunnable = () -> {
            Log.i("LZzz!", "调用支付宝：" + s);
            // 构造PayTask 对象
            PayTask alipay = new PayTask(this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(s, true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //======================支付宝支付=======================
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为 "9000" 则代表 支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_LONG).show();
                        viewModel.trackOrder(viewModel.orderSn,1);
                    } else {
                        reGetBuyInfo();
                        Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                //======================支付宝授权=======================
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus_auth = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    Log.e("LZzz!", "支付宝授权:" + resultStatus_auth);
                    Log.e("LZzz!", "支付宝授权:" + authResult.getMemo());
                    // Authorization succeeds only when the status is "9000" and the result code is
                    // also "200". Any other combination shows the failure toast.
                    if (TextUtils.equals(resultStatus_auth, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getApplicationContext(),
                                "授权成功:" + authResult, Toast.LENGTH_LONG).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getApplicationContext(),
                                "授权失败:" + authResult, Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    };

    @Override
    public void OnBannerClick(Object data, int position) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner's auto-play starts and stops with visibility. onDestroy releases it and
        // disposes the last permission subscription.
        binding.bannerGame.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.bannerGame.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.bannerGame.destroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
