/*
 * Creates payment orders for a package, posts them to the screen, and checks whether they were
 * paid. Each unifiedOrder method posts its order data through an event and keeps the returned
 * order number in orderSn, which the status queries read later. trackOrder_zfb uses orderSn
 * directly, and the RxBus handler passes it to trackOrder when a result event with id 0 arrives. A
 * status query that reports success fires finishEven so the screen can close. Payment results
 * arrive only between registerRxBus and removeRxBus.
 */
package com.brivofen.kuka.function.details.model;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.brivofen.kuka.app.base.AppViewMode;
import com.brivofen.kuka.data.AppRepository;
import com.brivofen.kuka.data.bean.MessageEvent;
import com.brivofen.kuka.data.bean.WXUnifiedOrderBean;
import com.brivofen.kuka.utils.LogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class BuyViewModel extends AppViewMode<AppRepository> {

    /**
     * 微信订单通知
     */
    public SingleLiveEvent<WXUnifiedOrderBean> buyEvent_wx = new SingleLiveEvent<>();

    /**
     * 支付宝订单通知
     */
    public SingleLiveEvent<String> buyEvent_zfb = new SingleLiveEvent<>();

    /**
     * 支付成功-通知退出当前页面
     */
    public SingleLiveEvent<Void> finishEven = new SingleLiveEvent<>();

    /**
     * 微信支付-通知提示框
     */
    public SingleLiveEvent<String> tipDialogEven = new SingleLiveEvent<>();

    /**
     * 订单号
     */
    public volatile String orderSn;

    public BuyViewModel(@NonNull Context application, AppRepository model) {
        super(application, model);
    }

    /**
     * 创建微信订单
     */
    public void unifiedOrder_wx(String packageId, String activityCode) {
        // On 200 the order bean goes to buyEvent_wx before orderSn is updated. setValue notifies
        // active observers synchronously, so an observer that reads orderSn inside its callback
        // still sees the previous order number.
        api.unifiedOrder(packageId, activityCode, progressConsumer, userOrderInfo -> {
            if (userOrderInfo.getStatus() == 200) {
                WXUnifiedOrderBean wxOrderBean = userOrderInfo.getData();
                buyEvent_wx.setValue(wxOrderBean);
                orderSn = wxOrderBean.getOrderSn();
            } else {
                ToastUtils.showShort(userOrderInfo.getMessage());
            }
        }, throwable -> {
            LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    /**
     * 创建支付宝订单
     */
    public void unifiedOrder_zfb(String packageId, String activityCode) {
        api.unifiedOrder_zfb(packageId, activityCode, progressConsumer, userOrderInfo -> {
            if (userOrderInfo.getStatus() == 200) {
                // The screen receives the response's code to show, while the order number, not the
                // code, is kept for trackOrder_zfb.
                String qrUrl = userOrderInfo.getData().getCode();
                buyEvent_zfb.setValue(qrUrl);
                orderSn = userOrderInfo.getData().getOrderNo();
            } else {
                ToastUtils.showShort(userOrderInfo.getMessage());
            }
        }, throwable -> {
            LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    /**
     * 查询微信订单状态
     */
    public void trackOrder(String orderId) {
        // Queries the order id the caller gives. Only a 200 response whose trade state is exactly
        // SUCCESS fires finishEven, and any other state ends silently.
        Log.e("wwqq", orderId);
        api.queryOrders(orderId, progressConsumer, userOrderInfo -> {
            if (userOrderInfo.getStatus() == 200) {
                Log.e("wwqq", "支付成功");
                if (userOrderInfo.getData().getTradeState().equals("SUCCESS")) {
                    finishEven.call();//通知界面关闭
                }
            } else {

                ToastUtils.showShort(userOrderInfo.getMessage());
            }
        }, throwable -> {
            LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }

    /**
     * 查询支付宝订单状态
     */
    public void trackOrder_zfb() {
        Log.e("wwqq", orderSn);
        // Uses the stored orderSn rather than a parameter, so unifiedOrder_zfb must have succeeded
        // first. It closes the screen only on the state TRADE_SUCCESS.
        api.queryOrders_zfb(orderSn, progressConsumer, userOrderInfo -> {
            if (userOrderInfo.getStatus() == 200) {
                Log.e("wwqq", "支付成功");
                if (userOrderInfo.getData().getTradeStatus().equals("TRADE_SUCCESS")) {
                    finishEven.call();//通知界面关闭
                }
            } else {

                ToastUtils.showShort(userOrderInfo.getMessage());
            }
        }, throwable -> {
            LogUtil.e("wwqq", "throwable:" + throwable.getMessage());
            dismissDialog();
            ToastUtils.showLong("网络连接异常");
        }, actionConsumer);
    }


    /**
     * 注册RxBus--通知微信支付-支付结果
     */
    private Disposable mSubscription;

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Subscribes to MessageEvent on the default bus. Id 0 shows a success tip and then
        // confirms the payment with trackOrder(orderSn), -2 shows a cancel tip, and every other id
        // shows an error tip without a query.
        mSubscription = RxBus.getDefault().toObservable(MessageEvent.class)
                .subscribe(new Consumer<MessageEvent>() {
                    @Override
                    public void accept(MessageEvent messageEvent) throws Exception {
                        if (messageEvent.getEvenID() == 0) {
                            tipDialogEven.setValue("支付成功！");
                            //支付回调成功后查询订单状态
                            trackOrder(orderSn);
                        } else if (messageEvent.getEvenID() == -2) {
                            tipDialogEven.setValue("已取消支付！");
                        } else {
                            tipDialogEven.setValue("支付错误！");
                        }
                    }
                });
        // The subscription is added to RxSubscriptions so removeRxBus can take the same
        // subscription out again.
        RxSubscriptions.add(mSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(mSubscription);
    }


    /**
     * 返回键事件
     */
    public BindingCommand backOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

}
